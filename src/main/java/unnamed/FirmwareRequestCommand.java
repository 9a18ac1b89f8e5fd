package unnamed;

/**
 * Command 0x21: asks the device for its firmware version.
 */
public class FirmwareRequestCommand extends RawFrame {
    public FirmwareRequestCommand() {
        super(0x21);
    }
}
