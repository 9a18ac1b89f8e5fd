package unnamed;

/**
 * Callbacks for a ready signal, received data, and an error.
 */
public interface Poolable {
    public void onReady();

    public void onDataReceived(Widget widget);

    public void onError(Visitor visitor);
}
