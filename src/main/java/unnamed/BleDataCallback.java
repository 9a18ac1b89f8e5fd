package unnamed;

/**
 * Frames of the connected device: parsed command answers and real-time data go to onFrame, raw
 * answers of the '\\'-headed devices to onByteFrame. It is the stream's LoadListener under the
 * names the device manager uses.
 */
public interface BleDataCallback extends LoadListener {
    void onFrame(FrameParser frame);

    void onByteFrame(ByteFrame frame);

    @Override
    default void onStreamEvent(FrameParser frameParser) {
        onFrame(frameParser);
    }

    /**
     * Stream errors carry raw bytes, which are handed on as a byte frame.
     */
    @Override
    default void onStreamError(ByteFrame byteFrame) {
        onByteFrame(byteFrame);
    }
}
