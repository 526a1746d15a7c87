/*
 * Loads port services into the database: SetupTask reads ports.csv line by line on a background
 * thread, calling insert for each line, and stores only lines that PortProbe accepts.
 */
package unnamed;

/** Fills the port services of the database from assets/ports.csv. */
public class PortScanTask extends SetupTask {

    private final PortProbe probe;

    public PortScanTask(WifiDatabase database, PortProbe probe, ScanListener listener) {
        super(database, "ports.csv", listener);
        this.probe = probe;
    }

    @Override
    void insert(WifiDatabase database, String line) {
        String[] port = probe.read(line);
        if (port != null) {
            database.insertPort(Integer.parseInt(port[0]), port[1]);
        }
    }
}
