package unnamed;

/**
 * Queue whose offer always throws; offer is final, so subclasses cannot change that.
 */
public abstract class UnofferableSubscriber<T> implements OfferableQueue<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
