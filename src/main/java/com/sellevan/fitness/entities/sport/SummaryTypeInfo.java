/*
 * Holds summary figures for one type, tied to an id and a user id: duration, calorie, times,
 * number and remarks. It has getters, setters and a one-line toString. It carries the same fields
 * as RecordInfo minus startTime and dateStr, and none of its values are derived or checked here.
 */
package com.sellevan.fitness.entities.sport;

import com.sellevan.fitness.entities.BaseInfo;

public class SummaryTypeInfo extends BaseInfo {
    Integer calorie;
    Integer duration;
    /**
     * id and userId are Strings while type and the figures are Integer, matching RecordInfo.
     */
    String id;
    Integer number;
    String remarks;
    Integer times;
    Integer type;
    String userId;

    public Integer getCalorie() {
        return this.calorie;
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
        // Unlike RecordInfo.toString, type is printed unquoted and remarks is included in single
        // quotes; a null remarks prints as remarks='null'.
        return "SummaryTypeInfo{id='" + this.id + '\'' + ", type=" + this.type + ", userId='" + this.userId + '\'' + ", duration=" + this.duration + ", calorie=" + this.calorie + ", times=" + this.times + ", number=" + this.number + ", remarks='" + this.remarks + '\'' + '}';
    }
}
