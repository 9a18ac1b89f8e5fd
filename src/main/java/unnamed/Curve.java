package unnamed;

/**
 * Curve
 * A class to interpolate between a set of (X,Y) co-ords, with different modes for interpolation.
 */
public abstract class Curve {

    /**
     * Returns an instance of a Curve to allow you to interpolate between multiple co-ordinates in
     * N-dimensions
     *
     * @param type the type of curve
     * @param t    the time values of each data point
     * @param y    the dependant values at each time value (one array for each dimension)
     * @return returns an instance of a curve
     */
    public static Curve create(int type, double[] t, double[][] y) {
        // a single sample point always gives a constant curve
        if (t.length == 1) {
            type = 2;
        }
        // Type 0 is multi-point, 2 is constant, and any other value, including negatives, falls
        // back to a monotonic fit.
        switch (type) {
            case 0:
                return new MultiPointCurve(t, y);
            case 2:
                // Only the first time and the first value row are used; any further rows are
                // ignored.
                return new SinglePointCurve(t[0], y[0]);
            default:
                return new MonotonicCurveFit(t, y);
        }
    }

    /**
     * Creates a curve whose values are keyed by the given ids.
     *
     * @param ids   the ids of the values
     * @param times the time indicate when the sample points are
     * @param y     the sample values
     * @return returns an instance of a curve
     */
    public static Curve createIndexed(int[] ids, double[] times, double[][] y) {
        return new IndexedCurve(ids, times, y);
    }


    /**
     * Get the array of times at which the values were sampled.
     *
     * @return the sample times
     */
    public abstract double[] getSampleTimes();

    /**
     * calculate the position at time. The point at time is returned at point
     *
     * @param time  the time to look up the value
     * @param point the returned point
     */
    public abstract void getValuesInto(double time, double[] point);

    /**
     * calculate the position at time. The point at time is returned at point
     *
     * @param time  the time to look up the value
     * @param point the returned point
     */
    public abstract void getValuesAsFloat(double time, float[] point);

    /**
     * get the value of a time
     *
     * @param time of the point queried
     * @param dim  of the dimension of the query (0===x, 1== y, 2 == z)
     * @return return the value of the dimension at a give point;
     */
    public abstract double valueAt(double time, int dim);

    /**
     * get the slope at a given time
     */
    public abstract double getSlope(double time, int dim);


    public abstract void getDerivativesInto(double time, double[] slope);

    /**
     * Constant curve: every time returns the same values, and all slopes are zero.
     */
    public static class SinglePointCurve extends Curve {
        public double value;
        public double[] values;

        public SinglePointCurve(double v, double[] val) {
            this.value = v;
            // The array itself is kept, so later changes to the caller's row show up in results.
            this.values = val;
        }

        @Override
        public void getDerivativesInto(double t, double[] v) {
            for (int i = 0; i < values.length; i++) {
                v[i] = 0;
            }
        }

        @Override
        public double getSlope(double time, int dim) {
            return 0;
        }

        @Override
        public double[] getSampleTimes() {
            // The single sample time is reported, not the time asked about.
            return new double[]{value};
        }

        @Override
        public void getValuesInto(double time, double[] v) {
            // The target array must hold at least values.length entries; extra entries are left
            // untouched.
            System.arraycopy(values, 0, v, 0, values.length);

        }

        @Override
        public void getValuesAsFloat(double time, float[] v) {
            for (int i = 0; i < values.length; i++) {
                v[i] = (float) values[i];
            }

        }

        @Override
        public double valueAt(double time, int dim) {
            // Throws for a dim outside the stored row.
            return values[dim];
        }
    }
}
