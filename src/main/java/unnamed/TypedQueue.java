package unnamed;

/**
 * A queue of items of type {@code T}.
 *
 * @param <T> The type of the items in the queue.
 */
public interface TypedQueue<T> extends ItemQueue<T> {

  /**
   * Overridden only to narrow the return type to T.
   */
  @Override
  T poll();
}
