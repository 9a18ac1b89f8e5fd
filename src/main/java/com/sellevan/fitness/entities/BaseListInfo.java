package com.sellevan.fitness.entities;

import java.util.List;

/**
 * One page of a server list.
 */
public class BaseListInfo<T> extends BaseInfo {
    List<T> list;
    /**
     * True when no page follows this one.
     */
    boolean lastPage;

    public List<T> getList() {
        return list;
    }

    public boolean getLastPage() {
        return lastPage;
    }
}
