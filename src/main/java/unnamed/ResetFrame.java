package unnamed;

/**
 * Command 0x04 answer: any frame of two or more bytes means the device was reset.
 */
public class ResetFrame extends FrameParser {
    public boolean result;

    public boolean getResult() {
        return result;
    }

    @Override
    public void parse(byte[] data) {
        // The contents are not checked; shorter or null data leaves result unchanged.
        if (data != null && data.length >= 2) {
            setCmd(4);
            result = true;
        }
    }
}
