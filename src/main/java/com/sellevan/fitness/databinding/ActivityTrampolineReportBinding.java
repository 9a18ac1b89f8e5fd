/*
 * Keeps eight views found under the given root in its constructor. Only the date, count, duration
 * and calorie fields must be TextViews. The report content, header, title and share button are
 * typed as plain View, so any view class under those ids binds. A missing id leaves its field
 * null.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of the jump report's layout that the screen uses.
 */
public class ActivityTrampolineReportBinding extends DcBinding {
    public final View reportContent;
    public final View headerView;
    public final View titleView;
    public final TextView dateText;
    public final TextView countText;
    public final TextView durationText;
    public final TextView calorieText;
    public final View shareButton;

    public ActivityTrampolineReportBinding(View root) {
        super(root);
        reportContent = root.findViewById(R.id.report_content);
        headerView = root.findViewById(R.id.header_view);
        titleView = root.findViewById(R.id.title_view);
        dateText = root.findViewById(R.id.date_text);
        countText = root.findViewById(R.id.count_text);
        durationText = root.findViewById(R.id.duration_text);
        calorieText = root.findViewById(R.id.calorie_text);
        shareButton = root.findViewById(R.id.share_button);
    }
}
