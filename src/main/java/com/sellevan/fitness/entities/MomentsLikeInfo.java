package com.sellevan.fitness.entities;

/**
 * A user who liked a moment, as its like avatars show them (read with fastjson, hence the setter).
 */
public class MomentsLikeInfo extends BaseInfo {
    String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
