/*
 * Shows exercise history as a bar chart of duration or calories for a day (24 hourly bars), a
 * week, a month or a year, with a collapsible calendar for picking the range. initView sets the
 * default yyyy-MM-dd date strings, sets up the calendar, draws an empty chart and calls
 * refreshCache, which requests cached and then network data for the current periodType and dates.
 * Each planWeek value goes to fillChartData, which rebuilds the parallel durations, calories and
 * labels lists and their maxima; updateChart then hands them to the chart view. Period tabs and
 * calendar taps change periodType or the date strings, then reload through refreshCache.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.CalendarView;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.PlanTargetBean;
import com.sellevan.fitness.bean.PlanWeekData;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityHistoricalDataBinding;
import unnamed.CacheStrategy;
import unnamed.CalendarDay;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import androidx.core.content.ContextCompat;
import unnamed.DateUtils;
import unnamed.LogUtils2;
import unnamed.PlanTargetDialog;
import unnamed.StringUtils;

public class HistoricalDataActivity extends BaseActivity<ActivityHistoricalDataBinding, ExerciseViewModel> {
    // 数据显示类型，0-时长，1-卡路里
    public int chartMode;
    // 周期类型，1-天，2-周，3-月，4-年
    public int periodType = 1;
    // 时长/卡路里
    public List<Integer> durations = new ArrayList<>();
    /**
     * After fillChartData, calories, durations and labels always have the same length, and index i
     * of each describes the same bar.
     */
    public List<Integer> calories = new ArrayList<>();
    // 最大时长
    public int maxDuration;
    // 最大卡路里
    public int maxCalorie;
    // 下标
    public List<String> labels = new ArrayList<>();
    // 各周期的起止日期
    public String todayDate;
    /**
     * Like todayDate, these bounds are yyyy-MM-dd strings; fillChartData parses them with that
     * pattern, so any other format raises ParseException there and the chart is drawn with no
     * bars.
     */
    public String weekStart;
    public String weekEnd;
    public String monthStart;
    public String monthEnd;

    /**
     * Kept so onDestroy can dismiss it; each showTargetDialog call replaces it with a new dialog.
     */
    public PlanTargetDialog targetDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoricalDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title bar's right-hand text opens the plan target dialog.
        binding.titleBar.rightText.setOnClickListener(v -> showTargetDialog());

        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // 默认是天
        binding.dayTab.setSelected(true);
        // 默认是时长
        binding.durationTab.setSelected(true);

        ((ExerciseViewModel) viewModel).planWeek.observe(this, this::fillChartData);

        // Must run before setupCalendar and refreshCache, because both read todayDate, weekStart,
        // weekEnd, monthStart and monthEnd.
        initDefaultDates();

        setupCalendar();

        // With no data yet maxDuration is 0, so the first drawing has the y axis [10, 0] and no
        // bars.
        updateChart(); // 初始化 chart

        // Starts the loads whose planWeek result reaches fillChartData through the observer
        // registered above.
        refreshCache();
    }

    /**
     * Called for every planWeek value: it clears the three lists and both maxima, refills them
     * according to periodType and redraws, so bars from an earlier period never remain.
     */
    public final void fillChartData(PlanWeekData planWeekData) {
        // 清空数据
        durations.clear();
        calories.clear();
        labels.clear();
        // 清空 maxDuration 和 maxCalorie
        maxDuration = maxCalorie = 0;

        // A null result or an empty list leaves dataList empty; day, week and month modes then
        // draw all-zero bars with their usual labels, and year mode draws no bars.
        List<PlanWeekData.PlanDate> dataList = new ArrayList<>();
        // 设置图表访问的数据源
        if (planWeekData != null && !CollectionUtils.isEmpty(planWeekData.getList())) {
            dataList = planWeekData.getList();
        }
        // Day mode always yields 24 bars labelled 1:00 to 24:00, and each entry's x must be the
        // hour as a number because it is read with Integer.parseInt.
        if (1 == periodType) {
            // 24 小时模式
            for (int i = 1; 25 > i; i++) {
                durations.add(0);
                calories.add(0);
                labels.add(i + ":00");

                // Every entry is checked against every hour, so an entry whose hour lies outside 1
                // to 24 is never drawn.
                for (int j = 0; dataList.size() > j; j++) {
                    PlanWeekData.PlanDate planDate = dataList.get(j);
                    if (i == Integer.parseInt(planDate.getX())) {
                        // The placeholder for hour i is the last element at this point, so
                        // removing index i - 1 and appending replaces it in place; when two
                        // entries share an hour the later one's values are shown, while the maxima
                        // take both into account.
                        durations.remove(i - 1);
                        durations.add(planDate.getDuration());
                        if (planDate.getDuration() > maxDuration) {
                            maxDuration = planDate.getDuration();
                        }

                        calories.remove(i - 1);
                        calories.add(planDate.getCalorie());
                        if (planDate.getCalorie() > maxCalorie) {
                            maxCalorie = planDate.getCalorie();
                        }
                    }
                }
            }
        } else {
            // 自然日历
            if (2 == periodType || 3 == periodType) {
                // 7 天或月
                try {
                    Date startDate;
                    Date endDate;
                    // Week mode uses weekStart to weekEnd and month mode uses monthStart to
                    // monthEnd, both inclusive.
                    if (2 == periodType) {
                        startDate = DateUtils.parse(weekStart, "yyyy-MM-dd");
                        endDate = DateUtils.parse(weekEnd, "yyyy-MM-dd");
                    } else {
                        startDate = DateUtils.parse(monthStart, "yyyy-MM-dd");
                        endDate = DateUtils.parse(monthEnd, "yyyy-MM-dd");
                    }
                    // 最多生成 31 天的坐标轴和值域，到结束日期为止
                    for (int i = 0; 31 > i; i++) {
                        // Days are compared as MM-dd text, so in these modes each entry's x must
                        // use that format, and the year plays no part in matching.
                        String currentDate = DateUtils.format(DateUtils.addDays(startDate, i), "MM-dd");
                        PlanWeekData.PlanDate selectedPlanDate = null;
                        // There is no break, so when several entries match one day the last one
                        // wins.
                        for (PlanWeekData.PlanDate planDate : dataList) {
                            if (StringUtils.isEqual(currentDate, planDate.getX())) {
                                selectedPlanDate = planDate;
                            }
                        }
                        // A day with no entry still gets a zero bar, so the axis shows every day
                        // of the range.
                        if (null == selectedPlanDate) {
                            durations.add(0);
                            calories.add(0);
                            labels.add(currentDate);
                        } else {
                            durations.add(selectedPlanDate.getDuration());
                            if (selectedPlanDate.getDuration() > maxDuration) {
                                maxDuration = selectedPlanDate.getDuration();
                            }
                            calories.add(selectedPlanDate.getCalorie());
                            if (selectedPlanDate.getCalorie() > maxCalorie) {
                                maxCalorie = selectedPlanDate.getCalorie();
                            }
                            labels.add(selectedPlanDate.getX());
                        }

                        // The end day's bar is added before this check, so the range is inclusive:
                        // a Monday-to-Sunday week gives 7 bars and a 30-day month 30 bars, while a
                        // range whose end is not reached within 31 days is cut off at 31 bars.
                        if (StringUtils.isEqual(currentDate, DateUtils.format(endDate, "MM-dd"))) {
                            break;
                        }
                    }
                } catch (ParseException e) {
                    // A date that fails to parse leaves the lists empty, and the chart is still
                    // redrawn below.
                    e.printStackTrace();
                }
            } else {
                // 年
                for (PlanWeekData.PlanDate planDate : dataList) {
                    // Year mode, meaning any periodType other than 1, 2 or 3, draws one bar per
                    // entry in the order received, labelled with its x as given.
                    durations.add(planDate.getDuration());
                    if (planDate.getDuration() > maxDuration) {
                        maxDuration = planDate.getDuration();
                    }
                    calories.add(planDate.getCalorie());
                    if (planDate.getCalorie() > maxCalorie) {
                        maxCalorie = planDate.getCalorie();
                    }
                    labels.add(planDate.getX());
                }
            }
        }
        // 刷新图表
        updateChart();
    }

    /**
     * 刷新缓存
     */
    public final void refreshCache() {
        // Both dates stay empty in year mode (periodType 4), so the year requests carry no range.
        String startDate = "";
        String endDate = startDate;
        // Day mode sends the same date as both start and end.
        if (1 == periodType) {
            startDate = todayDate;
            endDate = startDate;
        } else if (2 == periodType) {
            startDate = weekStart;
            endDate = weekEnd;
        } else if (3 == periodType) {
            startDate = monthStart;
            endDate = monthEnd;
        }

        // 先读取缓存，再请求网络并写入缓存
        viewModel.loadPlanTargetByType(
            CacheStrategy.ONLY_CACHE,
            0,
            periodType,
            startDate,
            endDate
        );
        // Three target types are requested from the cache here and again from the network below,
        // all with the same period and range.
        viewModel.loadPlanTargetByType(
            CacheStrategy.ONLY_CACHE,
            1,
            periodType,
            startDate,
            endDate
        );
        viewModel.loadPlanTargetByType(
            CacheStrategy.ONLY_CACHE,
            4,
            periodType,
            startDate,
            endDate
        );
        viewModel.loadPlanTargetByType(
            CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE,
            0,
            periodType,
            startDate,
            endDate
        );
        viewModel.loadPlanTargetByType(
            CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE,
            1,
            periodType,
            startDate,
            endDate
        );
        viewModel.loadPlanTargetByType(
            CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE,
            4,
            periodType,
            startDate,
            endDate
        );
        // Chart data uses the same cache-then-network pair; each value the view model posts to
        // planWeek is drawn by fillChartData, so one refresh can redraw the chart more than once.
        viewModel.loadPlanWeekData(
            CacheStrategy.ONLY_CACHE,
            periodType,
            startDate,
            endDate
        );
        viewModel.loadPlanWeekData(
            CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE,
            periodType,
            startDate,
            endDate
        );
    }

    /**
     * 初始化默认日历
     */
    public final void initDefaultDates() {
        // One of the DateUtils calls can throw ParseException; on failure a toast is shown, the
        // message is logged, and any date string not yet assigned stays null.
        try {
            // 今天的日期
            todayDate = DateUtils.formatDate(Calendar.getInstance().getTime());

            // 计算本周日期
            Calendar weekStartCalendar = Calendar.getInstance();
            // 设置 day of week，即设置周几
            weekStartCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves to
            // this week's Monday; on a Sunday that is six days earlier, not the next day.
            weekStartCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            // 以周一为一周的第一天，取得本周周一
            weekStart = DateUtils.formatDate(weekStartCalendar.getTime());
            // Monday plus 6 days is Sunday, so the default week runs Monday to Sunday inclusive.
            weekEnd = DateUtils.formatDate(DateUtils.addDays(weekStartCalendar.getTime(), 6L));

            // 计算本月日期
            Calendar monthCalendar = Calendar.getInstance();
            // Month + 1 and day 1 are both set before the calendar recomputes, so the result is
            // the first of next month even when today is the 31st, and December rolls into January
            // of the next year; adding -1 day then lands on this month's last day.
            monthCalendar.set(Calendar.MONTH, monthCalendar.get(Calendar.MONTH) + 1); // 设置为下个月
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1); // 天设为 1
            monthCalendar.add(Calendar.DAY_OF_MONTH, -1); // -1 天就是本月最后一天
            monthEnd = DateUtils.formatDate(monthCalendar.getTime());
            // The calendar is now on this month's last day, so setting day 1 gives the first of
            // the same month.
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1); //  设置为 1 号
            monthStart = DateUtils.formatDate(monthCalendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtils.showLong(R.string.tip_data_error);
            LogUtils2.log("initDefaultDate", e.getMessage());
        }
    }

    /**
     * Collapses the calendar panel, writes the header text for the current periodType and
     * registers the month-change and range-selection listeners; onPeriodChanged calls it again,
     * which registers them again.
     */
    public final void setupCalendar() {
        // 隐藏日历
        binding.calendarLayout.setVisibility(View.GONE);
        // 隐藏年月
        binding.monthText.setVisibility(View.GONE);
        // 右上角时间
        binding.dateText.setVisibility(View.VISIBLE);
        // 右上角图标
        binding.calendarToggleIcon.setImageDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.ic_toggle_calendar_down
        ));

        // 初始化选中日期
        int year = binding.calendarView.getCurYear();
        // Month and day are padded to two digits below where a date is built, e.g. 3 and 7 become
        // 03 and 07.
        int month = binding.calendarView.getCurMonth();
        int day = binding.calendarView.getCurDay();
        if (1 == periodType) {
            // The day-mode header is todayDate, which is today or the last picked day, followed by
            // its weekday.
            binding.dateText.setText(todayDate + "  " + DateUtils.getWeekday(todayDate));
        } else if (2 == periodType) {
            binding.dateText.setText(weekStart + " -- " + weekEnd);
        } else if (3 == periodType) {
            binding.dateText.setText(monthStart + " -- " + monthEnd);
        } else if (4 == periodType) {
            // Year mode shows the calendar view's current date rather than a range, e.g. month 3
            // and day 7 give year-03-07, followed by the weekday.
            binding.dateText.setText(
                year + "-"
                    + (10 > month ? "0" + month : String.valueOf(month))
                    + "-"
                    + (10 > day ? "0" + day : String.valueOf(day))
                    + "  " + DateUtils.getWeekdayOf(year, month, day)
            );
        }
        // Unlike the header, the month label is not padded, so month 3 shows as year-3.
        binding.monthText.setText(year + "-" + month);
        binding.calendarView.f();
        binding.calendarView.m();
        binding.calendarView.setOnMonthChangeListener((year1, month1) ->
            binding.monthText.setText(year1 + "-" + month1)
        );

        // 标记下一次范围选择回调是否需要处理
        final boolean[] isOnCalendarSelectDisable = {true};
        // The flag sits in a one-element array so the anonymous listener can change it: a callback
        // is handled only while it is true, handling sets it to false, and from then on each
        // callback copies its isEnd into it, so the callback after one that reports isEnd true is
        // handled again.
        binding.calendarView.setOnCalendarRangeSelectListener(
            new CalendarView.i() {
                @Override
                public void a(CalendarDay calendar) {

                }

                @Override
                public void b(CalendarDay calendar, boolean isEnd) {
                    if (isOnCalendarSelectDisable[0]) {
                        isOnCalendarSelectDisable[0] = false;
                        // 选中后立即关闭选择后的动作
                        List<CalendarDay> monthCalendarList = binding.calendarView
                            .getCurrentMonthCalendars();

                        Map<String, CalendarDay> calendarMap = new HashMap<>();
                        CalendarDay startCalendar;
                        CalendarDay endCalendar = new CalendarDay();
                        String startMonth;
                        String startDay;
                        String endMonth;
                        String endDay;
                        // The branch follows the selected tab, which onPeriodChanged keeps in step
                        // with periodType; with the year tab selected no branch runs, but
                        // refreshCache still does.
                        if (binding.dayTab.isSelected()) {
                            // 显示天的分时数据
                            endCalendar = calendar;
                            startMonth = 10 > calendar.getMonth() ?
                                "0" + calendar.getMonth() :
                                String.valueOf(calendar.getMonth())
                            ;
                            startDay = 10 > calendar.getDay() ?
                                "0" + calendar.getDay() :
                                String.valueOf(calendar.getDay())
                            ;
                            // The tapped day becomes todayDate in yyyy-MM-dd form, which both
                            // refreshCache and the header use.
                            todayDate = calendar.getYear() + "-" + startMonth + "-" + startDay;
                            binding.dateText.setText(
                                todayDate
                                    + "  "
                                    + DateUtils.getWeekdayOf(
                                    calendar.getYear(),
                                    calendar.getMonth(),
                                    calendar.getDay()
                                )
                            );
                            binding.calendarView.o(calendar, endCalendar);
                        } else if (binding.weekTab.isSelected()) {
                            // 显示周，近 7 日数据
                            for (int i = 0; monthCalendarList.size() > i; i++) {
                                // Finds the tapped day in the visible month's days by month and
                                // day; the week starts on the tapped day, not on a Monday.
                                if (monthCalendarList.get(i).getMonth() == calendar.getMonth()
                                    && monthCalendarList.get(i).getDay() == calendar.getDay()
                                ) {
                                    // The week ends 6 days after the tapped day. If the day is not
                                    // found, endCalendar stays an empty CalendarDay.
                                    Calendar weekEndCalendar = Calendar.getInstance();
                                    // java.util.Calendar months are 0-based, hence the - 1 here
                                    // and the + 1 below; a day past the month's end rolls over,
                                    // e.g. day 28 of a 30-day month plus 6 becomes day 4 of the
                                    // next month.
                                    weekEndCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay() + 6);
                                    endCalendar = new CalendarDay(weekEndCalendar.get(Calendar.YEAR), weekEndCalendar.get(Calendar.MONTH) + 1, weekEndCalendar.get(Calendar.DAY_OF_MONTH));
                                }
                            }

                            startMonth = 10 > calendar.getMonth() ?
                                "0" + calendar.getMonth() :
                                String.valueOf(calendar.getMonth())
                            ;
                            startDay = 10 > calendar.getDay() ?
                                "0" + calendar.getDay() :
                                String.valueOf(calendar.getDay())
                            ;
                            // weekStart and weekEnd are rewritten so refreshCache and
                            // fillChartData use the picked week.
                            weekStart = calendar.getYear() + "-" + startMonth + "-" + startDay;

                            endMonth = 10 > endCalendar.getMonth() ?
                                "0" + endCalendar.getMonth() :
                                String.valueOf(endCalendar.getMonth())
                            ;
                            endDay = 10 > endCalendar.getDay() ?
                                "0" + endCalendar.getDay() :
                                String.valueOf(endCalendar.getDay())
                            ;
                            weekEnd = endCalendar.getYear() + "-" + endMonth + "-" + endDay;
                            binding.dateText.setText(weekStart + " -- " + weekEnd);
                            binding.calendarView.o(calendar, endCalendar);
                        } else if (binding.monthTab.isSelected()) {
                            // 显示月，本月数据
                            // 如果列表最后一天与所选日期同月
                            if (monthCalendarList.get(monthCalendarList.size() - 1)
                                .getMonth() == calendar.getMonth()
                            ) {
                                // The visible list can include days of the neighbouring months;
                                // when it ends inside the tapped month, its last entry is the
                                // month's end.
                                calendarMap.put("endCalendar", monthCalendarList.get(
                                    monthCalendarList.size() - 1
                                ));
                            }
                            // Otherwise the start is the first entry in the tapped month and the
                            // end is the entry just before the first entry of a later month or
                            // year, so a list running from the previous month's last days into the
                            // next month's first days yields the 1st and the last day of the
                            // tapped month.
                            for (int i = 0; monthCalendarList.size() > i; i++) {
                                if (null == calendarMap.get("startCalendar")
                                    && monthCalendarList.get(i).getMonth() == calendar.getMonth()
                                ) {
                                    calendarMap.put("startCalendar", monthCalendarList.get(i));
                                }
                                if (null == calendarMap.get("endCalendar")
                                    && (monthCalendarList.get(i + 1).getYear() > calendar.getYear()
                                    || (monthCalendarList.get(i + 1).getYear() == calendar.getYear()
                                    && monthCalendarList.get(i + 1).getMonth() > calendar.getMonth()))
                                ) {
                                    calendarMap.put("endCalendar", monthCalendarList.get(i));
                                }
                            }
                            startCalendar = calendarMap.get("startCalendar");
                            endCalendar = calendarMap.get("endCalendar");

                            startMonth = 10 > startCalendar.getMonth() ?
                                "0" + startCalendar.getMonth() :
                                String.valueOf(startCalendar.getMonth())
                            ;
                            startDay = 10 > startCalendar.getDay() ?
                                "0" + startCalendar.getDay() :
                                String.valueOf(startCalendar.getDay())
                            ;
                            // monthStart and monthEnd take the found days in yyyy-MM-dd form for
                            // refreshCache and fillChartData.
                            monthStart = startCalendar.getYear() + "-" + startMonth + "-" + startDay;
                            endMonth = 10 > endCalendar.getMonth() ?
                                "0" + endCalendar.getMonth() :
                                String.valueOf(endCalendar.getMonth())
                            ;
                            endDay = 10 > endCalendar.getDay() ?
                                "0" + endCalendar.getDay() :
                                String.valueOf(endCalendar.getDay())
                            ;
                            monthEnd = endCalendar.getYear() + "-" + endMonth + "-" + endDay;
                            binding.dateText.setText(monthStart + " -- " + monthEnd);
                            binding.calendarView.o(startCalendar, endCalendar);
                        }
                        // 刷新缓存
                        refreshCache();
                    } else {
                        isOnCalendarSelectDisable[0] = isEnd;
                    }
                }

                @Override
                public void c(CalendarDay calendar, boolean isEnd) {

                }
            }
        );
    }

    /**
     * Opens or closes the calendar panel, swapping the header date text and the arrow icon with
     * it.
     */
    public void toggleCalendar() {
        // Rapid repeat taps are ignored, and so are taps in year mode, where onPeriodChanged also
        // hides the icon.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (binding.yearTab.isSelected()) {
            // 当前选中为年，则点击无效果
            return;
        }

        // 8 is View.GONE, so a hidden panel is opened and any other visibility closes it.
        if (8 == binding.calendarLayout.getVisibility()) {
            // 显示月份和日历
            binding.calendarLayout.setVisibility(View.VISIBLE);
            binding.monthText.setVisibility(View.VISIBLE);
            // 右上角时间隐藏
            binding.dateText.setVisibility(View.GONE);
            // 右上角图标
            binding.calendarToggleIcon.setImageDrawable(ContextCompat.getDrawable(
                this,
                R.drawable.ic_toggle_calendar_up
            ));
        } else {
            // 隐藏月份和日历
            binding.calendarLayout.setVisibility(View.GONE);
            binding.monthText.setVisibility(View.GONE);
            // 右上角时间显示
            binding.dateText.setVisibility(View.VISIBLE);
            // 图标切换
            binding.calendarToggleIcon.setImageDrawable(ContextCompat.getDrawable(
                this,
                R.drawable.ic_toggle_calendar_down
            ));
        }
    }

    /**
     * 天/周/月/年数据切换
     * @param index 界面传入的切换按钮下标，0 day 1 week 2 month 3 year
     */
    public void onPeriodChanged(int index) {
        // 赋值 data 的 type
        periodType = index + 1;

        // 刷新缓存
        refreshCache();

        // 切换到天时，隐藏这些控件
        binding.daysTitle.setVisibility(0 == index ? View.GONE : View.VISIBLE);
        binding.daysValue.setVisibility(0 == index ? View.GONE : View.VISIBLE);
        binding.daysLayout.setVisibility(0 == index ? View.GONE : View.VISIBLE);

        // Exactly one tab is selected; the calendar range listener and toggleCalendar read these
        // flags rather than periodType.
        binding.dayTab.setSelected(0 == index);
        binding.weekTab.setSelected(1 == index);
        binding.monthTab.setSelected(2 == index);
        binding.yearTab.setSelected(3 == index);

        // Year mode hides the calendar toggle icon.
        binding.calendarToggleIcon.setVisibility(3 != index ? View.VISIBLE : View.GONE);

        // setupCalendar collapses the panel and rewrites the header from the same date strings
        // that refreshCache has just requested data for.
        setupCalendar();
    }

    public void showTargetDialog() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Until the period's totals (all devices) have loaded, the dialog gets 0 for days, duration
        // and calorie. In year mode it gets an empty date text.
        PlanTargetBean planTargetBean = ((ExerciseViewModel) viewModel).planTargetDefault.getValue();
        // The dialog gets the header text as shown, which is the default or last picked date or
        // range for day, week and month.
        targetDialog = new PlanTargetDialog(
                this,
                4 == periodType ?
                        "" :
                        binding.dateText.getText().toString(),
                periodType,
                null == planTargetBean ?
                        0 :
                        planTargetBean.getTotalDays(),
                null == planTargetBean ?
                        0 :
                        planTargetBean.getDuration(),
                null == planTargetBean ?
                        0 :
                        planTargetBean.getCalorie()
        );
        targetDialog.show();
    }

    /**
     * mode 数据显示模式，0-时长，1-卡路里
     * @param mode 数据显示模式，0-时长，1-卡路里
     */
    public void onModeChanged(int mode) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // 设置数据显示模式，根据模式修改提示标签，如时长则显示分钟，并刷新标签和数据集合
        chartMode = mode;
        binding.durationTab.setSelected(0 == chartMode);
        binding.calorieTab.setSelected(1 == chartMode);

        // Switching mode reloads nothing, because both series are already held; updateChart only
        // changes which list and maximum it draws.
        updateChart();
    }

    public final void updateChart() {
        // The y-axis step depends on the largest threshold the maximum exceeds: above 10000 steps
        // of 10000, above 1000 steps of 1000, above 100 steps of 100, otherwise steps of 10.
        int maxValue = 0 == chartMode ? maxDuration : maxCalorie;

        // 设置最大值和坐标轴值
        List<Integer> yAxis = new ArrayList<>();
        // Ticks run from one step above the maximum's rounded-down value down to 0, e.g. 2350
        // gives [3000, 2000, 1000, 0], exactly 1000 gives steps of 100 from 1100, and 0 gives [10,
        // 0].
        if (10000 < maxValue) {
            for (int i = (maxValue / 10000) + 1; i >= 0; i--) {
                yAxis.add(i * 10000);
            }
        } else if (1000 < maxValue) {
            for (int i = (maxValue / 1000) + 1; i >= 0; i--) {
                yAxis.add(i * 1000);
            }
        } else if (100 < maxValue) {
            for (int i = (maxValue / 100) + 1; i >= 0; i--) {
                yAxis.add(i * 100);
            }
        } else {
            for (int i = (maxValue / 10) + 1; i >= 0; i--) {
                yAxis.add(i * 10);
            }
        }
        // 设置最大值为 yAxis 的第一个值
        binding.chartView.maxValue = yAxis.get(0);
        // 设置坐标轴的值
        binding.chartView.yAxisValues = yAxis;
        // 设置坐标轴的单位
        binding.chartView.unit =
            getString(0 == chartMode ? R.string.minute : R.string.chart_unit_kcal);
        // 设置数据源
        binding.chartView.dataValues = 0 == chartMode ? durations : calories;
        // 设置标签
        binding.chartView.labels = labels;

        // The fields above are assigned directly, so invalidate is what makes the view redraw with
        // them.
        binding.chartView.invalidate();
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing when the activity is destroyed and drops
        // the reference.
        if (null != targetDialog) {
            targetDialog.dismiss();
            targetDialog = null;
        }
    }
}
