package unnamed;

/** Whether to warn before training without Wi-Fi; cleared once the user confirms, for the rest of the process. */
public class WifiTipConfig {
    /**
     * This is a static field, so a new process starts with the warning on again.
     */
    public static boolean wifiTipEnabled = true;
}
