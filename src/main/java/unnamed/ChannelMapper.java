/*
 * Maps a format type and bit depth to an encoding code: type 3 accepts only 32 bits, types 1 and
 * 65534 use ExoPlayer's bit-depth lookup, and anything else gives 0.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class ChannelMapper {
    public static int resolveMode(int type, int bits) {
        if (type == 3) {
            if (bits == 32) {
                return 4;
            }
            return 0;
        }
        if (type != 1 && type != 65534) {
            return 0;
        }
        return Util.getPcmEncoding(bits);
    }
}
