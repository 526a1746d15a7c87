// Part of the ad service stand-in (see AdManager): the load callback. Callers override one or both.
package unnamed;

public class AdLoadListener {

    public void onLoaded() {
    }

    public void onFailed() {
    }
}
