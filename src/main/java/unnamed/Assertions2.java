package unnamed;

/**
 * Check used by LongMath2.divide for RoundingMode.UNNECESSARY: a false condition means the
 * division was not exact, which that mode reports with an ArithmeticException.
 */
public final class Assertions2 {

    /**
     * Does nothing when the condition holds; every failing caller gets the same message.
     */
    public static void check(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("rounding was necessary");
        }
    }
}
