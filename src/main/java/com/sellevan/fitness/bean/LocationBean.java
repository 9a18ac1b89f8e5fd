package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * Region tree read from province.json: each region has a name and its sub-regions.
 */
public class LocationBean extends BaseBean<LocationBean> {
    /**
     * Top level of the tree.
     */
    public List<ResultBean> districts;

    public List<ResultBean> getDistricts() {
        return districts;
    }

    public static class ResultBean extends BaseBean<ResultBean> {
        public String name;
        /**
         * Nested to any depth: each level is a ResultBean with its own districts.
         */
        public List<ResultBean> districts;

        public String getName() {
            return name;
        }

        public List<ResultBean> getDistricts() {
            return districts;
        }
    }
}
