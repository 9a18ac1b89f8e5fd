// Stand-in for the Lelink (hpplay) cast SDK's performance-log switch, which is not served.
// Only the member FpsCounter calls; performance logging stays off.
package unnamed;

public final class PerfSwitch {
    private PerfSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
