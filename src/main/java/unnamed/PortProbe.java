package unnamed;

/** Reads a line of the port file: "443,https". */
public class PortProbe {

    /** The port number and its service; null for a comment or a line whose number is not a port. */
    public String[] read(String line) {
        String[] parts = line.split(",", 2);
        if (line.startsWith("#") || parts.length < 2) {
            return null;
        }
        try {
            int port = Integer.parseInt(parts[0].trim());
            return port > 0 && port <= 65535 ? new String[]{String.valueOf(port), parts[1].trim()} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
