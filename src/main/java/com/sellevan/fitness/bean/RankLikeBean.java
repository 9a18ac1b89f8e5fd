/*
 * Holds a single like count, read and written through plain accessors, defaulting to 0.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * 点赞数量
 */
public class RankLikeBean extends BaseBean<RankLikeBean> {
    public int likes;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
