package unnamed;

/**
 * Command 0x24: opens (0x11) or closes (0x02) the real-time data stream.
 */
public class StartStopFrame extends RawFrame {
    public StartStopFrame(boolean isStart) {
        super(0x24);
        // Byte 2 carries the switch: 0x11 opens the stream and 0x02 closes it.
        data[2] = (byte) (isStart ? 0x11 : 0x02);
    }
}
