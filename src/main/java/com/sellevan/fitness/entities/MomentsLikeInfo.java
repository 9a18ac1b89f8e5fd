package com.sellevan.fitness.entities;

/**
 * A user who liked a moment, as its like avatars show them.
 */
public class MomentsLikeInfo extends BaseInfo {
    String userId, nickName, avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
