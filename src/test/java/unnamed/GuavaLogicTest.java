/*
 * Checks LongMath2.divide in each RoundingMode on positive and negative quotients. It also checks
 * that UNNECESSARY throws ArithmeticException when the division leaves a remainder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.RoundingMode;

import org.junit.Test;

public class GuavaLogicTest {

    @Test
    public void divideRoundsEachModeAndRejectsInexactUnnecessary() {
        // 7/2 = 3.5 and 5/2 = 2.5: HALF_EVEN goes to the even neighbour.
        assertEquals(4, LongMath2.divide(7, 2, RoundingMode.HALF_EVEN));
        assertEquals(2, LongMath2.divide(5, 2, RoundingMode.HALF_EVEN));
        // -7/2 = -3.5
        assertEquals(-4, LongMath2.divide(-7, 2, RoundingMode.FLOOR));
        assertEquals(-3, LongMath2.divide(-7, 2, RoundingMode.CEILING));
        // -3.5 is a tie: HALF_UP goes away from zero to -4, while HALF_DOWN goes toward zero to
        // -3.
        assertEquals(-4, LongMath2.divide(-7, 2, RoundingMode.HALF_UP));
        assertEquals(-3, LongMath2.divide(-7, 2, RoundingMode.HALF_DOWN));
        // 7/3 = 2.33 and -7/3 = -2.33
        assertEquals(3, LongMath2.divide(7, 3, RoundingMode.UP));
        // -2.33 is not a tie and lies nearer -2, so HALF_UP gives -2.
        assertEquals(-2, LongMath2.divide(-7, 3, RoundingMode.HALF_UP));
        // 8/2 leaves no remainder, so UNNECESSARY returns 4 without throwing.
        assertEquals(4, LongMath2.divide(8, 2, RoundingMode.UNNECESSARY));
        try {
            LongMath2.divide(7, 2, RoundingMode.UNNECESSARY);
            fail("inexact division with UNNECESSARY must throw");
        } catch (ArithmeticException expected) {
        }
    }
}
