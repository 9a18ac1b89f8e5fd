package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.fitness.adapter.base.RowsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows its screen makes and fills through an {@link ItemBinder}. It keeps its
 * own copy of the rows, which the screen changes through the methods below.
 */
public class FansAdapter<T> extends RowsAdapter<T> {
    /** Makes a row's view (putting its text and image views in the holder) and fills it. */
    public interface ItemBinder<T> {
        View createItemView(ItemViewHolder holder);

        void bindItem(ItemViewHolder holder, int position, T item);
    }

    /** The views of one row, in the order the binder added them. */
    public static class ItemViewHolder {
        private final List<TextView> texts = new ArrayList<>();
        private final List<ImageView> images = new ArrayList<>();
        private View itemView;

        public void setItemView(View view) {
            itemView = view;
            // The holder rides on the view's tag, and getView reads it back from recycled views.
            view.setTag(this);
        }

        public View getItemView() {
            return itemView;
        }

        public void addTextView(TextView view) {
            texts.add(view);
        }

        public void addImageView(ImageView view) {
            images.add(view);
        }

        /**
         * index follows the order the views were added; an index out of range throws
         * IndexOutOfBoundsException.
         */
        public TextView getTextView(int index) {
            return texts.get(index);
        }

        public ImageView getImageView(int index) {
            return images.get(index);
        }
    }

    private final ItemBinder<T> binder;

    @SuppressWarnings("unchecked")
    public FansAdapter(Context context, List<?> items, ItemBinder<T> binder) {
        // The cast is unchecked, so the items must be T or bindItem fails when it uses them.
        super((List<T>) items);
        this.binder = binder;
    }

    public void clear(boolean notify) {
        clearItems(notify);
    }

    /** Shows these items in place of the ones shown; null shows none. */
    public void setData(List<T> data, boolean notify) {
        // Cleared and refilled in place, so the adapter keeps its own list.
        rows.clear();
        if (data != null) rows.addAll(data);
        if (notify) notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // There is no notify here; the screen calls notifyDataSetChanged after removing or
        // updating.
        rows.remove(position);
    }

    public void updateItem(int position, T item) {
        rows.set(position, item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // createItemView must call setItemView, which tags the view with the holder; otherwise
            // bindItem gets a null holder.
            view = binder.createItemView(new ItemViewHolder());
        }
        binder.bindItem((ItemViewHolder) view.getTag(), position, rows.get(position));
        return view;
    }
}
