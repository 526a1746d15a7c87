package unnamed;

/**
 * A host on the local network: its name, its dotted address and the vendor of its network card.
 */
public class HostBean {

    private String name;
    private String address;
    private String vendor;

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
