/*
 * Holds one history record of a user's training figures, keyed by uid, by a date string and by
 * separate year, month, week and day numbers. Each field has a getter and a setter, and no logic
 * links the fields, so nothing keeps date consistent with year, month, week and day.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

public class HistoryRecordInfo implements Serializable, Cloneable {

    /**
     * Every int field stays 0 until its setter runs, and no setter checks range or sign.
     */
    private int calorie;
    private String date;
    private int day;
    private int duration;
    private int maxKg;
    private int maxPower;
    private int maxValidKg;
    private int month;
    private int times;
    private int totalKg;
    private int uid;
    private int week;
    private int work;
    private int year;

    /**
     * Shallow copy from Object.clone; the class has only ints and one String, so the copy is fully
     * independent of the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCalorie() {
        return calorie;
    }

    /**
     * date is the only reference field and stays null until setDate is called.
     */
    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getDuration() {
        return duration;
    }

    public int getMaxKg() {
        return maxKg;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public int getMaxValidKg() {
        return maxValidKg;
    }

    public int getMonth() {
        return month;
    }

    public int getTimes() {
        return times;
    }

    public int getTotalKg() {
        return totalKg;
    }

    public int getUid() {
        return uid;
    }

    public int getWeek() {
        return week;
    }

    public int getWork() {
        return work;
    }

    public int getYear() {
        return year;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMaxKg(int maxKg) {
        this.maxKg = maxKg;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxValidKg(int maxValidKg) {
        this.maxValidKg = maxValidKg;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotalKg(int totalKg) {
        this.totalKg = totalKg;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
