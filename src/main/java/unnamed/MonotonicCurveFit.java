/*
 * Builds a piecewise cubic Hermite curve through sampled points in one or more dimensions and
 * evaluates its position and slope at any time. The constructor estimates a tangent at each point
 * from neighbouring secants, then shrinks tangent pairs so that each segment stays monotonic where
 * its data is. getPos and getSlope find the segment holding t and evaluate hermitePos or
 * hermiteSlope with that segment's end values, tangents and width. Outside the sampled range the
 * curve either continues along the end tangent or holds the end value, as mExtrapolate chooses.
 * parse and fromValues build a one-dimensional curve from evenly spaced values written as a
 * parenthesised list.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.util.Arrays;

public class MonotonicCurveFit extends CurveFit {

    /**
     * Sample times, searched in increasing order; the array passed to the constructor is kept, not
     * copied.
     */
    public double[] mTimePoints;
    /**
     * Row i holds each dimension's value at mTimePoints[i]; the length of row 0 sets the dimension
     * count.
     */
    public double[][] mPositions;
    /**
     * When false, times outside the range return the end position instead of a linear
     * continuation.
     */
    public boolean mExtrapolate = true;
    /**
     * Tangent per point and dimension, in position units per time unit.
     */
    public double[][] mSlopes;
    /**
     * Reused buffer for end tangents when extrapolating, so each array getPos call overwrites it.
     */
    public double[] mSlopeScratch;

    /**
     * Needs at least two points, since the last tangent reads slope[n - 2]; equal neighbouring
     * times give a zero delta and an infinite or NaN secant.
     */
    public MonotonicCurveFit(double[] time, double[][] position) {
        final int n = time.length;
        final int dim = position[0].length;
        mSlopeScratch = new double[dim];
        double[][] slope = new double[n - 1][dim];
        double[][] mSlopes = new double[n][dim];

        // approximate points derivative  look forward/backward for slope
        for (int j = 0; j < dim; j++) {
            // slope holds each segment's secant; an interior tangent is the mean of the secants on
            // either side, and each end copies its single secant. Example: positions 0, 1, 3 at
            // times 0, 1, 2 give secants 1 and 2 and tangents 1, 1.5, 2.
            for (int i = 0; i < n - 1; i++) {
                double delta = time[i + 1] - time[i];
                slope[i][j] = (position[i + 1][j] - position[i][j]) / delta;
                if (i == 0) {
                    mSlopes[i][j] = slope[i][j];
                } else {
                    mSlopes[i][j] = (slope[i - 1][j] + slope[i][j]) * .5;
                }
            }
            mSlopes[n - 1][j] = slope[n - 2][j];
        }
        // constrain the slopes in the monotonic regions.
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < dim; j++) {
                // A flat segment forces both of its end tangents to 0, so the curve cannot
                // overshoot between equal values.
                if (slope[i][j] == 0) {
                    mSlopes[i][j] = 0.0;
                    mSlopes[i + 1][j] = 0.0;
                } else {
                    // a and b are the end tangents relative to the secant; once their length s
                    // passes 9 the pair is scaled to length 3. Example: secant 1 with tangents 9
                    // and 12 gives s = 15 and t = 0.2, so the tangents become 1.8 and 2.4.
                    // Neighbouring segments share a tangent, so a tangent shrunk here is the one
                    // checked for the next segment.
                    double a = mSlopes[i][j] / slope[i][j];
                    double b = mSlopes[i + 1][j] / slope[i][j];
                    double s = Math.hypot(a, b);
                    if (s > 9) {
                        double t = 3 / s;
                        mSlopes[i][j] = t * a * slope[i][j];
                        mSlopes[i + 1][j] = t * b * slope[i][j];
                    }
                }
            }
        }
        this.mTimePoints = time;
        this.mPositions = position;
        this.mSlopes = mSlopes;
    }

    /**
     * Reads comma-separated numbers from after the first '(' up to the next ')', trimming spaces.
     * The array is sized length / 2, enough since every value needs a character plus a separator,
     * and copyOf trims it. Example: "(0, 0.5, 1)" has 11 characters, gives 5 slots, fills 3 and
     * yields {0, 0.5, 1}.
     */
    public static MonotonicCurveFit parse(String path) {
        double[] time = new double[path.length() / 2];
        int start = path.indexOf('(') + 1;
        int end = path.indexOf(',', start);
        int count = 0;
        while (end != -1) {
            time[count++] = Double.parseDouble(path.substring(start, end).trim());

            start = end + 1;
            end = path.indexOf(',', start);
        }
        // The value after the last comma, or the only value when there is no comma, ends at ')'.
        end = path.indexOf(')', start);
        time[count++] = Double.parseDouble(path.substring(start, end).trim());
        return fromValues(Arrays.copyOf(time, count));
    }

    /**
     * Spaces L values over times 0 to 1 and pads each side with a shifted copy one time unit away,
     * 3L - 2 points in all, so the tangents at 0 and 1 come from both neighbours. Example: {0,
     * 0.5, 1} gives times -1, -0.5, 0, 0.5, 1, 1.5, 2 with those same positions. Needs at least
     * two values, since scale divides by L - 1.
     */
    public static MonotonicCurveFit fromValues(double[] values) {
        int length = values.length;
        int n = length * 3 - 2;
        int offset = length - 1;
        double scale = 1.0 / offset;
        double[][] pos = new double[n][1];
        double[] time = new double[n];
        for (int i = 0; i < values.length; i++) {
            double v = values[i];
            pos[offset + i][0] = v;
            time[offset + i] = i * scale;
            // i = 0 is left out of the copies: its right copy would land on index 2 * offset,
            // already the middle's last point, and the left copies fill indices 0 to L - 2
            // exactly.
            if (i > 0) {
                pos[offset * 2 + i][0] = v + 1;
                time[offset * 2 + i] = i * scale + 1;
                pos[i - 1][0] = v - 1 - scale;
                time[i - 1] = i * scale - 1 - scale;
            }
        }
        return new MonotonicCurveFit(time, pos);
    }

    /**
     * Scalar form for dimension j. With extrapolation the line leaves the end point along its
     * stored tangent; example: end point 2 at time 1 with tangent 3 gives 2 + 0.5 * 3 = 3.5 at t =
     * 1.5.
     */
    @Override
    public double getPos(double t, int j) {
        int n = mTimePoints.length;
        if (mExtrapolate) {
            if (t <= mTimePoints[0]) {

                return mPositions[0][j] + (t - mTimePoints[0])
                        * getSlope(mTimePoints[0], j);
            }
            if (t >= mTimePoints[n - 1]) {
                return mPositions[n - 1][j] + (t - mTimePoints[n - 1])
                        * getSlope(mTimePoints[n - 1], j);
            }
        } else {
            if (t <= mTimePoints[0]) return mPositions[0][j];
            if (t >= mTimePoints[n - 1]) return mPositions[n - 1][j];
        }

        // Linear scan for the first segment whose end lies past t; p is t's fraction of that
        // segment's width. A NaN t fails every comparison and falls through to 0.
        for (int i = 0; i < n - 1; i++) {
            if (t == mTimePoints[i]) {
                return mPositions[i][j]; // first point
            }
            if (t < mTimePoints[i + 1]) {
                double h = mTimePoints[i + 1] - mTimePoints[i];
                double p = (t - mTimePoints[i]) / h;
                return hermitePos(h,
                        p,
                        mPositions[i][j],
                        mPositions[i + 1][j],
                        mSlopes[i][j],
                        mSlopes[i + 1][j]);
            }
        }
        return 0;

    }


    /**
     * Same rules as the scalar form, for every dimension at once; v must hold at least dim
     * entries.
     */
    @Override
    public void getPos(double t, double[] v) {

        int n = mTimePoints.length;

        int dim = mPositions[0].length;
        if (mExtrapolate) {
            if (t <= mTimePoints[0]) {
                getSlope(mTimePoints[0], mSlopeScratch);
                for (int j = 0; j < dim; j++) {
                    v[j] = mPositions[0][j] + (t - mTimePoints[0]) * mSlopeScratch[j];
                }
                return;
            }
            if (t >= mTimePoints[n - 1]) {
                getSlope(mTimePoints[n - 1], mSlopeScratch);
                for (int j = 0; j < dim; j++) {
                    v[j] = mPositions[n - 1][j] + (t - mTimePoints[n - 1]) * mSlopeScratch[j];
                }
                return;
            }

        } else {
            if (t <= mTimePoints[0]) {

                for (int j = 0; j < dim; j++) v[j] = mPositions[0][j];
                return;
            }
            if (t >= mTimePoints[n - 1]) {
                for (int j = 0; j < dim; j++) v[j] = mPositions[n - 1][j];
                return;
            }
        }
        for (int i = 0; i < n - 1; i++) {
            // No return here: the same iteration goes on to interpolate with p = 0, which yields
            // the same positions.
            if (t == mTimePoints[i]) {
                for (int j = 0; j < dim; j++) v[j] = mPositions[i][j];
            }
            if (t < mTimePoints[i + 1]) {
                double h = mTimePoints[i + 1] - mTimePoints[i];
                double p = (t - mTimePoints[i]) / h;

                for (int j = 0; j < dim; j++) {
                    v[j] = hermitePos(h, p, mPositions[i][j],
                            mPositions[i + 1][j], mSlopes[i][j], mSlopes[i + 1][j]
                    );
                }
                return;
            }
        }
    }


    /**
     * Float copy of the double version; each value is narrowed only after it is evaluated in
     * double.
     */
    @Override
    public void getPos(double t, float[] v) {
        int n = mTimePoints.length;
        int dim = mPositions[0].length;
        if (mExtrapolate) {
            if (t <= mTimePoints[0]) {
                getSlope(mTimePoints[0], mSlopeScratch);
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) (mPositions[0][j] + (t - mTimePoints[0]) * mSlopeScratch[j]);
                }
                return;
            }
            if (t >= mTimePoints[n - 1]) {
                getSlope(mTimePoints[n - 1], mSlopeScratch);
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) (mPositions[n - 1][j] + (t - mTimePoints[n - 1]) * mSlopeScratch[j]);
                }
                return;
            }

        } else {
            if (t <= mTimePoints[0]) {

                for (int j = 0; j < dim; j++) v[j] = (float) mPositions[0][j];
                return;
            }
            if (t >= mTimePoints[n - 1]) {
                for (int j = 0; j < dim; j++) v[j] = (float) mPositions[n - 1][j];
                return;
            }
        }
        for (int i = 0; i < n - 1; i++) {
            if (t == mTimePoints[i]) {
                for (int j = 0; j < dim; j++) v[j] = (float) mPositions[i][j];
            }
            if (t < mTimePoints[i + 1]) {
                double h = mTimePoints[i + 1] - mTimePoints[i];
                double p = (t - mTimePoints[i]) / h;

                for (int j = 0; j < dim; j++) {
                    v[j] = (float) hermitePos(h, p, mPositions[i][j],
                            mPositions[i + 1][j], mSlopes[i][j], mSlopes[i + 1][j]
                    );
                }
                return;
            }
        }

    }

    /**
     * t is clamped into the range, and at a knot shared by two segments the left segment is used,
     * at p = 1.
     */
    @Override
    public double getSlope(double t, int j) {
        int n = mTimePoints.length;

        if (t < mTimePoints[0]) {
            t = mTimePoints[0];
        } else if (t >= mTimePoints[n - 1]) {
            t = mTimePoints[n - 1];
        }
        for (int i = 0; i < n - 1; i++) {
            if (t <= mTimePoints[i + 1]) {
                double h = mTimePoints[i + 1] - mTimePoints[i];
                double p = (t - mTimePoints[i]) / h;

                double v = hermiteSlope(h, p, mPositions[i][j],
                        mPositions[i + 1][j], mSlopes[i][j], mSlopes[i + 1][j]
                );
                // hermiteSlope is the derivative per unit of p, so dividing by h converts it to
                // time; it returns h * s1 at p = 0 and h * s2 at p = 1, so at a knot this equals
                // the stored tangent.
                return v / h;
            }
        }
        return 0;
    }

    /**
     * Writes each dimension's slope into v; extrapolating getPos calls it at the end times with
     * mSlopeScratch.
     */
    @Override
    public void getSlope(double t, double[] v) {
        int n = mTimePoints.length;
        int dim = mPositions[0].length;
        if (t <= mTimePoints[0]) {
            t = mTimePoints[0];
        } else if (t >= mTimePoints[n - 1]) {
            t = mTimePoints[n - 1];
        }

        for (int i = 0; i < n - 1; i++) {
            if (t <= mTimePoints[i + 1]) {
                double h = mTimePoints[i + 1] - mTimePoints[i];
                double p = (t - mTimePoints[i]) / h;
                for (int j = 0; j < dim; j++) {
                    double v0 = hermiteSlope(h, p, mPositions[i][j],
                            mPositions[i + 1][j], mSlopes[i][j], mSlopes[i + 1][j]
                    );
                    v[j] = v0 / h;
                }
                break;
            }
        }
    }

    /**
     * Returns the internal array itself, so writing into it changes later evaluations.
     */
    @Override
    public double[] getTimePoints() {
        return mTimePoints;
    }

    /**
     * t here is the fraction through the segment, not time; s1 and s2 are multiplied by h because
     * the tangents are per time unit.
     */
    public static double hermiteSlope(double h, double t,
                                      double p1, double p2,
                                      double s1, double s2) {
        // Derivative with respect to t of the cubic hermite segment
        double tt = t * t;
        double t6 = t * 6;
        double h3 = 3 * h;
        return -6 * tt * p2 + t6 * p2 + 6 * tt * p1 - t6 * p1 + h3 * s2 * tt + h3 * s1 * tt
                - 2 * h * s2 * t - 4 * h * s1 * t + h * s1;
    }

    /**
     * Cubic that is p1 at t = 0 and p2 at t = 1, with derivatives h * s1 and h * s2 there.
     * Example: at t = 0.5 with p1 = 0, p2 = 1 and zero tangents it gives 0.5.
     */
    public static double hermitePos(double h, double t,
                                    double p1, double p2,
                                    double s1, double s2) {
        // Return the value at t of a cubic hermite
        double tt = t * t;
        double ttt = tt * t;
        double tt3 = 3 * tt;
        double hs2 = h * s2;
        double hs1 = h * s1;
        return -2 * ttt * p2 + tt3 * p2 + ttt * 2 * p1 - tt3 * p1 + p1 + hs2 * ttt + ttt * hs1 - hs2 * tt
                - h * 2 * s1 * tt + hs1 * t;
    }
}
