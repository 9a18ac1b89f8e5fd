/*
 * Holds one process-wide on/off switch in a mutable static field, which isEnabled simply reads
 * back.
 */
package unnamed;

public class FeatureFlags {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
