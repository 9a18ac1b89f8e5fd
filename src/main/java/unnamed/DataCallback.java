package unnamed;

/** Result of a data load: the data, or a message saying why there is none. */
public interface DataCallback<T> {
    void success(T data);

    /**
     * Called instead of success when no data came.
     */
    void failed(String message);
}
