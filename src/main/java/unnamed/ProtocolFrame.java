package unnamed;

/**
 * Command 0x24 answer: byte 2 is 0x11 once the real-time stream is open and 0x02 once it is
 * closed; any other value keeps the previous state.
 */
public class ProtocolFrame extends FrameParser {
    public boolean started;

    public ProtocolFrame() {
        setCmd(36);
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void parse(byte[] data) {
        if (data != null && data.length >= 3) {
            // Every frame of three or more bytes sets the command to 36 (0x24); shorter or null
            // data changes nothing.
            setCmd(36);
            if (ByteUtils.toUnsigned(data[2]) == 0x11) {
                started = true;
            } else if (ByteUtils.toUnsigned(data[2]) == 0x02) {
                started = false;
            }
        }
    }
}
