/*
 * Shows courses as list rows from the adapter's own copy of them (RowsAdapter's rows), which reset
 * empties and addData extends through clearItems and addItems. Notify chooses whether the list
 * redraws at once, and getView refills each recycled row.
 */
package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.base.RowsAdapter;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import java.util.List;

/**
 * Rows of courses: cover, name, level and duration, and a favourite mark on the courses the user
 * favoured (every row of a favourites list). It keeps its own rows, filled by addData.
 */
public class CourseAdapter extends RowsAdapter<CourseInfo> {
    private final Context context;
    private final boolean showLevel;
    /**
     * When true, every row shows the favourite mark, whatever the course's own flag says.
     */
    private final boolean favList;

    public CourseAdapter(Context context, List<CourseInfo> courses, boolean showLevel, boolean favList) {
        super(courses);
        this.context = context;
        this.showLevel = showLevel;
        this.favList = favList;
    }

    /** Drops every row. */
    public void reset(boolean notify) {
        clearItems(notify);
    }

    public void addData(List<CourseInfo> more, boolean notify) {
        addItems(more, notify);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view keeps the last course's text and picture, so each field below is set
        // again on every call.
        if (view == null) {
            view = View.inflate(context, R.layout.item_course, null);
        }
        CourseInfo course = rows.get(position);
        ((TextView) view.findViewById(R.id.item_title)).setText(course.getName());
        // With showLevel the subtitle is the level text, " · " and then the duration; without it,
        // the duration alone.
        String duration = TimeFormatter.formatDuration(context, course.getDuration());
        ((TextView) view.findViewById(R.id.item_subtitle)).setText(showLevel
                ? UserUtils.getLevelText(context, course.getLevel(), false) + " · " + duration : duration);
        // getFav may be null, and Boolean.TRUE.equals counts that as not favoured.
        view.findViewById(R.id.item_fav).setVisibility(favList || Boolean.TRUE.equals(course.getFav()) ? View.VISIBLE : View.GONE);
        ImageView cover = view.findViewById(R.id.item_image);
        // Only the first cover is loaded; with no covers, setting the placeholder directly clears
        // a recycled row's old picture.
        if (course.getCovers() != null && !course.getCovers().isEmpty()) {
            Glide.with(context).load(course.getCovers().get(0).getUrl()).placeholder(R.drawable.grid_cover_normal_small).into(cover);
        } else {
            cover.setImageResource(R.drawable.grid_cover_normal_small);
        }
        return view;
    }
}
