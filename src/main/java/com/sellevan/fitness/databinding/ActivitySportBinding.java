/*
 * Resolves twenty-four views under the given root in its constructor and keeps them in final
 * fields. They are four CustomTabItem period tabs, and a filter group with its mask, button,
 * panel, arrow and title. There are also a TimeLabelView, a SmartScrollView, a BarChart with its
 * tip text and detail layout, a record ListView with an empty view, a back button, and the summary
 * texts with a calorie icon. The lookups happen once, so the fields stay tied to that root.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.sellevan.fitness.views.CustomTabItem;
import com.sellevan.fitness.views.SmartScrollView;
import com.sellevan.fitness.views.TimeLabelView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivitySportBinding extends DcBinding {
    public final CustomTabItem weekTab;
    public final CustomTabItem monthTab;
    public final CustomTabItem yearTab;
    public final CustomTabItem totalTab;
    public final RadioGroup filterGroup;
    public final View backButton;
    public final View filterMask;
    public final View filterButton;
    public final TimeLabelView timeLabelView;
    public final SmartScrollView scrollView;
    public final BarChart barChart;
    public final ListView recordListView;
    public final TextView chartTipText;
    public final View chartDetailLayout;
    public final View emptyView;
    public final TextView summaryTitleText;
    public final View filterPanel;
    public final ImageView filterArrow;
    public final TextView filterTitleText;
    public final TextView valueText;
    public final View calorieIcon;
    public final TextView calorieText;
    public final TextView durationText;
    public final TextView timesText;

    public ActivitySportBinding(View root) {
        super(root);
        // The tab ids are bare period words: week, month, year and total.
        weekTab = root.findViewById(R.id.week);
        monthTab = root.findViewById(R.id.month);
        yearTab = root.findViewById(R.id.year);
        totalTab = root.findViewById(R.id.total);
        filterGroup = root.findViewById(R.id.filter_group);
        // backButton is bound to the id btnRight.
        backButton = root.findViewById(R.id.btnRight);
        filterMask = root.findViewById(R.id.filter_mask);
        // The id is filterBtn in camel case, unlike filter_mask and filter_panel.
        filterButton = root.findViewById(R.id.filterBtn);
        timeLabelView = root.findViewById(R.id.time_label_view);
        scrollView = root.findViewById(R.id.scroll_view);
        barChart = root.findViewById(R.id.bar_chart);
        recordListView = root.findViewById(R.id.record_list_view);
        chartTipText = root.findViewById(R.id.chart_tip_text);
        chartDetailLayout = root.findViewById(R.id.chart_detail_layout);
        emptyView = root.findViewById(R.id.empty_view);
        summaryTitleText = root.findViewById(R.id.summary_title_text);
        filterPanel = root.findViewById(R.id.filter_panel);
        filterArrow = root.findViewById(R.id.filter_arrow);
        filterTitleText = root.findViewById(R.id.filter_title_text);
        valueText = root.findViewById(R.id.value_text);
        // calorieIcon is typed as a plain View, so any view class under that id binds without a
        // cast failure, while the texts around it must be TextViews.
        calorieIcon = root.findViewById(R.id.calorie_icon);
        calorieText = root.findViewById(R.id.calorie_text);
        durationText = root.findViewById(R.id.duration_text);
        timesText = root.findViewById(R.id.times_text);
    }
}
