package unnamed;

/** A callback with no argument and no result (dialog buttons, training steps). */
public interface Action {
    /**
     * Takes and returns nothing, so any state must be captured by the implementer.
     */
    void run();
}
