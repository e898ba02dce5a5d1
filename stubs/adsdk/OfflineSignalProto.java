/*
 * Only validates the wire format and stores the bytes unchanged; unlike a generated protobuf-lite
 * message, it offers no field getters, serialization or builder, so nothing can be read back from
 * a parsed message.
 */
package adsdk;

import java.util.ArrayDeque;

/**
 * Stand-in for the mobile-ads SDK's offline-signal proto message (a generated protobuf-lite class).
 * parseFrom(byte[]) reads the bytes as protobuf wire format, keeping every field as an unknown field,
 * and throws InvalidProtocolBufferException where a protobuf parse does (input ending inside a field,
 * a zero tag, wire type 6 or 7, a malformed varint, a negative length, an unmatched group).
 */
public final class OfflineSignalProto {
    private final byte[] data;

    private OfflineSignalProto(byte[] data) {
        this.data = data;
    }

    public static OfflineSignalProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        int[] pos = {0};
        ArrayDeque<Integer> groups = new ArrayDeque<>();
        while (pos[0] < data.length) {
            int tag = (int) varint(data, pos);
            if ((tag >>> 3) == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            switch (tag & 7) {
                case 0:
                    varint(data, pos);
                    break;
                case 1:
                    skip(data, pos, 8);
                    break;
                case 2:
                    skip(data, pos, (int) varint(data, pos));
                    break;
                case 3:
                    groups.push(tag >>> 3);
                    break;
                case 4:
                    if (groups.isEmpty() || groups.pop() != (tag >>> 3)) {
                        throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                    }
                    break;
                case 5:
                    skip(data, pos, 4);
                    break;
                default:
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
        }
        if (!groups.isEmpty()) {
            throw truncated();
        }
        return new OfflineSignalProto(data);
    }

    private static long varint(byte[] data, int[] pos) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            if (pos[0] >= data.length) {
                throw truncated();
            }
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private static void skip(byte[] data, int[] pos, int length) throws InvalidProtocolBufferException {
        if (length < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (length > data.length - pos[0]) {
            throw truncated();
        }
        pos[0] += length;
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
