package com.sellevan.fitness.entities;

/**
 * A kind of topic, as the topic list's side column shows it.
 */
public class TopicTypeInfo extends BaseInfo {
    String id, name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
