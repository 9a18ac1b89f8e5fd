/*
 * Holds the fields of one topic as mutable boxed values, with plain getters and setters and no
 * logic between them. Every field except heats and newly starts as null, so callers must check
 * counts, follow and id for null before unboxing. Fields are package-private, so classes in the
 * same package can read or write them without the accessors.
 */
package com.sellevan.fitness.entities;

public class TopicInfo extends BaseInfo {
    Integer countImage;
    Integer countUser;
    Boolean follow;
    /**
     * Starts at 0 rather than null, so getHeats returns 0 on an object never set; setHeats(null)
     * still makes it null.
     */
    Integer heats = 0;
    Integer id;
    String info;
    String name;
    /**
     * Starts at -1, so getNewly returns -1 until setNewly is called.
     */
    Integer newly = -1;
    String url;

    public Integer getCountImage() {
        return this.countImage;
    }

    public Integer getCountUser() {
        return this.countUser;
    }

    public Boolean getFollow() {
        return this.follow;
    }

    public Integer getHeats() {
        return this.heats;
    }

    public Integer getId() {
        return this.id;
    }

    public String getInfo() {
        return this.info;
    }

    public String getName() {
        return this.name;
    }

    public Integer getNewly() {
        return this.newly;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCountImage(Integer countImage) {
        this.countImage = countImage;
    }

    public void setCountUser(Integer countUser) {
        this.countUser = countUser;
    }

    public void setFollow(Boolean follow) {
        this.follow = follow;
    }

    public void setHeats(Integer heats) {
        this.heats = heats;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewly(Integer newly) {
        this.newly = newly;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
