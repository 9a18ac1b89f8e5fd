package unnamed;

/**
 * Checksum of a device frame: the low byte of the sum of every byte before the last one.
 */
public class ChecksumUtil {
    public static byte checksum(byte[] frame) {
        int sum = 0;
        // The last byte is skipped because it holds the checksum. A sum of 0x1A3 gives 0xA3.
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        return (byte) sum;
    }
}
