package k3;

/** Stand-in for the mobile-ads SDK's shaded protobuf ByteString: l() is size(), i(int) byteAt(int). */
public final class v72 {
    private final byte[] bytes;

    public v72(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int l() {
        return bytes.length;
    }

    public byte i(int index) {
        return bytes[index];
    }
}
