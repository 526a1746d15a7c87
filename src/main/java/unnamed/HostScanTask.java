/*
 * Loads network card vendors into the database: SetupTask reads vendors.csv line by line on a
 * background thread and calls insert for each line, which stores only lines HostProbe accepts.
 */
package unnamed;

/** Fills the vendors of the database from assets/vendors.csv. */
public class HostScanTask extends SetupTask {

    private final HostProbe probe;

    public HostScanTask(WifiDatabase database, HostProbe probe, ScanListener listener) {
        super(database, "vendors.csv", listener);
        this.probe = probe;
    }

    @Override
    void insert(WifiDatabase database, String line) {
        String[] vendor = probe.read(line);
        if (vendor != null) {
            database.insertVendor(vendor[0], vendor[1]);
        }
    }
}
