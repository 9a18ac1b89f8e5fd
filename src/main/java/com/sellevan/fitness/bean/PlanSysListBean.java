package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * One page of recommended plans and the total number of plans.
 */
public class PlanSysListBean extends BaseBean<PlanSysListBean> {
    public List<PlanSysBean> records;
    /**
     * Count of all plans, not only this page's records.
     */
    public int total;

    public List<PlanSysBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
