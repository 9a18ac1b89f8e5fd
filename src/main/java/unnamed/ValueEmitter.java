package unnamed;

/**
 * Source that hands values to a subscribed observer.
 * @param <T> the value type of this emitter
 */
@FunctionalInterface
public interface ValueEmitter<T> {
    /**
     * Called with the observer that should receive this source's values.
     */
    void subscribe(ValueObserver<? super T> observable);
}
