/*
 * Holds one user's entry in a ranking. It stores the position, identity (uid, nick name, avatar
 * URL), the period as year, month and week numbers, and training figures such as calories,
 * duration, maxima and a total with its unit text. Each field has a getter and a setter; the class
 * computes nothing and does not check that rank agrees with any figure.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

public class RankInfo implements Cloneable, Serializable {

    private int calorie;
    private int duration;
    private int id;
    private int maxKg;
    private int maxPower;
    private int maxSpeed;
    private int maxValidKg;
    private int month;
    private int rank;
    private int times;
    /**
     * total is an int and unit is a separate String; nothing in the class ties them together, so
     * callers must set both.
     */
    private int total;
    private int uid;
    private int week;
    private int work;
    private int year;

    private String avatarUrl;
    private String nickName;
    private String unit;

    /**
     * Shallow copy; every field is an int or an immutable String, so the clone is independent of
     * the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getMaxKg() {
        return maxKg;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public int getMaxValidKg() {
        return maxValidKg;
    }

    public int getMonth() {
        return month;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * rank is stored as given; 0 is also its value before setRank is called, so the class cannot
     * tell an unset rank from a rank of 0.
     */
    public int getRank() {
        return rank;
    }

    public int getTimes() {
        return times;
    }

    public int getTotal() {
        return total;
    }

    public int getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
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

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxKg(int maxKg) {
        this.maxKg = maxKg;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxValidKg(int maxValidKg) {
        this.maxValidKg = maxValidKg;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
