package com.sellevan.fitness.entities;

/**
 * A kind of topic, as the topic list's side column shows it (read with fastjson, hence the setters).
 */
public class TopicTypeInfo extends BaseInfo {
    String id, name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
