package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose screen builds each row's view (createItemView, keeping the row's text and image
 * views in its holder) and fills it (bindItem). It keeps its own items.
 */
public class FansAdapter<T> extends RecyclerView.Adapter<FansAdapter.Row> {
    private final List<T> items = new ArrayList<>();
    private final ItemBinder<T> binder;

    /** Builds and fills the rows of one screen. */
    public interface ItemBinder<T> {
        void bindItem(ItemViewHolder holder, int position, T item);

        View createItemView(ItemViewHolder holder);
    }

    /** A row's view and the text and image views its screen looks up, by the order they were added. */
    public static class ItemViewHolder {
        private View itemView;
        private final List<TextView> textViews = new ArrayList<>();
        private final List<ImageView> imageViews = new ArrayList<>();

        public void setItemView(View view) {
            itemView = view;
        }

        public View getItemView() {
            return itemView;
        }

        public void addTextView(TextView view) {
            textViews.add(view);
        }

        public void addImageView(ImageView view) {
            imageViews.add(view);
        }

        public TextView getTextView(int index) {
            return textViews.get(index);
        }

        public ImageView getImageView(int index) {
            return imageViews.get(index);
        }
    }

    static class Row extends RecyclerView.ViewHolder {
        final ItemViewHolder holder;

        Row(View view, ItemViewHolder holder) {
            super(view);
            this.holder = holder;
        }
    }

    @SuppressWarnings("unchecked")
    public FansAdapter(Context context, List<?> items, ItemBinder<T> binder) {
        this.items.addAll((List<T>) items);
        this.binder = binder;
    }

    public void clear(boolean notify) {
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Shows these items in place of the ones shown; null shows none. */
    public void setData(List<T> data, boolean notify) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder();
        View view = binder.createItemView(holder);
        return new Row(view, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        binder.bindItem(row.holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
