package k3;

/** Stand-in for the mobile-ads SDK's offline-signal proto (k3.go): E parses one from its bytes. */
public final class go {
    public final byte[] data;

    private go(byte[] data) {
        this.data = data;
    }

    /** The proto read from these bytes; null bytes are not a proto. */
    public static go E(byte[] data) throws i92 {
        if (data == null) {
            throw new i92("no data");
        }
        return new go(data);
    }
}
