/*
 * Lists sessions from the adapter's own copy of them, which updateData replaces or extends a page
 * at a time and clearData empties. Each row shows the record's date text and one line built from
 * the record_row string.
 */
package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.RowsAdapter;
import com.sellevan.fitness.entities.sport.RecordInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The sessions of a period: when each began, its jumps, minutes and calories.
 */
public class RecordAdapter extends RowsAdapter<RecordInfo> {
    private final Context context;

    public RecordAdapter(Context context, List<RecordInfo> records) {
        super(records);
        this.context = context;
    }

    /** Puts the records in place of the ones shown (clear) or after them. */
    public void updateData(List<RecordInfo> page, boolean clear) {
        // With clear, the page replaces the rows; otherwise it goes after them. Either way the
        // list redraws.
        if (clear) {
            rows.clear();
        }
        rows.addAll(page);
        notifyDataSetChanged();
    }

    public void clearData(boolean notify) {
        clearItems(notify);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        }
        // Null values count as 0. The duration is divided by 60 in whole numbers, so 150 gives 2.
        // The calories are divided by 1000 and shown with one decimal, so 2500 gives 2.5.
        RecordInfo record = rows.get(position);
        ((TextView) view.findViewById(R.id.record_time)).setText(record.getDateStr());
        ((TextView) view.findViewById(R.id.record_value)).setText(context.getString(R.string.record_row,
                record.getNumber() == null ? 0 : record.getNumber(),
                (record.getDuration() == null ? 0 : record.getDuration()) / 60,
                new DecimalFormat("0.0").format((record.getCalorie() == null ? 0 : record.getCalorie()) / 1000f)));
        return view;
    }
}
