/*
 * Shows medals in a grid from the adapter's own copy of them, which clearData empties and addData
 * extends a page at a time; getView refills each recycled cell.
 */
package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.RowsAdapter;
import com.sellevan.fitness.entities.MedalInfo;

import java.util.List;

/**
 * The medal grid: each medal's picture and name, with its progress; a medal not won yet is faded.
 */
public class MedalAdapter extends RowsAdapter<MedalInfo> {
    private final Context context;

    public MedalAdapter(Context context, List<MedalInfo> medals) {
        super(medals);
        this.context = context;
    }

    public void clearData(boolean notify) {
        clearItems(notify);
    }

    public void addData(List<MedalInfo> page, boolean notify) {
        addItems(page, notify);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_medal, parent, false);
        }
        MedalInfo medal = rows.get(position);
        ImageView image = view.findViewById(R.id.medal_image);
        // The medal icon shows while the picture loads and stays if it fails to load.
        Glide.with(context).load(medal.getMedalUrl()).placeholder(R.mipmap.ic_medal).error(R.mipmap.ic_medal).into(image);
        // A null getHas counts as not won.
        boolean has = Boolean.TRUE.equals(medal.getHas());
        // Alpha is set on every call, so a recycled cell never keeps the fading of the medal it
        // showed before. A won medal shows the won text in place of its progress, and a null
        // progress shows as 0.
        view.setAlpha(has ? 1f : 0.4f);
        ((TextView) view.findViewById(R.id.medal_name)).setText(medal.getMedalName());
        ((TextView) view.findViewById(R.id.medal_progress)).setText(has ? context.getString(R.string.medal_won)
                : context.getString(R.string.medal_progress, medal.getProgress() == null ? 0 : medal.getProgress()));
        return view;
    }
}
