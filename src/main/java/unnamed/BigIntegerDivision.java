/*
 * Divides arbitrary-size integers with a rounding mode the caller chooses, by going through
 * BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigIntegerDivision {
    private final static BigInteger PAPERT = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);

    private final static double LOG_TEN = Math.log(10.0);
    private final static double LOG_TWO = Math.log(2);

    /**
     * Divides num by denom, rounding the quotient with the given mode.
     */
    public static BigInteger divideRounded(BigInteger num, BigInteger denom, RoundingMode mode) {
        BigDecimal num2 = new BigDecimal(num);
        BigDecimal denom2 = new BigDecimal(denom);
        // Scale 0 forces a whole-number quotient, so toBigIntegerExact cannot fail; e.g. 7/2 gives
        // 4 with HALF_UP and 3 with FLOOR. A zero denom throws ArithmeticException.
        return num2.divide(denom2, 0, mode).toBigIntegerExact();
    }
}
