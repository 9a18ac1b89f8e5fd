package unnamed;

/**
 * Connection state change carried through the event stream.
 */
public class ConnectStateEvent extends FrameParser {
    public boolean connected;

    public ConnectStateEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * There is no payload to parse, because the state is fixed at construction.
     */
    @Override
    public void parse(byte[] data) {
    }
}
