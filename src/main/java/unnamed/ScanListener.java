package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reports of a network scan. They come from the scanning thread, not the main thread.
 */
public interface ScanListener {

    /** remaining counts the hosts still to be handed on; each receiver decrements it once. */
    void onDeviceFound(HostBean host, AtomicInteger remaining);

    void onScanProgress(int progress);

    void onScanFinished(boolean success);

    <T extends Throwable> void onScanError(T error);
}
