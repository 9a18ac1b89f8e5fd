/*
 * Holds one page of list entries, each with an id, a name and covers, plus a flag marking the
 * final page.
 */
package com.sellevan.fitness.bean;

import java.util.List;

import unnamed.BaseBean;

/**
 * One page of lessons or actions.
 */
public class LessonListBean extends BaseBean<LessonListBean> {
    public List<ListDTO> list;
    public boolean isLastPage;

    public List<ListDTO> getList() {
        return list;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }

    public static class ListDTO extends BaseBean<ListDTO> {
        /**
         * A primitive int, so an entry without an id reads as 0.
         */
        public int id;
        public String name;
        public List<CoverInfo> covers;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CoverInfo> getCovers() {
            return covers;
        }
    }
}
