// Stand-in for the vendor utility library's lib.common.util.tools.ByteUtils (not served): the
// byte helpers the device beans call.
package lib.common.util.tools;

public class ByteUtils {
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /** Unsigned number, first byte most significant. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
