package unnamed;

/**
 * Decodes the notifications of the device's data characteristic and hands the frames to the
 * listener. Frames with the 0xA8 head are command answers, chosen by byte 1 and dropped when their
 * checksum is wrong; frames with the '\\' head answer a ByteFrame command; other 20-byte frames are
 * real-time data, and 9-byte frames are Smith machine data.
 */
public class EventDispatcher {
    public final BaseListener listener;
    public boolean busy;

    public EventDispatcher(BaseListener listener) {
        this.listener = listener;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void dispatch(byte[] data) {
        // Byte 1 selects the frame type, so shorter data cannot be decoded and is ignored.
        if (data == null || data.length < 2) {
            return;
        }
        int head = ByteUtils.toUnsigned(data[0]);
        if (head == 0x5C) {
            // Clears busy because an answer to a ByteFrame command has arrived.
            busy = false;
            // 0xF9 in byte 1 marks a firmware event, which is parsed as a ByteFrame subtype.
            ByteFrame frame = ByteUtils.toUnsigned(data[1]) == 0xF9 ? new FirmwareEvent() : new ByteFrame();
            frame.parse(data);
            listener.onRawFrame(frame);
            return;
        }
        FrameParser frame = null;
        if (head == 0xA8) {
            // a command answer ends with its checksum; one that does not match was damaged and is dropped
            if (data[data.length - 1] != ChecksumUtil.checksum(data)) {
                return;
            }
            switch (ByteUtils.toUnsigned(data[1])) {
                case 0x04:
                    frame = new ResetFrame();
                    break;
                case 0x21:
                    frame = new BluetoothErrorEvent();
                    break;
                case 0x22:
                    frame = new BatteryFrame();
                    break;
                case 0x24:
                    frame = new ProtocolFrame();
                    break;
                case 0xC0:
                    frame = new ByteCommand();
                    break;
                // Unknown command codes leave frame null, so nothing is delivered.
                default:
                    break;
            }
            if (frame != null) {
                frame.parse(data);
            }
        } else if (data.length >= 20) {
            frame = new RealTimeFrame();
            frame.parse(data);
        } else if (data.length == 9) {
            frame = new RealTimeFrame();
            frame.parseSmithFrameData(data);
        }
        if (frame != null) {
            // onFrame receives decoded frames, while '\\' frames went to onRawFrame above.
            listener.onFrame(frame);
        }
    }
}
