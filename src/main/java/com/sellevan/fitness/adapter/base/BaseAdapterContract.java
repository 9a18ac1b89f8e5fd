package com.sellevan.fitness.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list adapter over one row layout whose rows its screen fills through a {@link ViewHolderCallback}.
 */
public class BaseAdapterContract<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /** Fills a row; position is the row's place in the adapter, header rows included. */
    public interface ViewHolderCallback<T> {
        void onBindItem(BaseViewHolder holder, T item, int position);
    }

    /**
     * Must be non-null, since convert calls it for every row bound.
     */
    private final ViewHolderCallback<T> callback;

    /**
     * layoutResId is the one layout used for every item row.
     */
    public BaseAdapterContract(int layoutResId, ViewHolderCallback<T> callback) {
        super(layoutResId);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // The layout position is where the row was at the last layout pass, counted with the
        // header rows.
        callback.onBindItem(holder, item, holder.getLayoutPosition());
    }
}
