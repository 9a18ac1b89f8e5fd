package com.sellevan.fitness.servdatas;

import java.io.Serializable;

/**
 * One of an event's pictures (ActivitiesInfo's images): its address.
 */
public class AcImageInfo implements Serializable {

    /**
     * Serializable so that the event holding these pictures can be serialized whole.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
