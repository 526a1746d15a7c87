package unnamed;

public class Constants {

    /** Extra with the number of devices that DevicesActivity returns to MainActivity. */
    public static final String KEY_DEVICE_COUNT = "number_of_devices";

    /** In milliseconds: a boost within this time of the last one goes straight to the result screen. */
    public static final long MIN_BOOST_INTERVAL = 2 * 60 * 1000L;

    /** The broadcast that TurnOffWifiReceiver answers by switching Wi-Fi over. */
    public static final String ACTION_TOGGLE_WIFI = "com.elrivia.wifibooster.TOGGLE_WIFI";
}
