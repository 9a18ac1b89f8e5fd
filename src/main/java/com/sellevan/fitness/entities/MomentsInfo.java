/*
 * Holds one moment post: ids, author and topic details, text, counters and a list of CoverlInfo
 * attachments. It also carries three extra values with their own setters. getCoverInfo is the only
 * method with logic, reading an attachment by position with a bounds check. posInList, expanded
 * and showDelete keep their defaults of null, false and false until set.
 */
package com.sellevan.fitness.entities;

import java.util.List;

public class MomentsInfo extends BaseInfo {
    Integer id;
    Integer topicId;
    String topicName;
    String userId;
    String nickName;
    /**
     * Both are Boolean and null until set, so callers that unbox them must check for null first.
     */
    Boolean liked, follow;

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }

    public Boolean getFollow() {
        return follow;
    }

    String content;
    Integer likes;
    Integer comments;
    String createTime;
    List<CoverlInfo> attachments;
    String avatarUrl;

    /**
     * Starts null, so a caller can tell an unset position from position 0.
     */
    Integer posInList = null;

    public Integer getPosInList() {
        return posInList;
    }

    public void setPosInList(Integer posInList) {
        this.posInList = posInList;
    }

    boolean expanded = false;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CoverlInfo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<CoverlInfo> attachments) {
        this.attachments = attachments;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public CoverlInfo getCoverInfo(int index) {
        // Returns null when attachments is null or the index is past the end. With three
        // attachments, index 2 gives the third one and index 3 gives null. A negative index passes
        // the size test and reaches List.get, which throws IndexOutOfBoundsException, so the index
        // must be zero or more.
        if (attachments != null && attachments.size() > index)
            return attachments.get(index);
        return null;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Defaults to false and changes only through setShowDelete.
     */
    boolean showDelete = false;

    public void setShowDelete(boolean show) {
        showDelete = show;
    }

    public boolean isShowDelete() {
        return showDelete;
    }
}
