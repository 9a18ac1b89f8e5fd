/*
 * Models a system training plan: identity and display fields, a cover, a period, and its
 * per-course entries. Those entries are held three ways: as a flat list, grouped by day number and
 * grouped by date string. The three collections are set independently through their own setters,
 * and nothing in the class derives the maps from the list or keeps them in step. AdditionalProp is
 * a plain nested holder for one plan entry and, unlike the outer class, does not extend BaseBean.
 */
package com.sellevan.fitness.bean;

import java.util.List;
import java.util.Map;

import unnamed.BaseBean;

/**
 * 系统计划
 */
public class PlanSysBean extends BaseBean<PlanSysBean> {

    public Integer id;
    public String name;
    public Integer type;
    /**
     * progress is a string rather than a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    public String progress; //完成比例
    /**
     * Despite its name, coverUrl is a CoverInfo object, not a URL string.
     */
    public CoverInfo coverUrl;
    public String intro;
    public Integer period;
    public Integer orders;
    public List<AdditionalProp> list;
    /**
     * planDetailsByDay is keyed by Integer day, while planDetailsByDate is keyed by String date.
     * Either map may be null until set. The getters return the stored maps themselves, so edits
     * made through them change this bean.
     */
    public Map<Integer, List<AdditionalProp>> planDetailsByDay;
    public Map<String, List<AdditionalProp>> planDetailsByDate;

    public CoverInfo getCoverUrl() {
        return coverUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public List<AdditionalProp> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public Integer getOrders() {
        return orders;
    }

    public Integer getPeriod() {
        return period;
    }

    public Map<String, List<AdditionalProp>> getPlanDetailsByDate() {
        return planDetailsByDate;
    }

    public Map<Integer, List<AdditionalProp>> getPlanDetailsByDay() {
        return planDetailsByDay;
    }

    public String getProgress() {
        return progress;
    }

    public Integer getType() {
        return type;
    }

    public void setCoverUrl(CoverInfo coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setList(List<AdditionalProp> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setPlanDetailsByDate(Map<String, List<AdditionalProp>> planDetailsByDate) {
        this.planDetailsByDate = planDetailsByDate;
    }

    public void setPlanDetailsByDay(Map<Integer, List<AdditionalProp>> planDetailsByDay) {
        this.planDetailsByDay = planDetailsByDay;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created without an outer PlanSysBean. planId links an entry to
     * its plan by id, not by reference.
     */
    public static class AdditionalProp {

        /**
         * 课程封面
         */
        public CoverInfo courseCoverUrl;
        /**
         * 课程id
         */
        public Integer courseId;
        /**
         * 课程名称
         */
        public String courseName;
        /**
         * daynum and days are separate boxed fields. This class sets no relation between them, and
         * either may be null.
         */
        public Integer daynum;
        public Integer days;
        public Integer id;
        /**
         * planDate is stored as text, with no format check here.
         */
        public String planDate;
        /**
         * 计划id
         */
        public Integer planId;
        public Integer status;


        public CoverInfo getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public Integer getDaynum() {
            return daynum;
        }

        public Integer getDays() {
            return days;
        }

        public Integer getId() {
            return id;
        }

        public String getPlanDate() {
            return planDate;
        }

        public Integer getPlanId() {
            return planId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setCourseCoverUrl(CoverInfo courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public void setCourseId(Integer courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setDaynum(Integer daynum) {
            this.daynum = daynum;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public void setPlanId(Integer planId) {
            this.planId = planId;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
