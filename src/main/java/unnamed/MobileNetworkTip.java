package unnamed;

/** Whether to warn before playing over mobile data; cleared once the user confirms, for the rest of the process. */
public class MobileNetworkTip {
    /**
     * Static, so it is true again each time the process starts.
     */
    public static boolean enabled = true;
}
