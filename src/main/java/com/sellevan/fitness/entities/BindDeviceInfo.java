/*
 * Holds a bound device record behind plain getters and setters. The only logic is that the
 * firmware text is trimmed when it is read.
 */
package com.sellevan.fitness.entities;

public class BindDeviceInfo extends BaseInfo {
    String userId, mac, deviceName, lastConnTime, firmware, createTime;
    Integer id;
    /**
     * Primitive int, so it reads 0 until setDeviceType runs, unlike the Integer id, which reads
     * null.
     */
    int deviceType;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getFirmware() {
        // Trims surrounding whitespace on every read, so " 1.2 " comes back as "1.2". The stored
        // value keeps its whitespace, and toString prints it untrimmed. A null value skips the
        // trim and is returned as null.
        if (firmware != null)
            return firmware.trim();
        return firmware;
    }

    public Integer getId() {
        return id;
    }

    public String getLastConnTime() {
        return lastConnTime;
    }

    public String getMac() {
        return mac;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastConnTime(String lastConnTime) {
        this.lastConnTime = lastConnTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Leaves out createTime.
        return "BindDeviceInfo{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", mac='" + mac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", lastConnTime=" + lastConnTime + '\'' +
                ", firmware='" + firmware + '\'' +
                '}';
    }
}
