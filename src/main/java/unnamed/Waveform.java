/*
 * Holds control points, each a time position with scale, offset and adjust values, and fits a
 * CurveFit through them after sorting by time. It also evaluates one of seven periodic shapes at a
 * phase. addPoint fills the parallel arrays and keeps the largest shape code seen. generateCurve
 * must run after the points are added and before mCurve is read.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.text.DecimalFormat;

/**
 * Waveform made of (time, value) points that are turned into a Curve.
 */
@SuppressWarnings("PointlessArithmeticExpression")
public abstract class Waveform {
    public static float TWO_PI = (float) (Math.PI * 2);
    public static class Sorter {
        /**
         * The int entry and its float row move together, so each time keeps its three values.
         */
        public static void swap(int arr1[], float arr2d[][], int a, int b) {
            int tmp = arr1[a];
            arr1[a] = arr1[b];
            arr1[b] = tmp;
            float tmp2[] = arr2d[a];
            arr2d[a] = arr2d[b];
            arr2d[b] = tmp2;

        }
        /**
         * Uses the last element as the pivot, and elements equal to it go left. Example: [5,2,8,3]
         * pivot 3: 2 moves to index 0, then the pivot swaps into index 1, giving [2,3,8,5] and
         * returning 1.
         */
        public static int partition(int arr[], float arr2[][], int left, int right) {
            int pivot = arr[right];
            int insert = left;
            for (int j = left; j < right; j++) {
                if (arr[j] <= pivot) {
                    swap(arr, arr2, insert, j);
                    insert++;

                }
            }
            swap(arr, arr2, insert, right);
            return insert;
        }
        /**
         * Sorts without recursion, using an explicit stack of (left, right) pairs. left and right
         * are reused as loop variables.
         */
        public static void quickSort(int arr[], float arr2[][], int left, int right) {
            int stack[] = new int[arr.length + 10];

            int top = 0;

            stack[top++] = right;
            stack[top++] = left;
            while (top > 0) {

                left = stack[--top];
                right = stack[--top];
                if (left < right) {
                    int p = partition(arr, arr2, left, right);
                    // Pushes the ranges (left, p-1) and (p+1, right). Pops take them in reverse,
                    // so the upper range is sorted first, and ranges with fewer than two elements
                    // are dropped.
                    stack[top++] = p - 1;
                    stack[top++] = left;
                    stack[top++] = right;
                    stack[top++] = p + 1;
                }
            }
        }
    }
    public int mWaveform = 0;

    public int[] mTimePoints = new int[10]; // x value of points (0,100)
    public float[][] mValues = new float[10][3]; // scale, offset and adjust of each point
    public int mPointCount;
    public CurveFit mCurve;
    public long mDuration;
    public float[] mTmpValue = new float[3];
    public float mValue = Float.NaN;

    /**
     * arithmetic waveforms
     * @param x x pos
     * @return waveform
     */
    public float evaluate(float x) {

        // x is a phase in cycles, so 1.0 is one full period. Shape 0 and any unknown code give a
        // sine.
        switch (mWaveform) {
            case 5: // cosine
                return (float) Math.cos(x * TWO_PI);
            case 6: // bounce
                // Example: x=0 gives tmp=1-|0-2|=-1 and returns 0. x=0.25 gives tmp=1-|1-2|=0 and
                // returns 1.
                float tmp = 1- Math.abs(((4*x) %4) -2) ; return 1-tmp*tmp  ;
            case 0: // sine
                return (float) Math.sin(x * TWO_PI);
            case 1: // square
                return (float) Math.signum(Math.sin(x * TWO_PI));
            case 2: // triangle
                // Example: x=0 gives 1-|1-2|=0, and x=0.25 gives 1-|2-2|=1.
                return 1 - Math.abs(((x * 4 + 1) % 4) - 2);

            case 3: // saw
                // Example: x=0 gives 0, and x=0.25 gives 1.5%2-1=0.5.
                return ((2 * x + 1) % 2) - 1;
            case 4: // reverse saw
                return 1 - (((2 * x + 1) % 2));
            default:
                return (float) Math.sin(x * TWO_PI);

        }
    }

    public void addPoint(int pos, float scale, float offset, int shape, float adjust) {
        // The arrays hold ten points, so an eleventh call throws ArrayIndexOutOfBoundsException.
        mTimePoints[mPointCount] = pos;
        mValues[mPointCount][0] = scale; // x scale
        mValues[mPointCount][1] = offset; // y offset
        mValues[mPointCount][2] = adjust;
        // The largest shape code wins for the whole waveform: points with shapes 0 and 2 give a
        // triangle.
        mWaveform = Math.max(mWaveform, shape);
        mPointCount++;

    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public boolean mWrap = false;

    public String mName;

    /**
     * @param string name of the waveform
     */
    public void setName(String string) {
        mName = string;
    }

    /**
     * Calculate the spline
     */
    public void generateCurve(int type) {
        // With no points, an error is printed and mCurve keeps its previous value.
        if (mPointCount == 0) {
            System.err.println("Error no points added to " + mName);
            return;
        }
        // Only the first mPointCount entries are sorted, and equal times end up next to each
        // other.
        Sorter.quickSort(mTimePoints, mValues, 0, mPointCount - 1);
        // Counts distinct times: the times 0, 50, 50, 100 give a count of 3.
        int count = 1;
        for (int i = 1; i < mPointCount; i++) {
            if (mTimePoints[i] != mTimePoints[i - 1]) {
                count++;
            }
        }
        if (count == 0) {
            count = 1;
        }
        double[] time = new double[count];
        double[][] values = new double[count][3];

        for (int i1 = 0, i = 0; i < mPointCount; i++) {
            // Of equal times, only the first after sorting is kept, and the sort does not keep
            // insertion order among equal times.
            if (i > 0 && mTimePoints[i] == mTimePoints[i - 1]) {
                continue;
            }
            // Positions are scaled by 0.01, so 50 becomes 0.5 on the curve's time axis.
            time[i1] = mTimePoints[i] * .01d;
            values[i1][0] = mValues[i][0];
            values[i1][1] = mValues[i][1];
            values[i1++][2] = mValues[i][2];
        }
        // type picks the kind of fit and is passed straight to CurveFit.get.
        mCurve = CurveFit.get(type, time, values);
    }


    @Override
    public String toString() {
        // Each point is appended as [pos , scale , offset , adjust] with at most two decimals, and
        // a null name prints as "null".
        String str = mName;
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < mPointCount; i++) {
            str +=  "["+ mTimePoints[i]+ " , " + df.format(mValues[i][0]) + " , "
                    + df.format(mValues[i][1]) + " , " + df.format(mValues[i][2]) + "] ";
        }
        return str;
    }

}
