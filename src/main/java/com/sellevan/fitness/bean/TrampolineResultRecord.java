/*
 * Carries one finished training's result as public fields with plain getters and setters that
 * neither check nor convert values. It is Serializable and holds only primitives and a String, so
 * it can be written out whole; fields left unset read as zero, or null for activityId.
 */
package com.sellevan.fitness.bean;

import java.io.Serializable;

/** Result of one training: mode and its value, jumps, calories, total height, duration in ms. */
public class TrampolineResultRecord implements Serializable {
    public int mode;
    public int modeValue;
    public int count;
    public int maxY;
    public float calorie;
    public int height;
    public long duration;
    public String activityId;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeValue(int modeValue) {
        this.modeValue = modeValue;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * maxY has a setter but no getter, so it is read only through the public field.
     */
    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
