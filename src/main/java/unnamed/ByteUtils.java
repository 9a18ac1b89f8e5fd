package unnamed;

/**
 * Byte helpers for device frames: unsigned reads, multi-byte numbers and hex text.
 */
public class ByteUtils {
    /**
     * All four single-byte reads behave the same: 0xFF gives 255, not -1.
     */
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    public static int toUnsignedInt(byte b) {
        return b & 0xFF;
    }

    public static int toInt(byte b) {
        return b & 0xFF;
    }

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /** Unsigned number, first byte most significant: {0x12, 0x34} gives 0x1234. */
    public static int bytesToInt(byte[] bytes) {
        // More than four bytes overflow, so only the last four survive, and four 0xFF bytes give
        // -1.
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** Unsigned number, first byte least significant: {0x34, 0x12} gives 0x1234. */
    public static int readLittleEndian(byte[] bytes) {
        // The same four-byte limit applies, but here only the first four bytes survive.
        int value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** Lower-case hex pairs without separators; null gives an empty string. */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    public static String toHex(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    /** Copies length bytes from offset. */
    public static byte[] slice(byte[] data, int offset, int length) {
        // Throws if offset plus length runs past data. A negative length throws too.
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }
}
