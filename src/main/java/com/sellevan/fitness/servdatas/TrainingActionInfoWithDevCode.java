/*
 * Holds one training action as tied to a device: its code and name, a standard value with lower
 * and upper thresholds, the device code and name, a record id, creation and update times as text,
 * and an attached action video, all read and written through plain getters and setters.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

/*********************************************************
 * 训练动作信息
 *********************************************************/
public class TrainingActionInfoWithDevCode implements Serializable, Cloneable {
    private int actionCode;
    private String actionName;
    private int standardValue;
    private String createTime;
    private int thresholdDown;

    private int deviceCode;
    private int thresholdUp;
    private String updateTime;
    private int id;
    private String deviceName;
    private ActionVideo video;

    /**
     * Shallow copy from Object.clone: the strings and the ActionVideo reference are shared with
     * the original, so changing the copy's video object also changes the original's. The class
     * implements Cloneable, so the declared exception is not thrown here.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getActionName() {
        return actionName;
    }

    public int getStandardValue() {
        return standardValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getThresholdDown() {
        return thresholdDown;
    }

    public int getDeviceCode() {
        return deviceCode;
    }

    public int getThresholdUp() {
        return thresholdUp;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Never returns null. When no video has been set, a fresh empty ActionVideo is built on every
     * call and is not stored, so edits to it are lost; use setVideo to keep one.
     */
    public ActionVideo getVideo() {
        if (video == null) {
            return new ActionVideo();
        }
        return video;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setStandardValue(int standardValue) {
        this.standardValue = standardValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setThresholdDown(int thresholdDown) {
        this.thresholdDown = thresholdDown;
    }

    public void setDeviceCode(int deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setThresholdUp(int thresholdUp) {
        this.thresholdUp = thresholdUp;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setVideo(ActionVideo video) {
        this.video = video;
    }
}
