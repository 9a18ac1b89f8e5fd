/*
 * Holds one row of the device table as public fields with matching getters and setters. DaoSession
 * registers DeviceRecordDao for this class, so generic session calls made on a DeviceRecord go to
 * that DAO.
 */
package unnamed;

/**
 * A device the app has connected to, stored in table "device_record" (mac is unique).
 */
public class DeviceRecord {
    /**
     * Boxed so it can be null, which in greenDAO marks a record that has not yet been inserted and
     * lets the key be assigned on insert.
     */
    public Long id;
    public String mac;
    public int type;
    public String qrInfo;
    public int imageType;
    public String swVersion;
    public String hwVersion;
    public String model;
    public String serial;
    public int offset;
    public long timeStamp;
    public String name;
    public String nickName;
    public String manufacture;
    public boolean connectedBefore;

    /**
     * Leaves every field at its Java default: null id and strings, zero for the numbers and false
     * for connectedBefore.
     */
    public DeviceRecord() {
    }

    /**
     * Sets all fifteen fields in declaration order. Several neighbouring parameters share a type,
     * such as swVersion and hwVersion or name and nickName, so swapping them still compiles.
     */
    public DeviceRecord(Long id, String mac, int type, String qrInfo, int imageType, String swVersion, String hwVersion, String model, String serial, int offset, long timeStamp, String name, String nickName, String manufacture, boolean connectedBefore) {
        this.id = id;
        this.mac = mac;
        this.type = type;
        this.qrInfo = qrInfo;
        this.imageType = imageType;
        this.swVersion = swVersion;
        this.hwVersion = hwVersion;
        this.model = model;
        this.serial = serial;
        this.offset = offset;
        this.timeStamp = timeStamp;
        this.name = name;
        this.nickName = nickName;
        this.manufacture = manufacture;
        this.connectedBefore = connectedBefore;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQrInfo() {
        return qrInfo;
    }

    public void setQrInfo(String qrInfo) {
        this.qrInfo = qrInfo;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public boolean isConnectedBefore() {
        return connectedBefore;
    }

    public void setConnectedBefore(boolean connectedBefore) {
        this.connectedBefore = connectedBefore;
    }

    /**
     * Writes out every field, including the MAC, serial and QR info, so logging a record includes
     * those values.
     */
    @Override
    public String toString() {
        return "DeviceRecord{" + "id=" + id + ", " + "mac=" + mac + ", " + "type=" + type + ", " + "qrInfo=" + qrInfo + ", " + "imageType=" + imageType + ", " + "swVersion=" + swVersion + ", " + "hwVersion=" + hwVersion + ", " + "model=" + model + ", " + "serial=" + serial + ", " + "offset=" + offset + ", " + "timeStamp=" + timeStamp + ", " + "name=" + name + ", " + "nickName=" + nickName + ", " + "manufacture=" + manufacture + ", " + "connectedBefore=" + connectedBefore + "}";
    }
}
