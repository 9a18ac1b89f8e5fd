/*
 * Mutable snapshot of one trampoline reading: count, calorie, duration, acceleration, speed,
 * height, frequency and a timestamp, all set and read through plain accessors.
 * TrampolineRecordInfo collects these snapshots in its list.
 */
package com.sellevan.fitness.devdatas;

public class TrampolineRealTimeData {

    private int count;          //测试次数
    private float calorie;      //卡路里
    private long duration;      //持续时间
    private int accelerate;     //加速度
    private int speed;          //速度
    private int height;         //高度
    private int freq;         //频率
    /**
     * Set to the wall-clock time in milliseconds when the object is created. A snapshot built
     * ahead of time keeps that instant until setDate overwrites it.
     */
    private long date = System.currentTimeMillis();          //日期

    public int getAccelerate() {
        return accelerate;
    }

    public float getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public int getFreq() {
        return freq;
    }

    public int getHeight() {
        return height;
    }

    public int getSpeed() {
        return speed;
    }

    public void setAccelerate(int accelerate) {
        this.accelerate = accelerate;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
