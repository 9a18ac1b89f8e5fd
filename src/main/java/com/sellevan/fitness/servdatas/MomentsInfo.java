/*
 * Holds one post-like entry: author name, topic name and type, time, praise and comment counts,
 * and a URL. Most text fields and both counts start with non-empty defaults, so an instance built
 * without setters still reports values, while postor starts null and id, time and topicTypeId
 * start at 0.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

public class MomentsInfo implements Serializable, Cloneable {

    private int id = 0;
    private String userName = "test goods";
    private long time = 0;
    private String topicName = "题目";
    /**
     * topicTypeId and topicType are set independently, and nothing keeps the numeric id and the
     * type text in step.
     */
    private int topicTypeId = 0;
    private String topicType = "健身打卡";
    private int praiseNum = 1000;
    private int commentNum = 2100;
    private boolean isPraised = false;
    private String url = "https://www.baidu.com";
    private String postor;

    public int getCommentNum() {
        return commentNum;
    }

    public int getId() {
        return id;
    }

    public String getPostor() {
        return postor;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * time is a long that starts at 0, and the class fixes no unit for it.
     */
    public long getTime() {
        return time;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicType() {
        return topicType;
    }

    public int getTopicTypeId() {
        return topicTypeId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The flag is read through isPraised and written through setPraised, which gives bean tools a
     * property named praised.
     */
    public boolean isPraised() {
        return isPraised;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostor(String postor) {
        this.postor = postor;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setTopicTypeId(int topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
