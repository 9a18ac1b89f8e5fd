package unnamed;

import android.os.ParcelUuid;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Fields parsed from one BLE advertisement by parse. knownManufacturers is static and shared, and
 * every parse call refills it.
 */
public final class DeviceConfig {

    public final List<ParcelUuid> serviceUuids;

    public String identifier;

    public final Map<ParcelUuid, byte[]> serviceData;

    public final String deviceName;

    public final int advertiseFlags;

    public final int txPowerLevel;

    // Known manufacturers for different connect interval types
    public static List<String> knownManufacturers = new ArrayList<>();

    // Version
    public String version = "-1";

    /**
     * Returns a copy of a subset of an array from a specified start position with a given length.
     *
     * @param original The array from which to copy a range.
     * @param from The start index in the original array.
     * @param length The length to retrieve from the specified position.
     * @return A new array containing the specified range, or null if length is <= 0.
     */
    public static byte[] copyRange(byte[] original, int from, int length) {
        // Zero or negative length gives null, which callers must check; a range past the end of
        // original throws from System.arraycopy.
        if (length <= 0) {
            return null;
        }
        byte[] range = new byte[length];
        System.arraycopy(original, from, range, 0, length);
        return range;
    }

    /**
     * Parses bytes to a DeviceConfig object according to the Bluetooth LE Specification.
     *
     * @param scanRecord The bytes to parse.
     * @param bondToThisDevice Whether to use the default service UUID instead of requiring
     *                         a device name and a known manufacturer.
     * @return A DeviceConfig object parsed from the input bytes, or null if it is rejected.
     */
    public static DeviceConfig parse(byte[] scanRecord, boolean bondToThisDevice) {
        if (scanRecord == null) {
            return null;
        }

        int currentPos = 0;
        int advertiseFlag = -1;
        List<ParcelUuid> serviceUuids = new ArrayList<>();
        String deviceName = null;
        int txPowerLevel = Integer.MIN_VALUE;
        Map<ParcelUuid, byte[]> serviceData = new ArrayMap<>();
        String deviceID = null;
        String filterString = null;

        // Reloads the static manufacturer list for the current connect interval; types without a
        // case leave the previous list in place.
        initKnownManufacturers();

        try {
            // Each structure is a length byte, a type byte, then length - 1 data bytes. Bytes 2,
            // 1, 6 give length 2, type 1 and one data byte 6, and the next structure starts three
            // bytes later. The loop advances by dataLength; the position parseUuids returns is not
            // used.
            while (currentPos < scanRecord.length) {
                // Masking turns the signed byte into 0 to 255; a zero length ends parsing.
                int length = scanRecord[currentPos++] & 0xFF;
                if (length == 0) {
                    break;
                }

                int dataLength = length - 1;
                int fieldType = scanRecord[currentPos++] & 0xFF;
                switch (fieldType) {
                    // Flags
                    case 1:
                        advertiseFlag = scanRecord[currentPos] & 0xFF;
                        break;
                    // 16-bit service UUIDs
                    case 2:
                    case 3:
                        parseUuids(scanRecord, currentPos, dataLength, 2,
                                serviceUuids);
                        break;
                    // 32-bit service UUIDs
                    case 4:
                    case 5:
                        parseUuids(scanRecord, currentPos, dataLength, 4,
                                serviceUuids);
                        break;
                    // 128-bit service UUIDs
                    case 6:
                    case 7:
                        parseUuids(scanRecord, currentPos, dataLength, 16,
                                serviceUuids);
                        break;
                    // Complete local name
                    case 9:
                        // An empty name makes copyRange return null and the String constructor
                        // throw, so the whole record is rejected through the catch below.
                        deviceName = new String(copyRange(scanRecord, currentPos, dataLength));
                        break;
                    // Tx power level
                    case 10:
                        // Not masked, so the level stays signed, from -128 to 127.
                        txPowerLevel = scanRecord[currentPos];
                        break;
                    // Service data with 16, 32 or 128-bit UUID
                    case 22:
                    case 32:
                    case 33:
                        // UUID length follows the type: 22 gives 2 bytes, 32 gives 4 and 33 gives
                        // 16. The data after the UUID is kept only when non-empty.
                        int serviceUuidLength = 2;
                        if (fieldType == 32) {
                            serviceUuidLength = 4;
                        } else if (fieldType == 33) {
                            serviceUuidLength = 16;
                        }

                        byte[] serviceDataUuidBytes = copyRange(scanRecord, currentPos,
                                serviceUuidLength);
                        ParcelUuid serviceDataUuid = BleUuidUtils.parseUuidFrom(
                                serviceDataUuidBytes);
                        byte[] serviceDataArray =
                                copyRange(scanRecord, currentPos + serviceUuidLength,
                                        dataLength - serviceUuidLength);
                        if (serviceDataArray != null && serviceDataUuid != null) {
                            serviceData.put(serviceDataUuid, serviceDataArray);
                        }
                        break;
                    // Manufacturer specific data
                    case 255:
                        // How manufacturer data is read depends on the connect interval. Type 1
                        // accepts only lengths 7, 13 and 27 and rejects the whole record
                        // otherwise; types other than 1 and 2 ignore the structure.
                        int type = PermissionManager.getInstance().getConnectInterval();
                        if (type == 1) {
                            if (length == 7 || length == 13 || length == 27) {
                                byte[] fullDeviceID = copyRange(scanRecord, currentPos, 2);
                                if (fullDeviceID == null || fullDeviceID.length < 2) {
                                    return null;
                                }

                                // The filter string is the second data byte followed by the first,
                                // matched against knownManufacturers.
                                filterString = new String(new byte[]{fullDeviceID[1], fullDeviceID[0]});

                                if (!knownManufacturers.contains(filterString)) {
                                    return null;
                                }
                                LogUtils.logInfo("ZY", "manufacture exist");
                            } else {
                                return null;
                            }
                        } else if (type == 2) {
                            // The first three bytes precede the device ID
                            copyRange(scanRecord, currentPos, 3);
                            // With three or fewer data bytes, copyRange gives null and deviceID
                            // stays null.
                            byte[] deviceIdBytes = copyRange(scanRecord, currentPos + 3, dataLength - 3);
                            if (deviceIdBytes != null) {
                                deviceID = new String(deviceIdBytes);
                            }
                        }
                        break;
                }

                // Move current position forward
                currentPos = currentPos + dataLength;
            }

            // Bonding replaces any parsed UUIDs with BleConstants.SERVICE_UUID and skips the name
            // and manufacturer checks. Without it, a record needs a complete local name and a
            // manufacturer match; filterString is set only when the connect interval is 1, so
            // other types always return null here.
            if (bondToThisDevice) {
                serviceUuids.clear();
                serviceUuids.add(new ParcelUuid(BleConstants.SERVICE_UUID));
            } else {
                if (deviceName == null) {
                    return null;
                }
                // Ensure that shown device has known manufacturer
                if (filterString == null) {
                    return null;
                }
            }

            // An empty UUID list is stored as null; the version from parse is always "-1".
            DeviceConfig parseResult = new DeviceConfig(serviceUuids.isEmpty() ? null
                    : serviceUuids, deviceID, serviceData, advertiseFlag, txPowerLevel,
                    deviceName, scanRecord, "-1");
            return parseResult;
        } catch (Exception e) {
            e.printStackTrace();
            String message = "unable to parse scan record: " + Arrays.toString(scanRecord);
            return null;
        }
    }

