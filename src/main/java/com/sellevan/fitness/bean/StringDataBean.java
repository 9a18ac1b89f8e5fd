package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * The answer of a call whose result carries nothing the app reads.
 */
public class StringDataBean extends BaseBean<StringDataBean> {
    /**
     * Left as a plain string; no structure is parsed from it.
     */
    public String data;

    public String getData() {
        return data;
    }
}
