package unnamed;

import android.content.Context;
import android.widget.Toast;

public class PermissionGuide {

    /** Tells the user what to switch on in the usage access settings. */
    public static void show(Context context) {
        Toast.makeText(context, "Find Wi-Fi Booster in this list and switch on \"Permit usage access\"",
                Toast.LENGTH_LONG).show();
    }
}
