/*
 * Holds one record as nullable fields with accessors: id, owning user id, type, start time,
 * duration, number, times, calorie, remarks and a date string. Nothing links the fields; dateStr
 * is stored apart from startTime and is not derived from it here. toString prints every field on
 * one line except remarks.
 */
package com.sellevan.fitness.entities.sport;

import com.sellevan.fitness.entities.BaseInfo;

public class RecordInfo extends BaseInfo {
    Integer calorie;
    String id;
    Integer number;
    /**
     * The explicit null initializers match the Java default, so remarks and dateStr start null
     * like every other field.
     */
    String remarks = null;
    String dateStr = null;
    Integer duration;
    /**
     * A Long here, while ReportInfo keeps startTime as a String, so code moving values between the
     * two must convert.
     */
    Long startTime;
    Integer times;
    Integer type;
    String userId;

    public Integer getCalorie() {
        return this.calorie;
    }

    public String getDateStr() {
        return this.dateStr;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public Integer getNumber() {
        return this.number;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public Integer getTimes() {
        return this.times;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // type and startTime are wrapped in single quotes even though they are numbers, so type 3
        // prints as type='3'; remarks is left out entirely.
        return "RecordInfo{id='" + this.id + '\'' + ", userId='" + this.userId + '\'' + ", number=" + this.number + ", duration=" + this.duration + ", calorie=" + this.calorie + ", times=" + this.times + ", dateStr='" + this.dateStr + '\'' + ", type='" + this.type + '\'' + ", startTime='" + this.startTime + '\'' + '}';
    }
}
