/*
 * Holds a personalised plan page's title and description plus three question texts. Each question
 * is paired with its own description field: ques1st with ques1stDesc, and so on.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class PersonalityPlanBean extends BaseBean<PersonalityPlanBean> {
    public String describe;
    public String title;
    /**
     * The three question slots are separate fields rather than a list, so adding a fourth means a
     * new field pair with its own getter and setter.
     */
    public String ques1st;
    public String ques2nd;
    public String ques3rd;
    public String ques1stDesc;
    public String ques2ndDesc;
    public String ques3rdDesc;

    public String getDescribe() {
        return describe;
    }

    public String getQues1st() {
        return ques1st;
    }

    public String getQues1stDesc() {
        return ques1stDesc;
    }

    public String getQues2nd() {
        return ques2nd;
    }

    public String getQues2ndDesc() {
        return ques2ndDesc;
    }

    public String getQues3rd() {
        return ques3rd;
    }

    public String getQues3rdDesc() {
        return ques3rdDesc;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters here only assign. None calls notifyPropertyChanged, so observers of the inherited
     * notifier hear nothing from them.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setQues1st(String ques1st) {
        this.ques1st = ques1st;
    }

    public void setQues1stDesc(String ques1stDesc) {
        this.ques1stDesc = ques1stDesc;
    }

    public void setQues2nd(String ques2nd) {
        this.ques2nd = ques2nd;
    }

    public void setQues2ndDesc(String ques2ndDesc) {
        this.ques2ndDesc = ques2ndDesc;
    }

    public void setQues3rd(String ques3rd) {
        this.ques3rd = ques3rd;
    }

    public void setQues3rdDesc(String ques3rdDesc) {
        this.ques3rdDesc = ques3rdDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
