/*
 * Holds one activity record as plain fields with getters and setters. Four schedule fields keep
 * the text given to their setters and become Date objects only when read. Each of those getters
 * calls TimeFormatter.parse with an hour-precision pattern, so every read parses again and nothing
 * is cached. A fixed drawable resource id comes with every instance as its placeholder. toString
 * prints the stored time text and leaves out the placeholder and the signed flag.
 */
package com.sellevan.fitness.entities;

import com.alibaba.fastjson.JSONObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.utils.TimeFormatter;

import java.util.Date;
import java.util.List;

public class ActivityInfo extends BaseInfo {
    /**
     * Final and set from the R drawable id when the instance is built, so every instance returns
     * the same value and no setter can change it.
     */
    private final int placeHolder = R.drawable.activity_placeholder;
    Integer id, top, sort, status, minAge, maxAge, needAddress, maxUsers, amount;
    Integer type;
    String name, startTime, endTime, rules, award, remarks, signStartTime, signEndTime;
    /**
     * Starts null, not empty. The getter returns null until the setter has run, and the setter
     * keeps the list reference it is given.
     */
    List<CoverlInfo> coverImages = null;
    List<JSONObject> detailImages = null;
    List<JSONObject> medals = null;
    /**
     * Null means the value was never set. A caller that unboxes isSigned() into a boolean gets a
     * NullPointerException in that case.
     */
    Boolean isSigned = null;

    public ActivityInfo() {
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getAward() {
        return award;
    }

    public List<CoverlInfo> getCoverImages() {
        return coverImages;
    }

    public List<JSONObject> getDetailImages() {
        return detailImages;
    }

    public Date getEndTime() {
        // Parses on each call with a year-month-day pattern followed by a two-digit hour, so the
        // stored text must begin in that shape. The other three time getters use the same pattern.
        return TimeFormatter.parse(endTime, "yyyy-MM-dd HH");
    }

    public Integer getId() {
        return id;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public Integer getMaxUsers() {
        return maxUsers;
    }

    public List<JSONObject> getMedals() {
        return medals;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public String getName() {
        return name;
    }

    public Integer getNeedAddress() {
        return needAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRules() {
        return rules;
    }

    public Date getSignEndTime() {
        return TimeFormatter.parse(signEndTime, "yyyy-MM-dd HH");
    }

    public Date getSignStartTime() {
        return TimeFormatter.parse(signStartTime, "yyyy-MM-dd HH");
    }

    public Integer getSort() {
        return sort;
    }

    public Date getStartTime() {
        return TimeFormatter.parse(startTime, "yyyy-MM-dd HH");
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTop() {
        return top;
    }

    public Integer getType() {
        return type;
    }

    public Boolean isSigned() {
        return isSigned;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setCoverImages(List<CoverlInfo> coverImages) {
        this.coverImages = coverImages;
    }

    public void setDetailImages(List<JSONObject> detailImages) {
        this.detailImages = detailImages;
    }

    /**
     * Takes raw text while getEndTime returns a Date, so the two types differ. The text is not
     * checked here, only when it is read.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxUsers(Integer maxUsers) {
        this.maxUsers = maxUsers;
    }

    public void setMedals(List<JSONObject> medals) {
        this.medals = medals;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedAddress(Integer needAddress) {
        this.needAddress = needAddress;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public void setSigned(Boolean isSigned) {
        this.isSigned = isSigned;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the time fields as stored text rather than as parsed dates.
        return "ActivityInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", top=" + top +
                ", type=" + type +
                ", sort=" + sort +
                ", status=" + status +
                ", minAge=" + minAge +
                ", maxAge=" + maxAge +
                ", needAddress=" + needAddress +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", signStartTime=" + signStartTime +
                ", signEndTime=" + signEndTime +
                ", rules='" + rules + '\'' +
                ", award='" + award + '\'' +
                ", maxUsers=" + maxUsers +
                ", amount=" + amount +
                ", coverImages=" + coverImages +
                ", detailImages=" + detailImages +
                ", medals=" + medals +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
