package unnamed;

import io.reactivex.SingleObserver;

/**
 * Source that hands values to a subscribed observer.
 * @param <T> the value type of this emitter
 */
@FunctionalInterface
public interface ValueEmitter<T> {
    /**
     * Called with the observer that should receive this source's values.
     */
    void subscribe(SingleObserver<? super T> observable);
}
