/*
 * Callbacks that receive a FrameParser for stream events and a ByteFrame for errors.
 */
package unnamed;

public interface LoadListener {
    void onStreamEvent(FrameParser frameParser);

    void onStreamError(ByteFrame byteFrame);
}
