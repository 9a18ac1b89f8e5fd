/*
 * Holds one training record: calorie, count and duration as ints, and create time, date, mac and
 * remarks as strings. It has only getters and setters, so the ints read 0 and the strings read
 * null until they are set.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

public class ServRecordInfo implements Serializable, Cloneable {

    private int calorie;
    private int count;
    private String createTime;
    private String date;
    private int duration;
    /**
     * mac is stored as given, and no format is checked.
     */
    private String mac;
    private String remarks;

    public int getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public String getMac() {
        return mac;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
