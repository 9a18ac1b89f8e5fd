package com.sellevan.fitness.adapter.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that keeps its own copy of its rows; the screens change them through the methods
 * below or the ones each adapter names for its callers.
 */
public abstract class RowsAdapter<T> extends BaseAdapter {
    /**
     * The adapter's own list. Later changes to the list given to the constructor never reach it.
     */
    protected final List<T> rows = new ArrayList<>();

    /**
     * rows must be non-null; its elements are copied into the adapter's list.
     */
    protected RowsAdapter(List<? extends T> rows) {
        this.rows.addAll(rows);
    }

    /** Drops every row. */
    public void clearItems(boolean notify) {
        rows.clear();
        // With notify false, the caller must call notifyDataSetChanged before the list next draws.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Adds rows after the ones shown. */
    public void addItems(List<? extends T> more, boolean notify) {
        rows.addAll(more);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public T getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever rows are added or cleared.
        return position;
    }
}
