package com.sellevan.fitness.entities;

/**
 * An image attached to a moment, course, goods or activity.
 */
public class CoverlInfo extends BaseInfo {
    /**
     * Null when the reply has no url.
     */
    String url;

    public String getUrl() {
        return url;
    }
}
