package unnamed;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

public class StartCheck {

    /** True once the user has pressed Start on the splash screen. */
    public static boolean isAllowed(Context context) {
        return Hawk.get("check_start", false);
    }
}
