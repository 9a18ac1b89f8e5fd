package unnamed;

/**
 * Command 0x22: asks the device for its battery level.
 */
public class BatteryQueryFrame extends RawFrame {
    public BatteryQueryFrame() {
        // This uses the same command id as the BatteryFrame answer it requests.
        super(0x22);
    }
}
