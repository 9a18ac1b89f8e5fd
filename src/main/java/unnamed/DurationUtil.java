package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

import android.util.Pair;

import java.util.Map;

/**
 * Reads the remaining license and playback durations from license values.
 */
public final class DurationUtil {

    /**
     * Returns Long.MIN_VALUE + 1 as the unset marker for a null map, a missing key or a
     * non-numeric value.
     */
    public static long parseLongValue(Map<String, String> lic, String label) {
        try {
            if (lic != null) {
                String str = lic.get(label);
                if (str != null) {
                    return Long.parseLong(str);
                }
            }
        } catch (NumberFormatException e) {
            // Exception cases are handled in the return statement below.
        }
        // Missing or unparseable values are reported as unset.
        return -9223372036854775807L;
    }

    /**
     * A license with no values map gives null, not a pair of unset markers.
     */
    public static Pair<Long, Long> getDurations(DrmSession licenseInfo) {
        Map<String, String> licenseValues = licenseInfo.queryKeyStatus();
        if (licenseValues == null) {
            return null;
        } else {
            long licenseDurationRemaining =
                    parseLongValue(licenseValues, "LicenseDurationRemaining");
            long playbackDurationRemaining =
                    parseLongValue(licenseValues, "PlaybackDurationRemaining");
            return new Pair<Long, Long>(licenseDurationRemaining, playbackDurationRemaining);
        }
    }
}
