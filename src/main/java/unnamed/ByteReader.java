/*
 * Reads fields from a byte array in sequence through one DataInputStream, so each call continues
 * where the previous one stopped; strings and longs carry their own length prefix.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class ByteReader {

    private DataInputStream input;

    public ByteReader(byte[] data) {
        ByteArrayInputStream i = new ByteArrayInputStream(data);
        this.input = new DataInputStream(i);
    }

    public String readByteString() throws IOException {
        // The length is a signed byte, so a prefix above 127 reads as negative and readBytes
        // throws.
        int length = readByte();
        return new String(readBytes(length), "UTF-8");
    }

    public String readShortString() throws IOException {
        int v = readShort();
        return new String(readBytes(v), "UTF-8");
    }

    public long readLong() throws IOException {
        // A byte count comes first, and that many bytes are then converted by
        // ByteUtil.bytesToLong.
        int v = readByte();
        return ByteUtil.bytesToLong(readBytes(v));
    }

    public byte readByte() throws IOException {
        return input.readByte();
    }

    public short readShort() throws IOException {
        return input.readShort();
    }

    private byte[] readBytes(int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        byte[] data = new byte[length];
        input.read(data, 0, data.length);
        return data;
    }

}
