/*
 * Holds activity totals (calories, duration, steps, counts, streaks) next to their targets and
 * derives three capped percentages from them. Each completion getter computes on every call from
 * the current value and its target. It writes the unclamped result into the matching completion
 * field and returns it capped at 100. Only setCalorie, setCompletion, setDuration and setNumber
 * call notifyPropertyChanged.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class PlanTargetBean extends BaseBean<PlanTargetBean> {

   public int targetNum;
   public int calorie;
   public int times;
   public int number;
   public int duration;
   public int steps;
   public int totalDays;
   public int continuousDays;
   public int totalDuration;
   public int targetCalorie;
   public int targetDuration;
   public int targetStep;
   public int completion;
   public int completionCalories;
   public int completionDuration;
   public int completionSteps;

    public int getCalorie() {
        return calorie;
    }

    public int getCompletion() {
        return completion;
    }

    /**
     * 获取热量进度（百分比，最大100）
     */
    public int getCompletionCalories() {
        // Example: calorie 350 and targetCalorie 500 give 35000 / 500 = 70. Integer division
        // truncates, so 333 of 1000 gives 33. A value of 750 against 500 stores 150 but returns
        // 100.
        int calorie = getCalorie();
        int targetCalorie = getTargetCalorie();
        // A zero target yields 0 instead of dividing by zero. A negative value or target is not
        // clamped from below, so the result can be negative.
        if(targetCalorie == 0){
            completionCalories = 0;
        } else {
            // The product is computed in int, so a calorie value above 21,474,836 overflows before
            // the division.
            completionCalories = (calorie * 100) / targetCalorie;
        }
        return Math.min(completionCalories, 100);
    }

    /**
     * 获取时间进度（百分比，最大100）
     */
    public int getCompletionDuration() {
        int duration = getDuration();
        int targetDuration = getTargetDuration();
        if(targetDuration == 0){
            completionDuration = 0;
        } else {
            // Same rule as calories: duration 45 against targetDuration 30 sets the field to 150
            // and returns 100.
            completionDuration = (duration * 100) / targetDuration;
        }
        return Math.min(completionDuration, 100);
    }

    /**
     * 获取步数进度（百分比，最大100）
     */
    public int getCompletionSteps() {
        int steps = getSteps();
        int targetStep = getTargetStep();
        if(targetStep == 0){
            // A zero targetStep gives 0. For example, 4000 steps against 8000 gives 50.
            completionSteps = 0;
        } else {
            completionSteps = (steps * 100) / targetStep;
        }
        return Math.min(completionSteps, 100);
    }

    public int getContinuousDays() {
        return continuousDays;
    }

    public int getDuration() {
        return duration;
    }

    public int getNumber() {
        return number;
    }

    public int getSteps() {
        return steps;
    }

    public int getTargetCalorie() {
        return targetCalorie;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public int getTimes() {
        return times;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
        notifyPropertyChanged(9);

    }

    public void setCompletion(int completion) {
        this.completion = completion;
        notifyPropertyChanged(15);

    }

    /**
     * Values set through the completion setters last only until the matching getter runs, because
     * each getter overwrites its field.
     */
    public void setCompletionCalories(int completionCalories) {
        this.completionCalories = completionCalories;

    }

    public void setCompletionDuration(int completionDuration) {
        this.completionDuration = completionDuration;

    }

    public void setCompletionSteps(int completionSteps) {
        this.completionSteps = completionSteps;
    }

    public void setContinuousDays(int continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        notifyPropertyChanged(25);

    }

    public void setNumber(int number) {
        this.number = number;
        notifyPropertyChanged(55);
    }

    /**
     * setSteps does not notify, so a change in steps is not announced even though
     * getCompletionSteps depends on it.
     */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTargetCalorie(int targetCalorie) {
        this.targetCalorie = targetCalorie;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
