/*
 * Holds one push message's fields; it offers getters only and does not extend BaseBean, so it
 * sends no change notifications.
 */
package com.sellevan.fitness.bean;

/**
 * A pass-through push message as the push service delivers it (JSON payload).
 */
public class GeTuiMsgBean {
    /**
     * A long, so ids beyond the int range keep their value.
     */
    public long messageId;
    public String title;
    public String body;
    public String logo;
    public String url;
    public String clickType;

    public long getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getClickType() {
        return clickType;
    }
}
