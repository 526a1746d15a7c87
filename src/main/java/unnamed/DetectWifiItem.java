package unnamed;

/** A row of the Wi-Fi check: what it checks, and its text while checking and once checked. */
public class DetectWifiItem {

    final String checkingText;
    final String checkedText;
    final String name;

    public DetectWifiItem(String checkingText, String checkedText, String name) {
        this.checkingText = checkingText;
        this.checkedText = checkedText;
        this.name = name;
    }
}