    /**
     * Parses a UUID byte array and returns the current position index.
     *
     * @param scanRecord The BLE advertisement packet byte array.
     * @param currentPos The current position index.
     * @param dataLength The length of the UUID data.
     * @param uuidLength The length of uuid.
     * @param serviceUuids The result that stores all UUIDs.
     * @return The new position index.
     */
    public static int parseUuids(byte[] scanRecord, int currentPos, int dataLength,
                                  int uuidLength, List<ParcelUuid> serviceUuids) {
        // Reads whole UUIDs while bytes remain, so a dataLength that is not a multiple of
        // uuidLength still reads a full final UUID: 3 bytes at 2 per UUID reads 4.
        int remained = dataLength;

        while (remained > 0) {
            byte[] uuidBytes = copyRange(scanRecord, currentPos, uuidLength);
            serviceUuids.add(BleUuidUtils.parseUuidFrom(uuidBytes));
            remained -= uuidLength;
            currentPos += uuidLength;
        }

        return currentPos;
    }

    /**
     * Sets known manufacturers
     */
    public static void setKnownManufacturers(String... manufacturers){
        // Replaces the list rather than adding to it.
        knownManufacturers.clear();
        for (String string : manufacturers) {
            knownManufacturers.add(string);
        }
    }

    /**
     * Init known manufacturers
     */
    public static void initKnownManufacturers(){
        int type = PermissionManager.getInstance().getConnectInterval();
        // Type 6 uses the same set as 2, and 200 accepts both sets.
        switch (type) {
            case 1:
                setKnownManufacturers("F0", "f0");
                break;
            case 2:
                setKnownManufacturers("J0", "j0");
                break;
            case 6:
                setKnownManufacturers("J0", "j0");
                break;
            case 200:
                setKnownManufacturers("F0", "f0", "J0","j0");
                break;
            default:
                break;
        }
    }

    /**
     * serviceUuids may be null when parse found none.
     */
    public DeviceConfig(List<ParcelUuid> serviceUuids, String deviceID,
                        Map<ParcelUuid, byte[]> serviceData, int advertiseFlags, int txPowerLevel,
                        String deviceName, byte[] bytes, String version) {
        this.serviceUuids = serviceUuids;
        this.identifier = deviceID;
        this.serviceData = serviceData;
        this.deviceName = deviceName;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }

    public String getIdentifier() { return this.identifier; }

    public String getName() { return this.deviceName; }

    @Override
    public String toString() {
        return "ScanRecord [mAdvertiseFlags=" + this.advertiseFlags + ", mServiceUuids=" + this.serviceUuids + ", id=" + this.identifier + ", mServiceData=" + ScanRecordUtils.mapToString(this.serviceData) + ", mTxPowerLevel=" + this.txPowerLevel + ", mDeviceName=" + this.deviceName + "]";
    }
}
