// Stand-in for the vendor BLE library's bluetooth.lib.core.utils.ChecksumUtil (not served): the
// checksum of a device frame, the low byte of the sum of all its bytes.
package bluetooth.lib.core.utils;

public class ChecksumUtil {
    public static byte checksum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        return (byte) sum;
    }
}
