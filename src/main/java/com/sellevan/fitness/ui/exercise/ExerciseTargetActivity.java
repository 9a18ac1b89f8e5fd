/*
 * Shows exercise target progress for one month: a weekday header, a seven-column calendar of
 * completed days and, for the current month only, a day count. The month is tracked both as
 * monthOffset, counted from today's month, and as currentMonth, from 1 to 12. changeMonth updates
 * both, refreshes the title and arrows, then requests that month's data. The data arrives through
 * planTargetMonth in showMonthStats, which rebuilds the calendar.
 */
package com.sellevan.fitness.ui.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.PlanTargetMonthBean;
import com.sellevan.fitness.bean.SigninInfoBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ActivityExerciseTargetBinding;
import unnamed.FastClickUtils;
import unnamed.ListUtils;
import unnamed.MonthDayUtils;
import unnamed.SignCalendarAdapter;
import unnamed.WeekdayAdapter;
import unnamed.CacheStrategy;

public class ExerciseTargetActivity extends BaseActivity<ActivityExerciseTargetBinding, ExerciseViewModel> {
    /**
     * Holds the formatted month title; changeMonth sets it on every accepted move.
     */
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public int monthOffset, currentMonth;
    public boolean isCurrentMonth;
    public List<String> weekdayNames = new ArrayList<>();
    public SignCalendarAdapter calendarAdapter;

    public ExerciseTargetActivity() {
        new SigninInfoBean();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExerciseTargetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_target;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);

        viewModel.planTargetMonth.observe(this, this::showMonthStats);

        initWeekdays();
        // Offset 0 also sets currentMonth and isCurrentMonth, which showMonthStats and
        // initCalendar read later.
        changeMonth(0);
    }

    public final void showMonthStats(PlanTargetMonthBean bean) {
        if (bean == null) return;

        // When browsing an earlier month the day count label keeps whatever it last showed.
        if (isCurrentMonth) {
            binding.tvDays.setText(String.valueOf(bean.getDays()));
        }

        initCalendar(bean.getCompletedDays());
    }

    public final void initWeekdays() {
        weekdayNames.add(getString(R.string.page_sun));
        weekdayNames.add(getString(R.string.page_mon));
        weekdayNames.add(getString(R.string.page_tue));
        weekdayNames.add(getString(R.string.page_wed));
        weekdayNames.add(getString(R.string.page_thu));
        weekdayNames.add(getString(R.string.page_fri));
        weekdayNames.add(getString(R.string.page_sat));
        binding.rvWeek.setAdapter(new WeekdayAdapter(
                weekdayNames,
                R.layout.item_weekname,
                86
        ));

        // Seven names in Sunday-first order fill seven columns, the same column count as the
        // calendar grid.
        binding.rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
    }

    public void onNextMonthClick() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        changeMonth(1);
    }

    public void onPrevMonthClick() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        changeMonth(-1);
    }

    public void openTargetSet() {
        ExerciseTargetSetActivity.start(this, 0);
    }

    // value 0 resets to the current month, otherwise moves by value months within the current year
    public final void changeMonth(int value) {
        if (value == 0) {
            monthOffset = 0;
            currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        } else {
            // Moves that would leave 1 to 12 are dropped with no reload: with currentMonth 1, a
            // value of -1 gives 0 and returns, so the offset never crosses into another year.
            if (1 > currentMonth + value || currentMonth + value > 12) {
                return;
            }

            monthOffset += value;
            currentMonth += value;
        }

        // Comparing month numbers alone is enough here because accepted moves stay inside the
        // current year.
        int currentMon = Calendar.getInstance().get(Calendar.MONTH) + 1;
        isCurrentMonth = currentMonth == currentMon;

        titleLiveData.setValue(String.format(getString(R.string.exercise_sub_title), currentMonth));
        binding.ivPrevMonth.setVisibility(1 == currentMonth ? View.INVISIBLE : View.VISIBLE);
        // The previous arrow hides in January and the next arrow in the current month, so in March
        // the buttons keep monthOffset between -2 and 0.
        binding.ivNextMonth.setVisibility(isCurrentMonth ? View.INVISIBLE : View.VISIBLE);

        viewModel.loadPlanTargetMonth(CacheStrategy.ONLY_CACHE, monthOffset);
        viewModel.loadPlanTargetMonth(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, monthOffset);
    }

    public final void initCalendar(List<String> dateList) {
        // A new layout manager and adapter are made on every delivery, replacing the previous
        // calendar entirely.
        binding.rvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        // Day cells are built from monthOffset, so they match the month chosen by the last
        // changeMonth call.
        ArrayList<Integer> list = MonthDayUtils.getMonthDays(monthOffset);
        SigninInfoBean.SignDicDTO bean = new SigninInfoBean.SignDicDTO();
        // An empty dateList, as ListUtils.isEmpty judges it, is replaced by a new empty list so
        // the adapter gets a list either way.
        bean.setSigned(ListUtils.isEmpty(dateList) ? new ArrayList<>() : dateList);
        calendarAdapter = new SignCalendarAdapter(list,
                bean,
                isCurrentMonth,
                R.layout.item_calendar_date,
                21);
        binding.rvCalendar.setAdapter(calendarAdapter);
    }

}
