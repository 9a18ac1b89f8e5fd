/*
 * Request paging: page numbers begin at 1, ten items a page.
 */
package com.sellevan.fitness.bean;

public class HttpConstants {
    public static final int PageStartNum = 1;
    public static final int PageSize = 10;
}
