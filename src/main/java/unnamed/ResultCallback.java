package unnamed;

/**
 * Answer of a repository call: success carries the data, failure the message to show.
 */
public interface ResultCallback<T> {
    void success(T data);

    /**
     * msg may be null when the failure carries no message.
     */
    void failed(String msg);
}
