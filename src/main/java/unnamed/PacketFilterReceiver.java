package unnamed;

/* Ignores packets shorter than 20 bytes. */
public class PacketFilterReceiver extends ByteFrame {


    @Override
    public void parse(byte[] res) {
        // Null arrays are dropped as well, so super.parse never receives null.
        if (res != null && res.length >= 20) {
            super.parse(res);
        }
    }
}
