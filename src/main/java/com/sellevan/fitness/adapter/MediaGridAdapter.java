package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.engine.PictureImageEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a moment, followed by an add tile while fewer than the most allowed are
 * picked; the add tile opens the picker through the {@link PickerListener}.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Opens the picture picker. */
    public interface PickerListener {
        void onPick();
    }

    private final Context context;
    private final PickerListener pickerListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * At most 9 pictures by default; once the limit is reached the add tile is gone.
     */
    private int selectMax = 9;
    private OnResultCallbackListener<LocalMedia> resultListener;

    public MediaGridAdapter(Context context, PickerListener pickerListener) {
        this.context = context;
        this.pickerListener = pickerListener;
    }

    public void setList(List<LocalMedia> list) {
        // A copy, so later changes to the caller's list do not show here.
        this.list = new ArrayList<>(list);
    }

    public List<LocalMedia> getData() {
        // The adapter's own list, not a copy; changes to it change what is shown.
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** The listener the picker answers; the adapter keeps it with the pictures it shows. */
    public void setResultListener(OnResultCallbackListener<LocalMedia> resultListener) {
        this.resultListener = resultListener;
    }

    private boolean isAddTile(int position) {
        // The add tile sits just after the last picture: with 3 picked, it is position 3.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // With 3 of 9 picked there are 4 items including the add tile; with 9 of 9 there are 9
        // items and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_grid, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.media_image);
        if (isAddTile(position)) {
            image.setImageResource(R.mipmap.ic_add_image);
            image.setContentDescription(context.getString(R.string.add_picture));
        } else {
            PictureImageEngine.getInstance().loadGridImage(context, list.get(position).getPath(), image);
            // Cleared because a holder that showed the add tile may now show a picture.
            image.setContentDescription(null);
        }
        // a tap on a picture opens the picker too, with the pictures picked so far ticked
        holder.itemView.setOnClickListener(v -> pickerListener.onPick());
    }
}
