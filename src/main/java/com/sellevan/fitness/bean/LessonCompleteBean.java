/*
 * Holds a course's completion and engagement counts beside its id and course id. The getters and
 * setters do no checks and send no change notifications.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class LessonCompleteBean extends BaseBean<LessonCompleteBean> {
    /**
     * id and courseId are strings and stay null until set.
     */
    public String id;
    public String courseId;
    /**
     * The int counters start at 0, so a count that was never set reads the same as a real zero.
     */
    public int completedTimes;
    public int completedUser;
    public int viewCount;
    public int learnCount;
    public int favCount;

    public int getCompletedTimes() {
        return completedTimes;
    }

    public int getCompletedUser() {
        return completedUser;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getFavCount() {
        return favCount;
    }

    public String getId() {
        return id;
    }

    public int getLearnCount() {
        return learnCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setCompletedTimes(int completedTimes) {
        this.completedTimes = completedTimes;
    }

    public void setCompletedUser(int completedUser) {
        this.completedUser = completedUser;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearnCount(int learnCount) {
        this.learnCount = learnCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
