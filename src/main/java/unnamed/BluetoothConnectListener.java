package unnamed;

import com.cynora.pbj.bean.DeviceInfo;

/**
 * Device events of the device manager. Data and battery frames are only of interest to some
 * listeners, so they are ignored unless overridden.
 */
public interface BluetoothConnectListener {
    void onNameUpdated(DeviceInfo device);

    void onDisconnected();

    /** Firmware bind or send result. */
    void onFirmwareResult(Boolean result);

    /** The firmware frame the device sent. */
    void onFirmware(FrameParser frame);

    /**
     * The empty defaults let listeners that only track connection and firmware skip these events.
     */
    default void onTrampolineData(FitnessDataPacket data) {
    }

    default void onBattery(BatteryFrame battery) {
    }
}
