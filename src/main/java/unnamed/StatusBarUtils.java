package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.elrivia.wifibooster.R;

public class StatusBarUtils {

    /** Gives the status bar the app's colour. */
    public static void setup(Activity activity) {
        setColor(activity, ContextCompat.getColor(activity, R.color.al), 0);
    }

    /** alpha darkens the colour: 0 keeps it as it is, 255 makes it black. */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        float keep = 1 - alpha / 255f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
