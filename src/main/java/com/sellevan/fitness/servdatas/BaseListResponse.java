/*
 * Carries one page of list results: a row count, the rows themselves and a total that starts at 0.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;
import java.util.List;

public class BaseListResponse<T> implements Cloneable, Serializable {

    private int rowcount;
    private List<T> rows;
    private int total = 0;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getRowcount() {
        return rowcount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes are seen by
     * this object and by any shallow clone.
     */
    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    private void setList(List<T> list) {
        rows.clear();
        rows.addAll(list);
    }

    private void setTotal(int total) {
        this.total = total;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

}
