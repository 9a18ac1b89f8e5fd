/*
 * Holds one session report as public fields, each with a plain setter that neither checks nor
 * converts its value, so a caller fills it field by field. It is Serializable and holds only ints
 * and Strings, so it can be written out whole; any field never set reads as zero, or null for the
 * strings.
 */
package com.sellevan.fitness.bean;

import java.io.Serializable;

/**
 * One finished session as reported to the backend (POST api/report): calorie in thousandths,
 * duration in seconds, startTime "yyyy-MM-dd HH:mm:ss".
 */
public class ReportInfo implements Serializable {
    public int type;
    public int calorie;
    public int duration;
    public String mac;
    /**
     * Kept as text, so matching the format in the class comment is up to the caller.
     */
    public String startTime;
    public int number;
    public int height;
    public String activityId;

    public void setType(int type) {
        this.type = type;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
