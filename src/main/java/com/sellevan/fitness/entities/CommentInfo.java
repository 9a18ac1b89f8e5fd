/*
 * Holds one comment's fields as plain data; only likes and liked have setters, so code can update
 * a comment's like count and state in place.
 */
package com.sellevan.fitness.entities;

/**
 * A comment on a moment.
 */
public class CommentInfo extends BaseInfo {
    /**
     * These boxed fields are null when no value was set, so callers must check before unboxing.
     */
    Integer id, likes;
    Boolean liked;
    String userId, nickName, avatarUrl, content, createTime;

    public Integer getId() {
        return id;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
