/*
 * Draws a chart of exercise duration or calories over the last 30 days, with links to history and
 * target settings. initView feeds the plan-target holder into the view model and observes the
 * weekly plan data. It loads the target and the data first from cache and then from network, and
 * draws an empty chart. updateData rebuilds three parallel lists, one entry per day from startDate
 * to endDate, and tracks the largest duration and calorie. refreshChart turns the selected series'
 * maximum into y-axis steps and hands everything to the chart view. switchDataType only changes
 * which series and unit refreshChart uses.
 */
package com.sellevan.fitness.ui.exercise;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.PlanWeekData;
import com.sellevan.fitness.ui.my.HistoricalDataActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseExerciseDataBinding;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.LogUtils2;
import unnamed.PlanTargetHolder;
import unnamed.StringUtils;

public class ExerciseDataActivity extends BaseActivity<BaseExerciseDataBinding, ExerciseViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, ExerciseDataActivity.class);
        context.startActivity(intent);
    }

    /**
     * durationList, calorieList and dateLabels stay the same length, and each index is the same
     * day. updateData rebuilds all three together.
     */
    public List<Integer> durationList = new ArrayList<>();
    public List<Integer> calorieList = new ArrayList<>();
    public List<String> dateLabels = new ArrayList<>();
    public int maxDuration;
    public int maxCalorie;
    /**
     * 0 selects duration in minutes; any other value selects calories.
     */
    public int dataType;
    public String startDate;
    public String endDate;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        binding.setViewModel(viewModel);

        // Null targets are skipped, so the view model keeps its current target.
        PlanTargetHolder.get().observe(this, target -> {
            if (target == null) return;
            viewModel.planTarget.setValue(target);
        });
        viewModel.planWeek.observe(this, this::updateData);

        // The cache read gives an early value. The network call then refreshes it and writes the
        // cache.
        viewModel.loadPlanTarget(this, CacheStrategy.ONLY_CACHE);
        viewModel.loadPlanTarget(this, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
        initDefaultDate();
        // The chart is drawn once before any data arrives, with empty lists and a top axis value
        // of 10.
        refreshChart();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_data;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    public final void updateData(PlanWeekData data) {
        durationList.clear();
        calorieList.clear();
        dateLabels.clear();
        // The maxima are reset so that a new load can lower them, not only raise them.
        maxCalorie = 0;
        maxDuration = 0;
        List<PlanWeekData.PlanDate> dates = new ArrayList<>();
        if (data != null && !CollectionUtils.isEmpty(data.getList())) {
            dates = data.getList();
        }
        try {
            Date start = DateUtils.parse(startDate, "yyyy-MM-dd");
            Date end = DateUtils.parse(endDate, "yyyy-MM-dd");
            // Walks at most 31 days from startDate and stops after the day whose MM-dd equals
            // endDate's. With the default 29-day gap this gives 30 entries.
            for (int i = 0; i < 31; i++) {
                Date date = DateUtils.addDays(start, i);
                String key = DateUtils.format(date, "MM-dd");

                PlanWeekData.PlanDate currentDate = null;
                // Entries are matched on MM-dd only, and when several share a key the last one
                // wins.
                for (PlanWeekData.PlanDate planDate : dates) {
                    if (StringUtils.isEqual(key, planDate.getX())) {
                        currentDate = planDate;
                    }
                }
                // A day without data still gets a zero point and a label, so the x axis has no
                // gaps.
                if (currentDate == null) {
                    durationList.add(0);
                    calorieList.add(0);
                    dateLabels.add(key);
                } else {
                    durationList.add(currentDate.getDuration());
                    if (currentDate.getDuration() > maxDuration) {
                        maxDuration = currentDate.getDuration();
                    }
                    calorieList.add(currentDate.getCalorie());
                    if (currentDate.getCalorie() > maxCalorie) {
                        maxCalorie = currentDate.getCalorie();
                    }
                    dateLabels.add(currentDate.getX());
                }
                String endKey = DateUtils.format(end, "MM-dd");
                if (StringUtils.isEqual(key, endKey)) {
                    break;
                }
            }

        } catch (ParseException e) {
            // On a parse failure the lists keep the days added so far, and the chart is still
            // redrawn below.
            e.printStackTrace();
        }
        refreshChart();
    }

    public final void initDefaultDate() {
        binding.tvDataType0.setSelected(true);
        try {
            // The start is 29 days before today, so the range covers 30 days with today included.
            Date start = DateUtils.minusDays(Calendar.getInstance().getTime(), 29);
            startDate = DateUtils.formatDate(start);
            Date end = Calendar.getInstance().getTime();
            endDate = DateUtils.formatDate(end);


            // The same range is read from cache first, then from network with the result written
            // back to cache. Each result reaches updateData through the planWeek observer.
            viewModel.loadPlanWeekData(CacheStrategy.ONLY_CACHE, 3, startDate, endDate);
            viewModel.loadPlanWeekData(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, 3, startDate, endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtils.showLong(R.string.data_error_tips);
            LogUtils2.error("initDefaultDate", e.getMessage());
        }
    }

    public final void refreshChart() {
        // The y-axis step is a power of ten picked from the maximum, and the list runs from
        // max/step + 1 steps down to 0. For example, max 1234 uses step 1000 and gives 2000, 1000,
        // 0; max 0 gives 10, 0.
        int max = dataType == 0 ? maxDuration : maxCalorie;
        List<Integer> maxList = new ArrayList<>();
        if (max > 10000) {
            int min = max / 10000;
            for (int i = min + 1; i >= 0; i--) {
                maxList.add(i * 10000);
            }
        } else if (max > 1000) {
            int min = max / 1000;
            for (int i = min + 1; i >= 0; i--) {
                maxList.add(i * 1000);
            }
        } else if (max > 100) {
            int min = max / 100;
            for (int i = min + 1; i >= 0; i--) {
                maxList.add(i * 100);
            }
        } else {
            int min = max / 10;
            for (int i = min + 1; i >= 0; i--) {
                maxList.add(i * 10);
            }
        }
        // The first entry is the largest, so it becomes the chart's top value.
        binding.chartView.maxValue = maxList.get(0);
        binding.chartView.yAxisValues = maxList;
        binding.chartView.unit = dataType == 0 ? getString(R.string.unit_minute) : getString(R.string.unit_kcal);
        binding.chartView.dataValues = dataType == 0 ? durationList : calorieList;
        binding.chartView.labels = dateLabels;
        binding.chartView.invalidate();
    }

    public void openHistory() {
        if (ClickUtils.isFastClick()) return;
        HistoricalDataActivity.start(this);
    }

    public void openTargetSet(int type) {
        if (ClickUtils.isFastClick()) return;
        ExerciseTargetSetActivity.start(ExerciseDataActivity.this, type);
    }

    public void switchDataType(int type) {
        if (ClickUtils.isFastClick()) return;
        // Only the chosen series changes, and the stored lists are reused, so no reload is made.
        dataType = type;
        binding.tvDataType0.setSelected(type == 0);
        binding.tvDataType1.setSelected(1 == dataType);
        refreshChart();
    }
}
