package unnamed;

/**
 * A 20-byte frame sent to the device as it is: byte 0 is the 0xA8 head, byte 1 the command,
 * the payload follows and the last byte is the checksum.
 */
public class RawFrame {
    public final byte[] data = new byte[20];

    public RawFrame(int cmd) {
        data[0] = (byte) 0xA8;
        data[1] = (byte) cmd;
    }

    public byte[] getData() {
        // The checksum is recomputed on every call, so payload bytes written after construction
        // are included.
        data[data.length - 1] = ChecksumUtil.checksum(data);
        return data;
    }
}
