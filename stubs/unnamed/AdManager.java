// Stand-in for the ad service, which is not rebuilt here. Every load answers on the main thread,
// filled unless a test has switched it to no-fill; a native ad shows the app's own ad layout and an
// interstitial shows nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class AdManager {

    private static final Set<String> loaded = new HashSet<>();
    private static boolean fill = true;

    /** For tests: whether later loads are filled. Forgets the placements loaded so far. */
    public static void setFill(boolean fill) {
        AdManager.fill = fill;
        loaded.clear();
    }

    public static void loadNativeAd(Context context, final String placement, final AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loaded.add(placement);
                    listener.onLoaded();
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    public static void loadInterstitial(Context context, String placement, AdLoadListener listener) {
        loadNativeAd(context, placement, listener);
    }

    public static boolean isAdReady(Context context, String placement) {
        return loaded.contains(placement);
    }

    public static void showNativeAd(Context context, String placement, ViewGroup container, int layoutId) {
        container.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, container, true);
    }

    public static void showInterstitial(Context context, String placement) {
    }
}
