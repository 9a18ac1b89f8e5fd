/*
 * Builds an oscillating curve from key points. Points are added first. computeCurve then sorts
 * them by frame and loads them into a SplineSet, which feeds each point's position to an
 * Oscillator as its period at that time and fits a spline through each point's velocity,
 * acceleration and value. getPosition and getVelocity sample that set, so they need computeCurve
 * to have run with at least one point; before that, curve is null.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.core.motion.utils.Oscillator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class SplineCurveBuilder {
    public String type;
    public int waveShape = 0;
    public String customName = null;
    public int variableType = 0;
    public SplineSet curve;
    /**
     * Kept in insertion order until computeCurve sorts the list by frame.
     */
    public ArrayList<KeyPoint> points = new ArrayList<>();

    public float getVelocity(float x) {
        return (float) curve.getVelocity(x);
    }

    public float getPosition(float x) {
        return (float) curve.getPosition(x);
    }

    /// timeStep in percent
    public void addPoint(int timeStep, int waveShape,  String customName, int variableType, float y, float yVel, float yAcc, float value) {
        // y, yVel and yAcc become the point's position, velocity and acceleration. A variableType
        // of -1 keeps the previous type, while waveShape and customName are overwritten, so the
        // last point added decides them for the whole curve.
        points.add(new KeyPoint(timeStep, y, yVel, yAcc, value));
        if (variableType != -1) {
            this.variableType = variableType;
        }
        this.waveShape = waveShape;
        this.customName = customName;
    }

    /// timeStep in percent
    public void addPointWithTag(int timeStep, int waveShape, String customName, int variableType, float y, float yVel, float yAcc, float value, Object tag) {
        points.add(new KeyPoint(timeStep, y, yVel, yAcc, value));
        if (variableType != -1) {
            this.variableType = variableType;
        }
        this.waveShape = waveShape;
        // A hook that does nothing in this class; it runs before customName is updated.
        setCustomValue(tag);
        this.customName = customName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void computeCurve(float steps) {
        int size = points.size();
        // With no points, curve keeps whatever it held before, which may be null.
        if (size == 0) {
            return;
        }
        // Collections.sort is stable, so points with equal frames keep their insertion order.
        Collections.sort(points, new Comparator<KeyPoint>() {
            @Override
            public int compare(KeyPoint o1, KeyPoint o2) {
                return Integer.compare(o1.frame, o2.frame);
            }
        });
        // Initializing values
        double[] times = new double[size];
        double[][] values = new double[size][3];

        curve = new SplineSet(waveShape, customName, variableType, size);
        int i = 0;
        for (KeyPoint k : points) {
            times[i] = k.position * 0.01;
            values[i][0] = k.value;
            values[i][1] = k.velocity;
            values[i][2] = k.acceleration;
            // The set stores the point's position in position, velocity in scale, acceleration in
            // acceleration and value in period. These later serve as the oscillator period, the
            // offset, the phase and the amplitude.
            curve.setPoint(i, k.frame, k.position, k.velocity, k.acceleration, k.value);
            i++;
        }
        curve.computeSpline(steps);
        CurveFit.get(0, times, values);
    }

    public boolean isLinear() {
        return variableType == 1;
    }

    @Override
    public String toString() {
        // A null type prints as "null". Each point adds its frame and its value to at most two
        // decimals: frame 50 with value 3.14159 gives "[50 , 3.14] ".
        String string = type;
        DecimalFormat df = new DecimalFormat("##.##");
        for (KeyPoint k : points) {
            string += "[" + k.frame + " , " + df.format(k.value) + "] ";
        }
        return string;
    }

    public void setCustomValue(Object value) {
    }

    public static class KeyPoint {
        public int frame;
        public float position;
        public float value;
        public float acceleration;
        public float velocity;
        public KeyPoint(int frame, float position, float velocity, float acceleration, float value) {
            this.frame = frame;
            this.value = value;
            this.velocity = velocity;
            this.position = position;
            this.acceleration = acceleration;
        }
    }

    public static class SplineSet {
        public double[] timePoints;
        public double[] values;
        public double[] velocity;
        public float[] position;
        public float[] period;
        public float[] scale;
        public float[] acceleration;

        public Oscillator oscillator;
        public CurveFit oscillatorPeriod;

        public SplineSet(int steps, String constraint, int len, int points) {
            oscillator = new Oscillator();
            // The first two arguments, waveShape and customName from computeCurve, choose the
            // oscillator's wave; the values and velocity arrays are allocated later in
            // computeSpline.
            oscillator.setType(steps, constraint);
            period = new float[points];
            timePoints = new double[points];
            position = new float[points];
            scale = new float[points];
            acceleration = new float[points];
            float[] unusedPoints = new float[points];
        }

        public double getVelocity(float steps) {
            if (oscillatorPeriod != null) {
                // With a fitted spline, velocity gets the slope and values the level of each of
                // the three columns; with a single point, the slopes are zero.
                oscillatorPeriod.getSlope(steps, velocity);
                oscillatorPeriod.getPos(steps, values);
            }
            else {
                velocity[0] = 0.0;
                velocity[1] = 0.0;
                velocity[2] = 0.0;
            }
            double period = oscillator.getValue(steps, values[1]);
            double position = oscillator.getSlope(steps,  values[1], velocity[1]);
            // Product rule for offset + wave(phase) × amplitude: the offset slope, plus the wave
            // value times the amplitude slope, plus the wave slope (from the phase slope) times
            // the amplitude. The locals period and position hold the wave value and its slope.
            return velocity[0] + (period * velocity[2]) + (position * values[2]);
        }

        public double getPosition(float steps) {
            if (oscillatorPeriod != null) {
                oscillatorPeriod.getPos(steps, values);
            }
            else {
                values[0] = scale[0];
                values[1] = acceleration[0];
                values[2] = period[0];
            }
            // Offset plus wave times amplitude. For example, an offset of 0.5, a wave of 0.3 and
            // an amplitude of 2 give 1.1.
            return values[0] + oscillator.getValue(steps, values[1]) * values[2];
        }

        public void setPoint(
                int index,
                int frame,
                float position,
                float scale,
                float period,
                float values) {
            // Frames are percentages, so frame 25 becomes time 0.25.
            timePoints[index] = frame / 100.0;
            this.position[index] = position;
            this.scale[index] = scale;
            this.acceleration[index] = period;
            this.period[index] = values;
        }

        public void computeSpline(float baseTime) {
            double[][] points = new double[timePoints.length][3];
            // The length is the point count + 2, which is at least 3 because a set has one point
            // or more, so the three interpolated columns always fit.
            this.values = new double[this.period.length + 2];
            this.velocity = new double[this.period.length + 2];
            // Pads the oscillator's periods to cover times 0 to 1 by repeating the first or last
            // position at a missing end; this relies on timePoints being sorted. Points at 0.2 and
            // 0.8 add entries at 0 and 1.
            if (timePoints[0] > 0) {
                oscillator.addPoint((double) 0, position[0]);
            }
            int last = timePoints.length - 1;
            if (timePoints[last] < 1) {
                oscillator.addPoint((double) 1, position[last]);
            }
            for (int i = 0; i < points.length; i++) {
                points[i][0] = scale[i];
                points[i][1] = acceleration[i];
                points[i][2] = period[i];
                oscillator.addPoint(timePoints[i], position[i]);
            }
            oscillator.normalize();
            // A spline needs at least two points; with only one, getPosition and getVelocity read
            // that point's arrays directly.
            if (timePoints.length > 1) {
                oscillatorPeriod = CurveFit.get(0, timePoints, points);
            } else {
                oscillatorPeriod = null;
            }
        }

    }
}
