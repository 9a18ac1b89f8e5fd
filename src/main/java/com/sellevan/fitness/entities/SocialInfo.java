/*
 * Holds four social counts and a gender as private primitive ints, each changed only through its
 * setter.
 */
package com.sellevan.fitness.entities;

public class SocialInfo extends BaseInfo {
    /**
     * Primitive ints, so each reads 0 until set and is never null, unlike the Integer fields of
     * the other entities.
     */
    private int fans, follows, gender, likedNo;

    public int getFans() {
        return fans;
    }

    public int getFollows() {
        return follows;
    }

    public int getGender() {
        return gender;
    }

    public int getLikedNo() {
        return likedNo;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLikedNo(int likedNo) {
        this.likedNo = likedNo;
    }

}
