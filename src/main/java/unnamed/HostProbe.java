package unnamed;

/** Reads a line of the vendor file: "B8:27:EB,Raspberry Pi Foundation". */
public class HostProbe {

    /** The MAC prefix, written with colons, and the vendor; null for a comment or a line without both. */
    public String[] read(String line) {
        String[] parts = line.split(",", 2);
        if (line.startsWith("#") || parts.length < 2 || parts[0].trim().length() != 8) {
            return null;
        }
        return new String[]{parts[0].trim().replace('-', ':'), parts[1].trim()};
    }
}
