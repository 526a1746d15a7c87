package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Finds the hosts of the device's subnet: probes every other address of it, then looks up the MAC
 * address of each host that answered in the ARP table, and its vendor in the database.
 */
public class ScanDevicesTask {

    private static final int THREADS = 32;

    private final ScanListener listener;
    private final WifiDatabase database;

    public ScanDevicesTask(ScanListener listener, WifiDatabase database) {
        this.listener = listener;
        this.database = database;
    }

    /**
     * Scans on a thread of its own.
     *
     * @param ip the device's address, its first octet the most significant byte
     * @param prefixLength the length of the subnet's mask; 0 where it is not known
     * @param timeout how long each address has to answer, in milliseconds
     */
    public void execute(final int ip, final int prefixLength, final int timeout) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan(ip, prefixLength, timeout);
            }
        }).start();
    }

    private void scan(int ip, int prefixLength, final int timeout) {
        if (prefixLength <= 0 || prefixLength > 32) {
            listener.onScanError(new IllegalArgumentException("The subnet mask is not known"));
            listener.onScanFinished(false);
            return;
        }
        long own = ip & 0xFFFFFFFFL;
        long mask = (0xFFFFFFFFL << (32 - prefixLength)) & 0xFFFFFFFFL;
        long network = own & mask;
        long broadcast = network | (~mask & 0xFFFFFFFFL);
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        try {
            List<Future<String>> probes = new ArrayList<>();
            for (long address = network + 1; address < broadcast; address++) {
                if (address == own) {
                    continue;
                }
                final InetAddress target = InetAddress.getByAddress(new byte[]{
                        (byte) (address >> 24), (byte) (address >> 16), (byte) (address >> 8), (byte) address});
                probes.add(pool.submit(new Callable<String>() {
                    @Override
                    public String call() throws IOException {
                        return target.isReachable(timeout) ? target.getHostAddress() : null;
                    }
                }));
            }
            List<HostBean> hosts = new ArrayList<>();
            for (Future<String> probe : probes) {
                String address = probe.get();
                listener.onScanProgress(1);
                if (address != null) {
                    HostBean host = new HostBean();
                    host.setAddress(address);
                    host.setVendor(database.getVendor(findMacAddress(address)));
                    hosts.add(host);
                }
            }
            AtomicInteger remaining = new AtomicInteger(hosts.size());
            for (HostBean host : hosts) {
                listener.onDeviceFound(host, remaining);
            }
            listener.onScanFinished(true);
        } catch (Exception e) {
            listener.onScanError(e);
            listener.onScanFinished(false);
        } finally {
            pool.shutdownNow();
        }
    }

    /** The MAC address that the ARP table gives for the address, or null where it has none. */
    private static String findMacAddress(String address) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length > 3 && columns[0].equals(address) && !columns[3].equals("00:00:00:00:00:00")) {
                    return columns[3];
                }
            }
        } catch (IOException e) {
            // No ARP table to read: the vendor stays unknown.
        }
        return null;
    }
}
