package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * The detail pictures of a discounted goods item.
 */
public class GoodsDetailsBean extends BaseBean<GoodsDetailsBean> {
    /**
     * The pictures in the order they are shown.
     */
    public List<CoverInfo> details;

    public List<CoverInfo> getDetails() {
        return details;
    }
}
