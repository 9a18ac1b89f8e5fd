/*
 * Holds one reminder setting: an id, a userId, a remindTime string and seven int fields named fri,
 * mon, sat, sun, thu, tue and wen; every setter only assigns, with no notification or check.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class UserRemindBean extends BaseBean<UserRemindBean> {
    /**
     * The seven int fields have no range check, so any int, not just 0 or 1, is stored as given.
     */
    public int fri;
    public int id;
    public int mon;
    /**
     * remindTime is a free string; nothing here parses it or checks its format.
     */
    public String remindTime;
    public int sat;
    public int sun;
    public int thu;
    public int tue;
    public int userId;
    public int wen;

    public int getFri() {
        return fri;
    }

    public int getId() {
        return id;
    }

    public int getMon() {
        return mon;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getSat() {
        return sat;
    }

    public int getSun() {
        return sun;
    }

    public int getThu() {
        return thu;
    }

    public int getTue() {
        return tue;
    }

    public int getUserId() {
        return userId;
    }

    public int getWen() {
        return wen;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public void setThu(int thu) {
        this.thu = thu;
    }

    public void setTue(int tue) {
        this.tue = tue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWen(int wen) {
        this.wen = wen;
    }
}
