/*
 * Holds a user's settings as int switches plus one Boolean, and every setter stores its value and
 * then calls the inherited notifyPropertyChanged with its own fixed integer id.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class UserSettingData  extends BaseBean<UserSettingData> {
    /**
     * The int switches accept any value; nothing here limits them to 0 and 1.
     */
    public int childMode;
    public int commentRemind;
    public int execRemind;
    public int followRemind;
    public int id;
    public int likeRemind;
    public int memoSearch;
    /**
     * pwd is a Boolean object and may be null, so if (getPwd()) throws NullPointerException when
     * it was never set, while Boolean.TRUE.equals(getPwd()) avoids that.
     */
    public Boolean pwd;
    public int sysMsg;

    public int getChildMode() {
        return childMode;
    }

    public int getCommentRemind() {
        return commentRemind;
    }

    public int getExecRemind() {
        return execRemind;
    }

    public int getFollowRemind() {
        return followRemind;
    }

    public int getId() {
        return id;
    }

    public int getLikeRemind() {
        return likeRemind;
    }

    public int getMemoSearch() {
        return memoSearch;
    }

    public Boolean getPwd() {
        return pwd;
    }

    public int getSysMsg() {
        return sysMsg;
    }

    public void setChildMode(int childMode) {
        this.childMode = childMode;
        notifyPropertyChanged(10);
    }

    public void setCommentRemind(int commentRemind) {
        this.commentRemind = commentRemind;
        notifyPropertyChanged(14);
    }

    public void setExecRemind(int execRemind) {
        this.execRemind = execRemind;
        notifyPropertyChanged(27);
    }

    public void setFollowRemind(int followRemind) {
        this.followRemind = followRemind;
        notifyPropertyChanged(32);
    }

    /**
     * The id passed here is the same one UserDietBean.setId passes, so an id change is notified
     * with that number in both beans.
     */
    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(37);
    }

    public void setLikeRemind(int likeRemind) {
        this.likeRemind = likeRemind;
        notifyPropertyChanged(43);
    }

    public void setMemoSearch(int memoSearch) {
        this.memoSearch = memoSearch;
        notifyPropertyChanged(48);
    }

    public void setPwd(Boolean pwd) {
        this.pwd = pwd;
        notifyPropertyChanged(59);
    }

    public void setSysMsg(int sysMsg) {
        this.sysMsg = sysMsg;
        notifyPropertyChanged(71);
    }
}
