/*
 * Parses a frame by taking its third byte as the value and setting the command code to 0xC0; null
 * frames or frames shorter than three bytes change nothing.
 */
package unnamed;

public class ByteCommand extends FrameParser {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int wVal) {
        this.value = wVal;
    }

    @Override
    public void parse(byte[] bytes) {
        if (bytes == null || bytes.length < 3) return;
        this.setCmd(0xC0);
        this.setValue(ByteUtils.toInt(bytes[2]));
    }

}
