/*
 * Request body for changing user settings. It holds notification flags, a mode flag, search and id
 * values and account strings, and extends BaseRequestBean. Every field is public and also has a
 * plain getter and setter that read or assign it with no checks, so the two ways of access always
 * agree.
 */
package com.sellevan.fitness.bean;

import java.io.Serializable;

import unnamed.BaseRequestBean;

public class UserSettingReqBean extends BaseRequestBean implements Serializable {

    /**
     * The flags use boxed Integer rather than int, so a field that is never set stays null instead
     * of defaulting to 0; code that unboxes them must check for null first.
     */
    public Integer childMode;
    public String code;
    public Integer commentRemind;
    public Integer execRemind;
    public Integer followRemind;
    public Integer id;
    public Integer likeRemind;
    public Integer memoSearch;
    /**
     * mobile, password and code are stored as given, including null or empty; no format or length
     * rule is applied anywhere in this class.
     */
    public String mobile;
    public String password;
    public Integer sysMsg;

    /**
     * Getters return the field itself, so a value assigned directly to the public field is seen
     * here unchanged.
     */
    public Integer getChildMode() {
        return childMode;
    }

    public String getCode() {
        return code;
    }

    public Integer getCommentRemind() {
        return commentRemind;
    }

    public Integer getExecRemind() {
        return execRemind;
    }

    public Integer getFollowRemind() {
        return followRemind;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLikeRemind() {
        return likeRemind;
    }

    public Integer getMemoSearch() {
        return memoSearch;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public Integer getSysMsg() {
        return sysMsg;
    }

    public void setChildMode(Integer childMode) {
        this.childMode = childMode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentRemind(Integer commentRemind) {
        this.commentRemind = commentRemind;
    }

    public void setExecRemind(Integer execRemind) {
        this.execRemind = execRemind;
    }

    public void setFollowRemind(Integer followRemind) {
        this.followRemind = followRemind;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLikeRemind(Integer likeRemind) {
        this.likeRemind = likeRemind;
    }

    public void setMemoSearch(Integer memoSearch) {
        this.memoSearch = memoSearch;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSysMsg(Integer sysMsg) {
        this.sysMsg = sysMsg;
    }
}
