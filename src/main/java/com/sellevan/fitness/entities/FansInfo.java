/*
 * Holds one fan entry in private fields. The gender getter is the only accessor that changes what
 * it returns.
 */
package com.sellevan.fitness.entities;

public class FansInfo extends BaseInfo {
    private String avatarUrl;
    private Boolean follow;
    private Integer gender;
    private String id;
    private String nickName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Boolean getFollow() {
        return follow;
    }

    public Integer getGender() {
        // Maps an unset gender to 0, so callers get 0 instead of null, and setGender(null) also
        // reads back as 0.
        return gender == null ? 0 : gender;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
