package unnamed;

/**
 * Command 0xC1: tells the device the app is about to disconnect.
 */
public class DisconnectCommand extends RawFrame {
    public DisconnectCommand() {
        // Only the command code is given. No payload is passed.
        super(0xC1);
    }
}
