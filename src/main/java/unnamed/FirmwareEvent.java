package unnamed;

/**
 * Firmware answer of the "\\"-headed devices: byte 1 is 0xF9, bytes 2..5 are major, minor, patch
 * and build. The firmware reads "V" plus two digits of major and two of minor, as "V0102".
 */
public class FirmwareEvent extends ByteFrame {
    public String firmware;

    public String getFirmware() {
        return firmware;
    }

    @Override
    public void parse(byte[] data) {
        super.parse(data);
        if (data.length >= 6) {
            firmware = String.format("V%02d%02d", ByteUtils.toUnsigned(data[2]), ByteUtils.toUnsigned(data[3]));
        }
    }
}
