package unnamed;

/**
 * Command 0x1B: sets the resistance gear. Byte 2 is the gear byte, byte 3 its ack byte; empty
 * arrays leave them 0.
 */
public class SetGearCommand extends RawFrame {
    public SetGearCommand(byte[] gear, byte[] ack) {
        super(0x1B);
        // Only the first byte of each array is used; a null array throws.
        if (gear.length > 0) {
            data[2] = gear[0];
        }
        if (ack.length > 0) {
            data[3] = ack[0];
        }
    }
}
