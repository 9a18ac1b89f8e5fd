/*
 * Wraps one list of GameInfo entries, kept in the order received.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

public class GameListData extends BaseBean<GameListData> {
    public List<GameInfo> list;

    public List<GameInfo> getList() {
        return list;
    }
}
