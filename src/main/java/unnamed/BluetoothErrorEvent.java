/*
 * Reads a device name from a frame: after setting command code 33, bytes 2 to 15 become text with
 * trailing zero bytes dropped and surrounding whitespace trimmed.
 */
package unnamed;

import java.util.Arrays;

public class BluetoothErrorEvent extends FrameParser {

    public String deviceName = "";
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void parse(byte[] frame) {
        // Shorter frames leave the command code and the current name untouched.
        if (frame == null || frame.length < 2) return;

        setCmd(33);
        // copyOfRange pads past the frame's end with zeros, so a 6-byte frame yields four name
        // bytes and ten zeros, which the loop blanks; a 2-byte frame yields an empty name.
        byte[] nameBytes = Arrays.copyOfRange(frame, 2, 2 + 14);
        if (nameBytes != null && nameBytes.length > 0) {
            int i = nameBytes.length - 1;
            // turn trailing zero bytes into spaces so trim() removes them
            for (; i >= 0; i--) {
                if (ByteUtils.toUnsignedInt(nameBytes[i]) == 0) {
                    nameBytes[i] = ' ';
                } else {
                    break;
                }
            }
            deviceName = new String(nameBytes);
            if (deviceName != null) {
                deviceName = deviceName.trim();
            }
        }
    }
}
