package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * This static class provides methods that assist in handling arrays of bytes.
 */
public class ByteUtil {
    /**
     * Create new byte array whose elements are taken from a given <code>src</code> array
     * in the range <code>off</code> to <code>off + len</code>.
     *
     * @param src given array to be copied.
     * @param off start offset of the copy.
     * @param len length of the copy.
     *
     * @return new <code>byte[]</code> of length <code>len</code>.
     */
    public static byte[] copyRange(final byte[] src, final int off, final int len) {
        // System.arraycopy throws if off + len exceeds src.length or either value is negative.
        byte[] newArr = new byte[len];
        System.arraycopy(src, off, newArr, 0, len);
        return newArr;
    }

    /**
     * Converts bytes to an integer. The <code>byte</code> parameter is formatted such that the most significant byte is first and least significant last.
     * <br>
     * Result example:<br>
     * if <code>bytes[] = {0x56, 0xff, 3}</code> then:<br>
     * <code>int val = bytesToInt(bytes);</code><br>
     * <code>val = 0x0056ff03</code>
     *
     * @param bytes byte array to convert to integer
     * @return an integer containing all the values in the <code>byte</code> array in the order specified.
     */
    public static int bytesToInt(byte[] bytes) {
        // Arrays shorter than 4 bytes are left-padded with zeros, so {0x01, 0x02} gives
        // 0x00000102. Arrays longer than 4 bytes use only their first four bytes.
        if (bytes.length < 4) {
            byte[] buff = new byte[4];
            int j = 0;
            for (j = 0; j < 4 - bytes.length; j++) {
                buff[j] = 0;
            }
            int k = 0;
            for (; j < 4; j++) {
                buff[j] = bytes[k++];
            }
            bytes = buff;
        }
        int result = 0;
        int k = 0;
        for (int shift = 24; shift >= 0; shift -= 8) {
            // The 0xff mask stops negative bytes from sign-extending into the higher bits.
            result |= (bytes[k++] & 0xff) << shift;
        }
        return result;
    }

    /**
     * Convers an integer to an array of bytes.
     * <br>
     * Result example:<br>
     * if <code>int val</code> then:<br>
     * <code>byte[] bytes = intToBytes(val);</code><br>
     * <code>bytes[] = { val 24-31, val 16-23, val 8-15, val 0-7}</code><br>
     * (Bits 24-31 are the most significant even with Java's sign extension.)
     *
     * @param val the integer to convert to bytes.
     * @return <code>byte[] representation of val.</code>
     */
    public static byte[] intToBytes(int val) {
        byte[] bytes = new byte[4];

        //most significant byte is first
        bytes[0] = (byte) (val >>> 24);
        // The cast keeps only the low 8 bits of each shift. For example, -1 becomes {-1, -1, -1,
        // -1}.
        bytes[1] = (byte) (val >>> 16);
        bytes[2] = (byte) (val >>> 8);
        bytes[3] = (byte) (val);

        return bytes;
    }

    /**
     * Converts bytes to a long integer. The <code>byte</code> parameter is formatted such that the most significant byte is first and least significant last.
     * <br>
     * Result example:<br>
     * if <code>bytes[] = {1, 0x56, 0xff, 3}</code> then:<br>
     * <code>long val = bytesToLong(bytes);</code><br>
     * <code>val = 0x000000000156ff03</code><br>
     * Unlike the <code>bytesToInt</code> method, this one also performs sign extension on the most significant byte.
     *
     * @param bytes byte array to convert to long.
     * @return an long integer containing all the values in the <code>byte</code> array in the order specified with the same sign as the most significant byte.
     */
    public static long bytesToLong(byte[] bytes) {
        long result = 0;
        int k = 0;
        // Padding repeats the sign of the first byte, so {(byte) 0xff} gives -1. An empty array
        // throws here.
        int x = bytes[0] >= 0 ? 0x00000000 : 0xffffffff;

        if (bytes.length < 8) {
            byte[] buff = new byte[8];
            int j = 0;
            for (j = 0; j < 8 - bytes.length; j++) {
                buff[j] = (byte) x;
            }
            k = 0;
            for (; j < 8; j++) {
                buff[j] = bytes[k++];
            }
            bytes = buff;
        }
        //DataInputStream enforces big endianness.
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        // For arrays longer than 8 bytes, readLong reads only the first eight.
        DataInputStream dis = new DataInputStream(bais);
        try {
            result = dis.readLong();
        } catch (IOException ioe) {
            //can't happen since we ensured that the array is the correct size.
        }
        return result;
    }
}
