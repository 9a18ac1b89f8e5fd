/*
 * Serializable final result of a trampoline run: calorie, mode, a mode value, duration, maxY and
 * result count. Every field starts at zero except mode.
 */
package com.sellevan.fitness.devdatas;

import com.sellevan.fitness.config.AppConfig;

import java.io.Serializable;

public class TrampolineResultRecord implements Serializable{

    private float calorie = 0;//卡路里
    /**
     * The mode is stored as an enum ordinal, so it starts as FREE's ordinal. Its meaning depends
     * on the declaration order of AppConfig.ChargeType, and reordering those constants changes how
     * stored values read back.
     */
    private int mode = AppConfig.ChargeType.FREE.ordinal();//模式
    private int modeValue = 0;//运动时长 or 运动次数
    private long duration = 0;//时长
    private int maxY = 0;
    private int count = 0;//结果次数

    public float getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getMode() {
        return mode;
    }

    public int getModeValue() {
        return modeValue;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeValue(int modeValue) {
        this.modeValue = modeValue;
    }
}
