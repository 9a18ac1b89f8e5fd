package com.sellevan.fitness.servdatas;

import java.io.Serializable;

/*********************************************************
 * 速度等级信息
 *********************************************************/
public class SpeedLevelInfo implements Cloneable, Serializable {
    //标题
    private String title;
    //显示名称
    private String desc;
    //是否选中
    private boolean selected = false;
    //头像ID
    private int headRes = -1;

    /**
     * clone is a shallow field copy; the strings are shared, which is harmless because the class
     * never mutates them.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title){
        this.title = title;
    }

    /**
     * 设置名称
     * @param desc 名称
     */
    public void setDesc(String desc){
        this.desc = desc;
    }

    /**
     * 设置是否选中
     * @param selected true-选中 false-未选中
     */
    public void setSelected(boolean selected){
        this.selected = selected;
    }

    /**
     * 设置头像
     * @param res 头像资源ID
     */
    public void setHeadRes(int res){
        // Negative one is the initial value and means no head image has been set; callers that
        // test for it rely on this default.
        headRes = res;
    }

    /**
     * 获取标题
     * @return 标题
     */
    public String getTitle(){
        return title;
    }

    /**
     * 获取名称
     * @return 名称
     */
    public String getDesc(){
        return desc;
    }

    /**
     * 获取是否选中
     * @return true-选中 false-未选中
     */
    public boolean getSelected(){
        return selected;
    }

    /**
     * 获取头像
     * @return 头像图片资源
     */
    public int getHeadRes(){
        return headRes;
    }
}
