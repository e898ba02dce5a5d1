package adsdk;

/** Stand-in for the mobile-ads SDK's shaded protobuf ByteString: only size() and byteAt(int). */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
