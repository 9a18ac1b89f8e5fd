package unnamed;

/**
 * Receives what EventDispatcher decodes. By default parsed frames go to
 * PermissionManager.dispatchEvent and raw ones to dispatchData.
 */
public interface BaseListener {
    /**
     * Override this to handle parsed frames instead of forwarding them to PermissionManager.
     */
    default void onFrame(FrameParser frame) {
        PermissionManager.getInstance().dispatchEvent(frame);
    }

    default void onRawFrame(ByteFrame frame) {
        PermissionManager.getInstance().dispatchData(frame);
    }
}
