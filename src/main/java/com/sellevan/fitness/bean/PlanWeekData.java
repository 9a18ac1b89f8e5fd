/*
 * Wraps a list of PlanDate entries. Each entry carries a date string, integer duration and calorie
 * totals, and a string x stored as given.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

public class PlanWeekData extends BaseBean<PlanWeekData> {


    /**
     * The list is returned as stored, so callers that edit it change this bean.
     */
    public List<PlanDate> list;

    public List<PlanDate> getList() {
        return list;
    }

    public void setList(List<PlanDate> list) {
        this.list = list;
    }

    public static class PlanDate {
        public String planDate;
        /**
         * duration and calorie are primitive ints, so on a new instance they read 0, while
         * planDate and x stay null until set.
         */
        public int duration;
        public int calorie;
        public String x;

        public int getCalorie() {
            return calorie;
        }

        public int getDuration() {
            return duration;
        }

        public String getPlanDate() {
            return planDate;
        }

        public String getX() {
            return x;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public void setX(String x) {
            this.x = x;
        }
    }


}
