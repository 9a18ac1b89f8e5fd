/*
 * Answers duration, interpolation and completion queries from whichever of two interpolators was
 * configured last. The cubic curve is created eagerly and is active by default. The spring
 * keyframe interpolator is created on first use and then reused. Each setter switches the active
 * delegate before configuring it, so later queries always follow the most recent setter.
 */
package unnamed;

public class CompositeInterpolator extends BaseInterpolator {
    public SpringInterpolator keyframeInterpolator;
    public CubicCurve cubicInterpolator;
    /**
     * Never null: the constructor sets it, and each setter points it at one of the two fields
     * above.
     */
    public FloatInterpolator activeInterpolator;

    public CompositeInterpolator() {
        cubicInterpolator = new CubicCurve();
        activeInterpolator = cubicInterpolator;
    }

    public boolean isDone() {
        return activeInterpolator.isSettled();
    }

    public void setCubicBezier(float controlX1, float controlY1, float controlX2, float controlY2, float startInput, float endInput) {
        activeInterpolator = cubicInterpolator;
        cubicInterpolator.setCubicBezier(controlX1, controlY1, controlX2, controlY2, startInput, endInput);
    }

    public void setKeyframes(float frictionCoefficient, float elasticCoefficient, float initialPos, float finalPos, float lastInput, float startInput, float endInput, int keyframeCount) {
        if (keyframeInterpolator == null)
            keyframeInterpolator = new SpringInterpolator();
        activeInterpolator = keyframeInterpolator;
        keyframeInterpolator.configure(frictionCoefficient, elasticCoefficient, initialPos, finalPos, lastInput, startInput, endInput, keyframeCount);
    }

    @Override
    public float getDuration() {
        return activeInterpolator.getDuration();
    }

    @Override
    public float getInterpolation(float f) {
        return activeInterpolator.getInterpolation(f);
    }
}
