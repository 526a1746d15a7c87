package unnamed;

/** Reads a line of the port file: "443,https". */
public class PortProbe {

    /** The port number, or null for a comment or a line whose number is not a port. */
    public Integer readPort(String line) {
        int comma = line.indexOf(',');
        if (line.startsWith("#") || comma < 0) {
            return null;
        }
        try {
            int port = Integer.parseInt(line.substring(0, comma).trim());
            return port > 0 && port <= 65535 ? port : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
