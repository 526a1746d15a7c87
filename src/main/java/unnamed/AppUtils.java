/*
 * Two static helpers for this app's own package: one writes its version name into a text view, the
 * other sends the user to its store page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

public class AppUtils {

    public static void showVersion(Context context, TextView textView) {
        try {
            // Looks up the installed package info for this app's own package name; if the lookup
            // fails, the view is cleared.
            textView.setText("Version " + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            textView.setText("");
        }
    }

    /** Opens this app's page in the store app, or on the store's web site where there is none. */
    public static void openMarket(Context context) {
        // The market: scheme targets an installed store app, and NEW_TASK lets the start work from
        // a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the store's web page when no app handles market links; LinkOpener then
            // toasts if nothing opens that either.
            LinkOpener.open(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }
}
