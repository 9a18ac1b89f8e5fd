/*
 * Parses a profile and level from a byte buffer and builds a codec string for known profiles, else
 * null.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class CodecStringBuilder {

    public final String codecString;

    public CodecStringBuilder(int profile, int level, String codecString) {
        this.codecString = codecString;
    }

    public static CodecStringBuilder fromBitReader(ParsableByteArray data) {
        data.skipBytes(2);
        int profileInfo = data.readUnsignedByte();
        int profile = profileInfo >> 1;
        // Level joins the profile byte's low bit (as bit 5) with the next byte's top five bits;
        // bytes 0x0A, 0x30 give profile 5, level 6, string "dvhe.05.06".
        int level = (profileInfo & 0x01) << 5 | data.readUnsignedByte() >> 3 & 0x1F;

        String profileSpace;
        if (profile == 4 || profile == 5 || profile == 7) {
            profileSpace = "dvhe";
        } else if (profile == 8) {
            profileSpace = "hev1";
        } else if (profile == 9) {
            profileSpace = "avc3";
        } else {
            return null;
        }

        String tier = level < 10 ? ".0" : ".";
        String codecString = profileSpace + ".0" + profile + tier + level;

        return new CodecStringBuilder(profile, level, codecString);
    }
}
