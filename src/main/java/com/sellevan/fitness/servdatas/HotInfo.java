/*
 * Holds one post-like entry with author name, topic, time, URL, and praise and comment counts as
 * settable fields. A new instance already reports non-empty defaults for user name, topic name,
 * counts and URL, while postor starts null and time and id start at 0.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

public class HotInfo  implements Serializable, Cloneable{

    private int id = 0;
    private String userName = "test goods";
    private long time = 0;
    private String topicName = "题目";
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
     * time is a long that starts at 0; the class fixes no unit for it.
     */
    public long getTime() {
        return time;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The boolean getter is isPraised and the setter is setPraised, so bean-style tools see a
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
