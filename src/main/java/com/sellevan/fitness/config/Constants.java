package com.sellevan.fitness.config;

/**
 * Paging of the older screens' lists: pages count from 1.
 */
public class Constants {
    public static final int FIRST_PAGE = 1;
    /**
     * Same values as HttpConstants.PageStartNum and PageSize.
     */
    public static final int PAGE_SIZE = 10;
}
