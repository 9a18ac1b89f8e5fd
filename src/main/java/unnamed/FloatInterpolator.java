/*
 * Contract mapping a float input to a float output, with settled-state and duration queries.
 */
package unnamed;

public interface FloatInterpolator {
    float getInterpolation(float input);

    boolean isSettled();

    float getDuration();
}
