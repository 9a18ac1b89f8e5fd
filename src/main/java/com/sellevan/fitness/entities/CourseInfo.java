/*
 * Holds one course record. Integer counts and settings read null until set, alongside text fields,
 * a list of CoverlInfo covers and two Boolean flags. The flags start false rather than null, so an
 * instance whose flags were never set still unboxes without error.
 */
package com.sellevan.fitness.entities;

import java.util.List;

public class CourseInfo extends BaseInfo {
    Integer id, type, level, duration, lessons, learnCount, favCount;
    String name, info;
    /**
     * Keeps the same list reference the setter receives and is null until set.
     */
    List<CoverlInfo> covers;
    String remarks;
    /**
     * Both default to false. They become null only if a caller passes null to setFav or
     * setLearned, after which unboxing getFav() or getLearned() throws.
     */
    Boolean fav = false, learned = false;

    public List<CoverlInfo> getCovers() {
        return covers;
    }

    public Integer getDuration() {
        return duration;
    }

    public Boolean getFav() {
        return fav;
    }

    public Integer getFavCount() {
        return favCount;
    }

    public Integer getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public Integer getLearnCount() {
        return learnCount;
    }

    public Boolean getLearned() {
        return learned;
    }

    public Integer getLessons() {
        return lessons;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getType() {
        return type;
    }

    public void setCovers(List<CoverlInfo> covers) {
        this.covers = covers;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
    }

    public void setFavCount(Integer favCount) {
        this.favCount = favCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLearnCount(Integer learnCount) {
        this.learnCount = learnCount;
    }

    public void setLearned(Boolean learned) {
        this.learned = learned;
    }

    public void setLessons(Integer lessons) {
        this.lessons = lessons;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists every field, printing covers through the list's own toString.
        return "CourseInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", level=" + level +
                ", duration=" + duration +
                ", lessons=" + lessons +
                ", learnCount=" + learnCount +
                ", favCount=" + favCount +
                ", info='" + info + '\'' +
                ", covers=" + covers + "'" +
                ", fav=" + fav + "'" +
                ", remarks='" + remarks + '\'' +
                ", learned='" + learned + '\'' +
                '}';
    }
}
