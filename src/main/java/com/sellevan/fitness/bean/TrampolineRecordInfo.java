/*
 * Accumulates one training's running totals in public fields. addCalorie and addHeight sum into
 * their totals, while the setters overwrite begin, count, duration and pause time, and addData
 * appends landing samples. clear zeroes every number and empties the sample list in place, so one
 * instance can be reused for the next training.
 */
package com.sellevan.fitness.bean;

import com.sellevan.fitness.devdatas.TrampolineRealTimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Running totals of the current training: calories, jumps, total height, time, and the real-time
 * samples taken at each landing.
 */
public class TrampolineRecordInfo {
    public long begin;
    public float calorie;
    public int count;
    public int height;
    public long duration;
    public long pauseSec;
    /**
     * The class never replaces this list and only empties it, so getDatas returns the live list
     * that later adds and clears change.
     */
    public List<TrampolineRealTimeData> datas = new ArrayList<>();

    public void addCalorie(float cal) {
        calorie += cal;
    }

    public void addHeight(int h) {
        height += h;
    }

    public void addData(TrampolineRealTimeData data) {
        if (data != null) {
            datas.add(data);
        }
    }

    public void clear() {
        begin = 0;
        calorie = 0;
        count = 0;
        height = 0;
        duration = 0;
        pauseSec = 0;
        datas.clear();
    }

    public float getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public List<TrampolineRealTimeData> getDatas() {
        return datas;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPauseSec(long pauseSec) {
        this.pauseSec = pauseSec;
    }
}
