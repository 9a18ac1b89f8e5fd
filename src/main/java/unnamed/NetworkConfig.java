package unnamed;

/** Network settings of the video players: whether to warn before playing over mobile data. */
public class NetworkConfig {
    /** Cleared once the user accepts playing over mobile data. */
    public static boolean warnMobileData = true;
}
