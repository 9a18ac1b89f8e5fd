/*
 * Carries the metadata of one video. It stores numeric size, length and duration as Long, a
 * separately formatted duration string, a title, a thumbnail string and a resource string. It is
 * Serializable, and each public field has a matching plain getter and setter.
 */
package com.sellevan.fitness.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    /**
     * All numbers are boxed Long, so a missing value stays null, and unboxing it without a check
     * throws a NullPointerException.
     */
    public Long duration;
    /**
     * duration_time is a String kept apart from duration; nothing here derives one from the other
     * or keeps them in step.
     */
    public String duration_time;
    public Long height;
    public Long id;
    public Long length;
    public String thumb;
    public String title;
    public String videoResource;
    public Long width;

    public Long getDuration() {
        return duration;
    }

    public String getDuration_time() {
        return duration_time;
    }

    public Long getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public Long getLength() {
        return length;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoResource() {
        return videoResource;
    }

    public Long getWidth() {
        return width;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setDuration_time(String duration_time) {
        this.duration_time = duration_time;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLength(Long length) {
        this.length = length;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoResource(String videoResource) {
        this.videoResource = videoResource;
    }

    public void setWidth(Long width) {
        this.width = width;
    }
}
