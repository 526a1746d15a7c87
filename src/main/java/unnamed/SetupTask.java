package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Fills a part of the database from a data file that ships in the app's assets, a line at a time,
 * on a thread of its own, and reports the end or the failure to the listener.
 */
abstract class SetupTask {

    private final WifiDatabase database;
    private final String file;
    private final ScanListener listener;

    SetupTask(WifiDatabase database, String file, ScanListener listener) {
        this.database = database;
        this.file = file;
        this.listener = listener;
    }

    /** Stores what the line holds; a line that holds nothing is passed over. */
    abstract void insert(WifiDatabase database, String line);

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        database.context.getAssets().open(file), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        insert(database, line);
                    }
                    listener.onScanFinished(true);
                } catch (IOException | RuntimeException e) {
                    listener.onScanError(e);
                }
            }
        }).start();
    }
}
