/*
 * Holds a user's fitness profile values as ints and strings; no setter notifies and no value is
 * derived from another, so the class only passes values through despite extending BaseBean.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class UserProfileBean  extends BaseBean<UserProfileBean> {

    /**
     * Int fields read as 0 and string fields as null when never set, so a 0 target or achievement
     * cannot be told apart from a missing one.
     */
    public int achievement;
    public String aerobicLevel;
    /**
     * bmi is a String here, unlike the BigDecimal in UserInfo, so it cannot be used in arithmetic
     * without parsing, which this class does not do.
     */
    public String bmi;
    public int courseDays;
    public int courseDuration;
    public String courseLevel;
    public int howFast;
    public int id;
    public String sportAbility;//体能
    public int suggestCalorie;//推荐卡路里
    public int suggestDuration;//推荐时长

    public int target;
    public String waistPower;//核心力量

    public int getAchievement() {
        return achievement;
    }

    public String getAerobicLevel() {
        return aerobicLevel;
    }

    public String getBmi() {
        return bmi;
    }

    public int getCourseDays() {
        return courseDays;
    }

    public int getCourseDuration() {
        return courseDuration;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public int getHowFast() {
        return howFast;
    }

    public int getId() {
        return id;
    }

    public String getSportAbility() {
        return sportAbility;
    }

    public int getSuggestCalorie() {
        return suggestCalorie;
    }

    public int getSuggestDuration() {
        return suggestDuration;
    }

    public int getTarget() {
        return target;
    }

    public String getWaistPower() {
        return waistPower;
    }

    /**
     * Setters only assign and never call notifyPropertyChanged, so a change made here is not
     * announced; callers must read the getters again to see it.
     */
    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public void setAerobicLevel(String aerobicLevel) {
        this.aerobicLevel = aerobicLevel;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setCourseDays(int courseDays) {
        this.courseDays = courseDays;
    }

    public void setCourseDuration(int courseDuration) {
        this.courseDuration = courseDuration;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public void setHowFast(int howFast) {
        this.howFast = howFast;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSportAbility(String sportAbility) {
        this.sportAbility = sportAbility;
    }

    public void setSuggestCalorie(int suggestCalorie) {
        this.suggestCalorie = suggestCalorie;
    }

    public void setSuggestDuration(int suggestDuration) {
        this.suggestDuration = suggestDuration;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setWaistPower(String waistPower) {
        this.waistPower = waistPower;
    }
}
