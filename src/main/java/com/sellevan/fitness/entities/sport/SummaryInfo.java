/*
 * Holds aggregate figures as nullable Integer fields with accessors and a one-line toString:
 * duration, calorie, times, continuous days and total days. Nothing here computes or checks them,
 * so continuousDays is not held to be at most totalDays.
 */
package com.sellevan.fitness.entities.sport;

import com.sellevan.fitness.entities.BaseInfo;

public class SummaryInfo extends BaseInfo {
    Integer calorie;
    Integer continuousDays;
    Integer duration;
    Integer times;
    Integer totalDays;

    public Integer getCalorie() {
        return this.calorie;
    }

    public Integer getContinuousDays() {
        return this.continuousDays;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public Integer getTimes() {
        return this.times;
    }

    public Integer getTotalDays() {
        return this.totalDays;
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }

    public void setContinuousDays(Integer continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    @Override
    public String toString() {
        // Prints duration first, then calorie, times, continuousDays and totalDays; unset fields
        // appear as null.
        return "SummaryInfo{duration=" + this.duration + ", calorie=" + this.calorie + ", times=" + this.times + ", continuousDays=" + this.continuousDays + ", totalDays=" + this.totalDays + '}';
    }
}
