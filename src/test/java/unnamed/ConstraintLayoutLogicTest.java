package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstraintLayoutLogicTest {

    @Test
    public void monotonicFitInterpolatesPinsFlatSegmentsAndExtrapolates() {
        // Knots (0,0) (1,1) (2,3): secants 1 and 2, knot slopes 1, 1.5, 2 (none needs limiting).
        MonotonicCurveFit rising = new MonotonicCurveFit(new double[]{0, 1, 2}, new double[][]{{0}, {1}, {3}});
        // Hermite at p = 0.5: 0.5*1 + 0.125*1 - 0.125*1.5 = 0.4375; slope -0.25 + 1.5 - 0.375 = 0.875.
        assertEquals(0.4375, rising.getPos(0.5, 0), 1e-12);
        // The segments have length 1, so the slope in t equals the Hermite derivative in the local
        // parameter.
        assertEquals(0.875, rising.getSlope(0.5, 0), 1e-12);
        // Past the last knot the value follows the end slope 2: 3 + 1 * 2.
        assertEquals(5.0, rising.getPos(3.0, 0), 1e-12);

        // Knots (0,0) (1,0) (2,1): the flat first segment pins the slopes at 0 and 1 to zero, so
        // the curve neither dips below 0 there nor uses the averaged slope 0.5 at t = 1.
        MonotonicCurveFit flatThenUp = new MonotonicCurveFit(new double[]{0, 1, 2}, new double[][]{{0}, {0}, {1}});
        // Equal ends and zero slopes at both ends make every point of the first segment exactly 0.
        assertEquals(0.0, flatThenUp.getPos(0.5, 0), 1e-12);
        // Second segment, slopes 0 and 1: 0.5*1 - 0.125*1 = 0.375.
        assertEquals(0.375, flatThenUp.getPos(1.5, 0), 1e-12);
    }
}
