package unnamed;

/**
 * State of the jump in progress (on the mat or in the air) while frames come in; reset at the start
 * of each training.
 */
public class SportStateHelper {
    /**
     * This is static, so all callers share one flag; reset() clears a value left over from the
     * last training.
     */
    public static boolean inAir = false;

    public static void reset() {
        inAir = false;
    }
}
