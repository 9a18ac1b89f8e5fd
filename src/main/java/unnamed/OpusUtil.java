/*
 * Reads header fields at fixed byte offsets and builds codec-specific data: the header itself,
 * then the pre-skip and a fixed 3840-sample pre-roll, each converted to nanoseconds in an 8-byte
 * native-order array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class OpusUtil {

    public static List<byte[]> buildCodecSpecificData(byte[] HEADER) {
        long preSkipNs = OpusUtil.toNanoseconds((long) OpusUtil.getPreSkip(HEADER));
        long seekPreRollNs = OpusUtil.toNanoseconds((long) 3840);
        ArrayList<byte[]> codecSpecificData = new ArrayList<byte[]>(3);
        codecSpecificData.add(HEADER);
        codecSpecificData.add(OpusUtil.longToBytes(preSkipNs));
        codecSpecificData.add(OpusUtil.longToBytes(seekPreRollNs));
        return codecSpecificData;
    }

    public static byte[] longToBytes(long paramLong) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.putLong(paramLong);
        return byteBuffer.array();
    }

    public static int getChannelCount(byte[] HEADER) {
        return HEADER[9] & 0xFF;
    }

    public static int getPreSkip(byte[] HEADER) {
        // Bytes 10 and 11 form a little-endian unsigned 16-bit count; 0x38 followed by 0x01 gives
        // 312.
        int high = (HEADER[11] & 0xff) << 8;
        return HEADER[10] & 0xff | high;
    }

    public static long toNanoseconds(long samples) {
        // Assumes 48,000 samples per second: 312 gives 6,500,000 and 3840 gives 80,000,000.
        // Multiplying before dividing keeps whole-nanosecond precision.
        return samples * 1000000000L / 48000L;
    }
}
