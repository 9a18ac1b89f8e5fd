package unnamed;

/**
 * Damped spring stepped by the change in input. getInterpolation returns the current position, not
 * a value over a fixed duration.
 */
public class SpringInterpolator implements FloatInterpolator {
    public double stiffness;
    public double damping = 0.5;
    public double target;
    public float mass;
    public float settleThreshold;
    public int mode = 0;

    public float lastInput;
    public float position;
    public float velocity;

    public void configure(float position, float target, float velocity, float mass, float stiffness, float damping, float settleThreshold, int mode) {
        this.target = target;
        this.damping = damping;
        this.position = position;
        this.velocity = velocity;
        this.stiffness = stiffness;
        this.mass = mass;
        this.settleThreshold = settleThreshold;
        this.mode = mode;
        lastInput = 0;
    }

    @Override
    public float getDuration() {
        return 0;
    }

    /**
     * @return {@code true} if the displacement equivalent to the current energy of the spring is
     *     within the settle threshold.
     */
    @Override
    public boolean isSettled() {
        // stiffness must be positive because the formula divides by it.
        double positionDelta = position - target;
        double k = stiffness;
        double v = velocity;
        return Math.sqrt((v * v * mass + k * positionDelta * positionDelta) / k) <= settleThreshold;
    }

    /**
     * Update {@code position} and {@code velocity} by simulating the system forward by {@code dt}.
     */
    public final void simulate(double dt) {
        if (dt == 0) {
            return;
        }
        double k = stiffness;
        double b = damping;
        // the step count grows as the time delta shrinks
        int iterations = (int) (9.0 / (Math.sqrt(k / mass) * dt * 4.0) + 1.0);
        double iterationDt = dt / iterations;

        for (int i = 0; i < iterations; ++i) {
            float v0 = velocity;
            float p0 = position;
            // Midpoint step: velocity at the half step, position there, then the full velocity
            // change from the force at that point.
            double v1half = v0 + (-k * (p0 - target) - b * v0) / mass * iterationDt / 2;
            double p1avg = p0 + v1half * iterationDt / 2;
            double velocityDelta = (-k * (p1avg - target) - b * v1half) / mass * iterationDt;
            velocity = (float) (v0 + velocityDelta);
            position = (float) (p0 + (v0 + velocityDelta / 2.0) * iterationDt);

            // Mode bit 1 reflects at 0 and bit 2 reflects at 1. Mode 0 lets the position overshoot
            // freely.
            if (mode > 0) {
                if (position < 0.0f && (mode & 1) == 1) {
                    // if we are bouncing on 0 (and went below it)
                    position = -position;
                    velocity = -velocity;
                }
                if (position > 1.0f && (mode & 2) == 2) {
                    // if we are bouncing on 1 (and went above it)
                    position = 2.f - position;
                    velocity = -velocity;
                }
            }
        }
    }

    @Override
    public float getInterpolation(float input) {
        // input is treated as elapsed time. configure resets lastInput to 0, so the next call
        // simulates from that point.
        simulate(input - this.lastInput);
        this.lastInput = input;
        return position;
    }
}
