/*
 * Describes one selectable recommended target: a type set at construction, a number, a title, a
 * colour state and a selected flag.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class RecommendTargetBean extends BaseBean<RecommendTargetBean> {
    public int num;
    public int type;
    //标题
    public String title;

    //颜色状态
    public int colorState;

    //选择状态  true 选中 false 不选中
    public boolean chooseState;

    /**
     * The only constructor takes type. num and colorState start at 0, title at null and
     * chooseState at false.
     */
    public RecommendTargetBean(int type) {
        this.type = type;
    }

    public int getColorState() {
        return colorState;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isChooseState() {
        return chooseState;
    }

    /**
     * Only this setter notifies, so observers hear of selection changes but not of edits to other
     * fields.
     */
    public void setChooseState(boolean chooseState) {
        this.chooseState = chooseState;
        notifyPropertyChanged(11);
    }

    public void setColorState(int colorState) {
        this.colorState = colorState;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
