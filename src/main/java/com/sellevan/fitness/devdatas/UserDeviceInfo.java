/*
 * Serializable, cloneable record of one device bound to a user. It holds integer ids for the row,
 * the device and the user; names, MAC, owner, remarks, cover, dates and last connection as
 * strings; and a nested DeviceDetailInfo and DeviceCodeInfo. Fields change only through plain
 * setters, and type starts at 200 until a value is assigned.
 */
package com.sellevan.fitness.devdatas;

import com.sellevan.fitness.servdatas.DeviceCodeInfo;

import java.io.Serializable;

public class UserDeviceInfo implements Serializable, Cloneable{

    private String createTime;//创建时间
    private String devCover;
    private String devDate;
    /**
     * device and deviceCode start null and stay null unless set, so nested reads must check them
     * first.
     */
    private DeviceDetailInfo device;
    private DeviceCodeInfo deviceCode;
    /**
     * deviceId, id and uid each default to 0, so a 0 cannot be told apart from an unset value.
     */
    private int deviceId;
    private String deviceName;//设备名称
    private int id;
    private String lastConn;
    private String mac;//Mac地址
    private String owner;
    private String remarks;
    private int uid;
    private int type = 200;
    private String updateTime;//更新时间

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDevCover() {
        return devCover;
    }

    public String getDevDate() {
        return devDate;
    }

    public DeviceDetailInfo getDevice() {
        return device;
    }

    public DeviceCodeInfo getDeviceCode() {
        return deviceCode;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getId() {
        return id;
    }

    public String getLastConn() {
        return lastConn;
    }

    public String getMac() {
        return mac;
    }

    public String getOwner() {
        return owner;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevCover(String devCover) {
        this.devCover = devCover;
    }

    public void setDevDate(String devDate) {
        this.devDate = devDate;
    }

    public void setDevice(DeviceDetailInfo device) {
        this.device = device;
    }

    public void setDeviceCode(DeviceCodeInfo deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastConn(String lastConn) {
        this.lastConn = lastConn;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
