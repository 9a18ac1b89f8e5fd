package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * A queue of items of type {@code T}.
 *
 * @param <T> The type of the items in the queue.
 */
public interface TypedQueue<T> extends SimpleQueue<T> {

  /**
   * Overridden only to narrow the return type to T.
   */
  @Override
  T poll();
}
