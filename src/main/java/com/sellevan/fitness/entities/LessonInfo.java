/*
 * Groups a lesson number and duration with its list of LessonDetailInfo steps and a learned flag.
 */
package com.sellevan.fitness.entities;

import java.util.ArrayList;

public class LessonInfo extends BaseInfo {
    Integer lesson, duration;
    /**
     * Declared as ArrayList rather than List, and null until setLessons runs.
     */
    ArrayList<LessonDetailInfo> lessons;
    /**
     * Primitive boolean, so it reads false until setLearned(true) and is never null.
     */
    boolean learned;

    public Integer getDuration() {
        return duration;
    }

    public Integer getLesson() {
        return lesson;
    }

    public ArrayList<LessonDetailInfo> getLessons() {
        return lessons;
    }

    public boolean isLearned() {
        return learned;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public void setLesson(Integer lesson) {
        this.lesson = lesson;
    }

    public void setLessons(ArrayList<LessonDetailInfo> lessons) {
        this.lessons = lessons;
    }
}
