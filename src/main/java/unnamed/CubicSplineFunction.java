/*
 * Builds a periodic monotonic spline from numbers written inside parentheses, and evaluates it or
 * its slope at a point, always reading output column 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public class CubicSplineFunction extends CurveBase {
    public MonotonicCurveFit spline;

    public CubicSplineFunction(String s) {
        str = s;
        // Half the string length bounds the value count, since each value needs at least one
        // character plus a separator; the array is trimmed to count afterwards.
        double[] v = new double[str.length()/2];
        int count = 0;
        int start = s.indexOf('(')+1;
        int end = s.indexOf(',',start);
        while(end!= -1){
            v[count++] = Double.parseDouble(s.substring(start,end).trim());
            start = end+1;
            end = s.indexOf(',',start);
        }
        end = s.indexOf(')',start);

        // The last value has no trailing comma, so it is read up to the closing parenthesis
        // instead.
        v[count++] = Double.parseDouble(s.substring(start,end).trim());

        spline = buildSpline(Arrays.copyOf(v,count));

    }

    @Override
    public double evaluate(double x) {
        return spline.valueAt(x,0);
    }

    @Override
    public double derivative(double x) {
        return spline.getSlope(x,0);
    }

    // Mirrors the points one period before and after [0, 1] so the curve is smooth at the ends.
    public static MonotonicCurveFit buildSpline(double[] pts) {

        int np = pts.length;
        double[][] y = new double[np*3-2][1];
        double[] x = new double[np*3-2];
        // Points sit evenly on [0, 1]; with three points off is 0.5, giving x values -1, -0.5, 0,
        // 0.5, 1, 1.5, 2 across the seven slots, with later copies raised by one in y and earlier
        // copies lowered by one plus off.
        double off = 1.0/(np-1);
        for (int i = 0; i <np ; i++) {
            double p = pts[i];
            y[i+np-1][0] = p;
            x[i+np-1] = i*off;
            if(i>0){
                y[i- 1+np*2-1][0] = p+ 1;
                x[i- 1+np*2-1] = i*off+ 1;
                y[i -1][0] = p+ -1-off;
                x[i -1] = i*off+ -1-off;
            }
        }
        MonotonicCurveFit spline = new MonotonicCurveFit(x, y);
        // Prints the fitted values at both ends to standard output on every build.
        System.out.println(" 0 "+spline.valueAt(0, 0));
        System.out.println(" 1 "+spline.valueAt(1, 0));
        return spline;
    }

}
