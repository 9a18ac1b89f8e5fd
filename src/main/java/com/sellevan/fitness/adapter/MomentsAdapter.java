package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of moment cards whose views its screen makes and fills through an {@link AdapterCallback}.
 * It keeps its own copy of the moments, which the screen changes through reset and addData.
 */
public class MomentsAdapter<T> extends RecyclerView.Adapter<MomentsAdapter.ViewHolder> {
    /** Makes a card's view, puts its text and image views in the holder, and fills it. */
    public interface AdapterCallback<T> {
        void bindMoment(ViewHolder viewHolder, int index, T moment);

        View createItemView(ViewGroup parent);

        /**
         * Its return value is unused; the holder keeps only the views the callback adds to it.
         */
        View bindViews(View view, ViewHolder viewHolder);
    }

    /** The views of one card, in the order the callback added them. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final List<TextView> texts = new ArrayList<>();
        private final List<ImageView> images = new ArrayList<>();

        ViewHolder(View view) {
            super(view);
        }

        public void setItemView(View view) {
            // This only tags the view; the holder's item view is the one given to the constructor.
            view.setTag(this);
        }

        public void addText(TextView view) {
            texts.add(view);
        }

        public void addImage(ImageView view) {
            images.add(view);
        }

        /**
         * index follows the order the views were added; an index out of range throws
         * IndexOutOfBoundsException.
         */
        public TextView getText(int index) {
            return texts.get(index);
        }

        public ImageView getImage(int index) {
            return images.get(index);
        }
    }

    private final List<T> items;
    private final AdapterCallback<T> callback;

    public MomentsAdapter(Context context, List<T> items, AdapterCallback<T> callback) {
        // A copy, so later changes to the caller's list show only through reset and addData.
        this.items = new ArrayList<>(items);
        this.callback = callback;
    }

    public void reset(boolean notify) {
        items.clear();
        // With notify false, RecyclerView is not told; the screen must notify it before the next
        // layout.
        if (notify) notifyDataSetChanged();
    }

    public void addData(List<T> more, boolean notify) {
        items.addAll(more);
        if (notify) notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = callback.createItemView(parent);
        ViewHolder holder = new ViewHolder(view);
        // Views are put in the holder once per card created; bindMoment fills them on each bind.
        callback.bindViews(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        callback.bindMoment(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
