package unnamed;

/**
 * Device frame that reports the jump mode set on the trampoline: byte 1 is the command, byte 2 the
 * mode number (device type 6 uses 4, 6 and 7).
 */
public class JumpModeEvent extends FrameParser {
    public String mode = "";

    public String getMode() {
        return mode;
    }

    @Override
    public void parse(byte[] frame) {
        // Frames shorter than 3 bytes are ignored; cmd and mode keep their old values ("" if never
        // parsed).
        if (frame == null || frame.length < 3) return;
        setCmd(frame[1] & 0xFF);
        // & 0xFF reads the byte unsigned: 0x86 gives "134", not "-122".
        mode = String.valueOf(frame[2] & 0xFF);
    }
}
