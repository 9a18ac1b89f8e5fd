/*
 * Mutable holder for one time label: a begin and an end as longs, a data count and an
 * AppConfig.TimeLabelType. All four are set and read through plain accessors with no checks, so
 * nothing requires begin to come before end.
 */
package com.sellevan.fitness.devdatas;

import com.sellevan.fitness.config.AppConfig;

public class DateLabelInfo {

    private long begin;//起始
    private long end;//结束
    private int dataSize;//数据量
    private AppConfig.TimeLabelType type;//类型

    public long getBegin() {
        return begin;
    }

    public int getDataSize() {
        return dataSize;
    }

    public long getEnd() {
        return end;
    }

    public AppConfig.TimeLabelType getType() {
        return type;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setType(AppConfig.TimeLabelType type) {
        this.type = type;
    }
}
