/*
 * Holds one activity record: sign-up and run times as strings, age and user limits, award and
 * image data, plus a local sign-up state. Raw integer codes are kept as they arrive and
 * interpreted on read: needAddress becomes a boolean, and status becomes an ActivityStatus value
 * or a localized label through the same mapping of 0, 1 and any other code. The name field can be
 * reached through getName/setName and also through getTitle/setTitle. Image URLs are read from the
 * AcImageInfo list either as a filtered list or as just the first one.
 */
package com.sellevan.fitness.servdatas;

import android.content.Context;

import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.utils.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesInfo  implements Cloneable, Serializable {

    private int amount;
    private String award;
    private String createTime;
    private String endTime;
    private int id;
    private String img;
    private int maxAge;
    private int maxUsers;
    private String medal;
    private int minAge;
    private String name;
    // 备注信息
    private String remarks;
    // 活动规则
    private String rules;
    private String signEndTime;
    private String signStartTime;
    private String startTime;
    private int status;
    private int type;
    private String updateTime;

    /**
     * Raw flag; getNeedAddress reads any nonzero value, such as 1 or -1, as true and only 0 as
     * false.
     */
    private int needAddress;

    // 是否已报名，
    private AppConfig.SignedState isSigned = AppConfig.SignedState.UNKNOWN;

    private List<AcImageInfo> images;

    private List<Object> medals;

    public boolean getNeedAddress(){
        return needAddress != 0;
    }

    /**
     * Shallow copy: the clone gets the same images and medals List objects, so adding or removing
     * entries through one instance shows up in the other.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getAmount() {
        return amount;
    }

    public String getAward() {
        return award;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public String getMedal() {
        return medal;
    }

    public int getMinAge() {
        return minAge;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRules() {
        return rules;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public String getSignStartTime() {
        return signStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the raw status code; getStatus and getStatusString interpret the same field.
     */
    public int getState() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedAddress(int needAddress) {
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * setState and setStatus both write the same status field, so whichever is called last wins.
     */
    public void setState(int state) {
        this.status = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Alias of setName; getTitle and getName read the same field.
     */
    public void setTitle(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<AcImageInfo> getImages() {
        return images;
    }

    public void setImages(List<AcImageInfo> images) {
        this.images = images;
    }

    /**
     * Builds a new list on each call and never returns null. A null image list gives an empty
     * result, and entries whose URL UserUtils.isEmpty flags are skipped while order is kept. For
     * example, images A, B and C, where B's URL is flagged, give A's URL followed by C's.
     */
    public List<String> getUrls() {
        List<String> ret = new ArrayList<>();
        if (getImages() != null) {
            for (int i = 0; i < getImages().size(); i++) {
                String url = getImages().get(i).getUrl();
                if (!UserUtils.isEmpty(url)) {
                    ret.add(url);
                }
            }
        }
        return ret;
    }

    /**
     * Returns the first image's URL, or null when the list is null or empty, because any exception
     * from the lookup is caught and discarded. Unlike getUrls, it does not skip a URL that
     * UserUtils.isEmpty would flag.
     */
    public String getUrl() {
        String url = null;
        try {
            url = getImages().get(0).getUrl();
        } catch (Exception e) {

        }
        return url;
    }

    public String getTitle() {
        return name;
    }

    public void setIsSigned(AppConfig.SignedState isSigned) {
        this.isSigned = isSigned;
    }

    /**
     * Holds UNKNOWN until setIsSigned is called; the class only stores and returns this value.
     */
    public AppConfig.SignedState getIsSigned() {
        return isSigned;
    }

    public void setMedals(List<Object> medals) {
        this.medals = medals;
    }

    public List<Object> getMedals() {
        return medals;
    }

    /**
     * Maps 0 to NOT_STARTED and 1 to STARTED; every other code, negative ones included, falls to
     * ENDED, so status 2 and status -1 both read as ended.
     */
    public AppConfig.ActivityStatus getStatus() {
        switch (status) {
            case 0:
                return AppConfig.ActivityStatus.NOT_STARTED;
            case 1:
                return AppConfig.ActivityStatus.STARTED;
            default:
                return AppConfig.ActivityStatus.ENDED;
        }
    }

    /**
     * Returns an empty string when context is null. Otherwise it starts from the ended label and
     * overwrites it for codes 0 and 1, matching getStatus case for case, so a status of 5 yields
     * the ended string.
     */
    public String getStatusString(Context context) {
        if (context == null) {
            return "";
        }
        String status = context.getString(R.string.activity_state_ended);
        switch (this.status) {
            case 0:
                status = context.getString(R.string.activity_state_not_started);
                break;
            case 1:
                status = context.getString(R.string.activity_state_started);
                break;
            default:
                break;
        }
        return status;
    }
}
