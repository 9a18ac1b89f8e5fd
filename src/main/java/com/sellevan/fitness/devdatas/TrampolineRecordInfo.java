/*
 * Accumulates one trampoline record: a list of TrampolineRealTimeData samples plus totals for
 * calorie, count, duration, begin time and pause length. addData appends samples and addCalorie
 * adds to the calorie total, while the other totals are set directly. clear returns everything to
 * zero, so the same instance can be reused.
 */
package com.sellevan.fitness.devdatas;

import java.util.ArrayList;
import java.util.List;

public class TrampolineRecordInfo {

    private List<TrampolineRealTimeData> datas = new ArrayList<>();//测试项详情
    private float calorie;//卡路里
    private int count;//总次数
    private long duration;//总时
    private long begin;//起始时间
    private long pauseSec;//暂停时长

    public void addCalorie(float cal){

        // Adds to the running total instead of replacing it, so callers pass only the increment.
        // For example, adding 1.5 and then 2.0 leaves 3.5.
        calorie += cal;
    }

    public void addData(TrampolineRealTimeData data){

        // Null samples are ignored, and nothing is added after setDatas(null).
        if(data != null && datas != null){
            datas.add(data);
        }
    }

    public void clear(){

        setCalorie(0);
        setCount(0);
        setDuration(0);
        setBegin(0);
        setPauseSec(0);
        if(datas != null){
            // Empties the list in place, so a list obtained earlier from getDatas is emptied too.
            datas.clear();
        }
    }

    public long getBegin() {
        return begin;
    }

    public float getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public List<TrampolineRealTimeData> getDatas() {
        return datas;
    }

    public long getDuration() {
        return duration;
    }

    public long getPauseSec() {
        return pauseSec;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(List<TrampolineRealTimeData> datas) {
        this.datas = datas;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPauseSec(long pauseSec) {
        this.pauseSec = pauseSec;
    }
}
