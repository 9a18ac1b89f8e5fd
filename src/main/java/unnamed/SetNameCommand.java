package unnamed;

/**
 * Command 0xC0: one page of the new device name. Byte 2 is the page, bytes 3..18 carry the
 * name's bytes page * 16 .. page * 16 + 15.
 */
public class SetNameCommand extends RawFrame {
    public SetNameCommand(String name, int page) {
        super(0xC0);
        data[2] = (byte) page;
        // Default charset bytes; e.g. page 1 copies bytes 16..31 into data[3..18], and a shorter
        // name leaves zeros.
        byte[] bytes = name.getBytes();
        int begin = page * 16;
        for (int i = begin; i < bytes.length && i < begin + 16; i++) {
            data[i + 3 - begin] = bytes[i];
        }
    }
}
