/*
 * Serializable summary of one result: distance, average power, calorie, match count, duration,
 * type and maxY. It also holds three optional series, for power, speed and resistance. Each series
 * is a HashMap from a Long key to an Integer sample; all three start null and are filled only
 * through their setters.
 */
package com.sellevan.fitness.devdatas;

import java.io.Serializable;
import java.util.HashMap;

public class ResultRecord implements Serializable{

    private int distance;
    private int average_power;
    private float calorie;
    private int match_count;//参与比赛的数量
    private int duration;
    private int type;
    private int maxY;
    /**
     * The getters return the map itself, not a copy, so edits made by a caller change this record.
     * Callers must check for null before reading.
     */
    private HashMap<Long, Integer> mPowerRecord = null;
    /**
     * HashMap keeps no key order, so code that needs the samples in key order has to sort the Long
     * keys itself.
     */
    private HashMap<Long, Integer> mSpeedRecord = null;
    private HashMap<Long, Integer> mResistanceRecord = null;

    public int getAverage_power() {
        return average_power;
    }

    public float getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getMatch_count() {
        return match_count;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getType() {
        return type;
    }

    public HashMap<Long, Integer> getmPowerRecord() {
        return mPowerRecord;
    }

    public HashMap<Long, Integer> getmResistanceRecord() {
        return mResistanceRecord;
    }

    public HashMap<Long, Integer> getmSpeedRecord() {
        return mSpeedRecord;
    }

    public void setAverage_power(int average_power) {
        this.average_power = average_power;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMatch_count(int match_count) {
        this.match_count = match_count;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmPowerRecord(HashMap<Long, Integer> mPowerRecord) {
        this.mPowerRecord = mPowerRecord;
    }

    public void setmResistanceRecord(HashMap<Long, Integer> mResistanceRecord) {
        this.mResistanceRecord = mResistanceRecord;
    }

    public void setmSpeedRecord(HashMap<Long, Integer> mSpeedRecord) {
        this.mSpeedRecord = mSpeedRecord;
    }
}
