package unnamed;

/** A view that can scroll by a distance in pixels with an animation. */
public interface SmoothScrollable {
    /**
     * The distance is in pixels; the implementing view runs the animation.
     */
    void smoothScrollBy(int distance);
}
