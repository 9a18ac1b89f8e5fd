package unnamed;

/**
 * Command 0x22 answer: byte 2 is the battery level, unsigned.
 */
public class BatteryFrame extends FrameParser {
    public int battery;

    public int getBattery() {
        return battery;
    }

    @Override
    public void parse(byte[] data) {
        // Null or shorter data is ignored, leaving cmd unset and battery at 0.
        if (data != null && data.length >= 3) {
            setCmd(0x22);
            battery = ByteUtils.toUnsigned(data[2]);
        }
    }
}
