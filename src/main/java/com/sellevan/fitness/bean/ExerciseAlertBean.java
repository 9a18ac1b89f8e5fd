package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * One day of the exercise reminder week: its date and weekday texts and whether it is chosen.
 */
public class ExerciseAlertBean extends BaseBean<ExerciseAlertBean> {
    public String dayDate;
    public String dayWeek;
    public Boolean setting;

    public String getDayDate() {
        return dayDate;
    }

    public String getDayWeek() {
        return dayWeek;
    }

    /**
     * null when unset; it reads as neither chosen nor not chosen.
     */
    public Boolean getSetting() {
        return setting;
    }

    /**
     * Notifies bound views, so the day's mark follows the choice.
     */
    public void setSetting(Boolean setting) {
        this.setting = setting;
        notifyPropertyChanged(64);
    }
}
