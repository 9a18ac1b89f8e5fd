/*
 * Holds a month's summary: a day count and two lists of day strings, split into completed and
 * uncompleted. Nothing here checks that the lists match days in size or are disjoint, and both may
 * be null.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

public class PlanTargetMonthBean extends BaseBean<PlanTargetMonthBean> {
    public List<String> completedDays;
    public int days;
    public List<String> unCompletedDays;

    public List<String> getCompletedDays() {
        return completedDays;
    }

    public int getDays() {
        return days;
    }

    public List<String> getUnCompletedDays() {
        return unCompletedDays;
    }

    public void setCompletedDays(List<String> completedDays) {
        this.completedDays = completedDays;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setUnCompletedDays(List<String> unCompletedDays) {
        this.unCompletedDays = unCompletedDays;
    }
}
