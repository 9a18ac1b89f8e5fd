/*
 * Serializable, cloneable record of one device's details, all held as strings with plain
 * accessors: activation time and flag, code, creation time, MAC, remarks and uuid.
 */
package com.sellevan.fitness.devdatas;

import java.io.Serializable;

public class DeviceDetailInfo implements Serializable, Cloneable{

    private String activateTime;//激活时间
    /**
     * Held as a String rather than a boolean, so callers compare text values to read it.
     */
    private String activated;
    private String code;
    private String createTime;//创建时间
    private String mac;//Mac地址
    private String remarks;
    private String uuid;//编码

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getActivateTime() {
        return activateTime;
    }

    public String getActivated() {
        return activated;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMac() {
        return mac;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUuid() {
        return uuid;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
