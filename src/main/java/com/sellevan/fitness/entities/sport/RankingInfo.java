/*
 * Carries one ranking entry: a user id, nickname, avatar link, value, rank, sort and type. All are
 * nullable boxed or String fields, set and read through accessors. toString renders them on one
 * line, in an order that differs from the declarations.
 */
package com.sellevan.fitness.entities.sport;

import com.sellevan.fitness.entities.BaseInfo;

public class RankingInfo extends BaseInfo {
    String avatarUrl;
    String nickName;
    Integer rank;
    Integer sort;
    Integer type;
    String userId;
    /**
     * Boxed, so an unset value is null, and unboxing it in arithmetic throws NullPointerException.
     */
    Integer value;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public Integer getRank() {
        return this.rank;
    }

    public Integer getSort() {
        return this.sort;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public Integer getValue() {
        return this.value;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints type, sort, userId, nickName, avatarUrl, value, rank; String fields are quoted,
        // so a null nickname prints as nickName='null'.
        return "RankingInfo{type=" + this.type + ", sort=" + this.sort + ", userId='" + this.userId + '\'' + ", nickName='" + this.nickName + '\'' + ", avatarUrl='" + this.avatarUrl + '\'' + ", value=" + this.value + ", rank=" + this.rank + '}';
    }
}
