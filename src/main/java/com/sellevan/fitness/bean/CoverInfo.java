package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * An image resource (cover, poster, avatar, detail picture) given by its address.
 */
public class CoverInfo extends BaseBean<CoverInfo> {
    public String url;

    public String getUrl() {
        return url;
    }

    /**
     * The field is set with no notify, so bound views do not refresh.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
