/*
 * Describes one course: ids and counts in boxed types that stay null when no value is given,
 * texts, two cover lists and a short video. Only the learn count and the favourite flag have
 * setters, and both tell observers of the change so bound views refresh.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * A lesson or action course with its covers, texts, counters and the user's favourite flag.
 */
public class CourseInfo extends BaseBean<CourseInfo> {
    public Integer id;
    public Integer type;
    public Integer level;
    public Integer lockStatus;
    public Integer duration;
    /**
     * consume alone is a primitive int, reading 0 when absent; the other numbers are Integer, and
     * unboxing a null one throws NullPointerException.
     */
    public int consume;
    public Integer learnCount;
    /**
     * A Boolean, so null differs from false; test it with Boolean.TRUE.equals before branching on
     * it.
     */
    public Boolean fav;
    public String name;
    public String info;
    public String prepare;
    public String recomm;
    public String device;
    public String applyTo;
    public List<CoverInfo> covers;
    public List<CoverInfo> actionSplits;
    public VideoBean videoShort;

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getLockStatus() {
        return lockStatus;
    }

    public Integer getDuration() {
        return duration;
    }

    public int getConsume() {
        return consume;
    }

    public Integer getLearnCount() {
        return learnCount;
    }

    public void setLearnCount(Integer learnCount) {
        this.learnCount = learnCount;
        // Fires after the field is set, so observers read the new count.
        notifyPropertyChanged(40);
    }

    public Boolean getFav() {
        return fav;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
        notifyPropertyChanged(29);
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getPrepare() {
        return prepare;
    }

    public String getRecomm() {
        return recomm;
    }

    public String getDevice() {
        return device;
    }

    public String getApplyTo() {
        return applyTo;
    }

    public List<CoverInfo> getCovers() {
        return covers;
    }

    public List<CoverInfo> getActionSplits() {
        return actionSplits;
    }

    public VideoBean getVideoShort() {
        return videoShort;
    }
}
