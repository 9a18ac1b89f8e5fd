/*
 * Holds the fields of one report as nullable values with getters and setters: type, mac, a start
 * time kept as text, number, duration, calorie, record and remarks. Nothing is validated or parsed
 * when a value is set. toString prints every field on one line.
 */
package com.sellevan.fitness.entities.sport;

import com.sellevan.fitness.entities.BaseInfo;

public class ReportInfo extends BaseInfo {
    Integer calorie;
    Integer duration;
    /**
     * Kept as a plain String; no format is checked when it is set.
     */
    String mac;
    Integer number;
    String record;
    String remarks;
    /**
     * A String here, while RecordInfo keeps startTime as a Long; no conversion happens in this
     * class.
     */
    String startTime;
    Integer type;

    public Integer getCalorie() {
        return this.calorie;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public String getMac() {
        return this.mac;
    }

    public Integer getNumber() {
        return this.number;
    }

    public String getRecord() {
        return this.record;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public Integer getType() {
        return this.type;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // startTime is printed without quotes although it is a String, unlike mac, record and
        // remarks; an empty value shows as startTime= with nothing after it.
        return "ReportInfo{type=" + this.type + ", mac='" + this.mac + '\'' + ", startTime=" + this.startTime + ", number=" + this.number + ", duration=" + this.duration + ", calorie=" + this.calorie + ", record='" + this.record + '\'' + ", remarks='" + this.remarks + '\'' + '}';
    }
}
