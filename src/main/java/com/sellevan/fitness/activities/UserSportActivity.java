/*
 * Shows a user's sport statistics as a bar chart for a chosen period tab (week, month, year,
 * total) and a chosen metric, plus a paged list of detail records for the highlighted bar.
 * Choosing a tab, a time label or a metric calls loadRecords, which requests per-period totals for
 * the dateLabel range. showRecords turns the response into bars and highlights the last one.
 * showSummary then fills the summary views for that bar, works out its day range and calls reload,
 * which pages the detail list through fetchPage; reaching the bottom of the scroll view fetches
 * the next page. pageRequestId is bumped on every reset, so page responses that arrive after a
 * reset are dropped.
 */
package com.sellevan.fitness.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.custom.BodyXAxisValueFormatter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.RecordAdapter;
import com.sellevan.fitness.config.AppConfig.TimeLabelType;
import com.sellevan.fitness.config.Constants;
import com.sellevan.fitness.databinding.ActivitySportBinding;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.devdatas.DateLabelInfo;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.sport.RecordInfo;
import com.sellevan.fitness.listener.PageListener;
import com.sellevan.fitness.utils.BarValueFormatter;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.views.CustomTabItem;
import com.sellevan.fitness.views.SmartScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import lib.common.util.log.AppLogger;

public class UserSportActivity extends com.sellevan.fitness.activities.BaseActivity
    implements View.OnClickListener, OnChartValueSelectedListener, PageListener, SmartScrollView.ScrollEdgeListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener {

  /**
   * Maps each tab view's id to the tab view; selectTab walks it so that only the matching tab is
   * marked selected.
   */
  private HashMap<Integer, CustomTabItem> tabItems = new HashMap<>();
  private ActivitySportBinding binding;
  /**
   * Id of the current period tab. loadRecords, showRecords and showSummary branch on it, and the
   * chart callbacks compare against it to drop a response for a tab the user has since left.
   */
  private int selectedTabId;
  /**
   * Period chosen in the time label view; stays null until onLabelSelect delivers one, and
   * loadRecords does nothing while it is null.
   */
  private DateLabelInfo dateLabel;
  private RecordAdapter adapter;
  /**
   * Records behind the bars now drawn, in bar order: the bar at x is recordList.get(x - 1),
   * because bars start at x = 1.
   */
  private List<RecordInfo> recordList = new ArrayList<>();
  /**
   * True while a page request is in flight; fetchPage and reload both refuse to start another
   * until a callback clears it.
   */
  private boolean loading = false;
  /**
   * Copied from the last page flag of the latest page response; once true, fetchPage returns at
   * once until a reset clears it.
   */
  private boolean noMoreData = false;
  private int currentPage = Constants.FIRST_PAGE;
  private int pageSize = Constants.PAGE_SIZE;
  /**
   * Detail records collected across all fetched pages for the selected bar; its size decides
   * whether the list view is shown.
   */
  private ArrayList<RecordInfo> records = new ArrayList<>();
  /**
   * Day range of the latest page request, kept so onBottomReached can ask for the next page of the
   * same range.
   */
  private String startDate = null;
  private String endDate = null;
  /**
   * Period code sent with the chart request: 1 for week, 3 for month, 2 for year, 4 for total;
   * onValueSelected passes it to showSummary to pick how dates are parsed.
   */
  private int rangeType = 1;
  /**
   * Metric code, set by onCheckedChanged: 0 for calorie, 1 for step, 2 for times.
   */
  private int filterType = 1;
  private int checkedId = 0;
  /**
   * Generation counter for page requests; each request captures it, and its callbacks return early
   * if the value has changed in the meantime.
   */
  private int pageRequestId = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentLayout(R.layout.activity_sport, R.string.title_sport);
    binding = (ActivitySportBinding) getBinding();
    tabItems.put(binding.weekTab.getId(), binding.weekTab);
    tabItems.put(binding.monthTab.getId(), binding.monthTab);
    tabItems.put(binding.yearTab.getId(), binding.yearTab);
    tabItems.put(binding.totalTab.getId(), binding.totalTab);
    binding.weekTab.setOnClickListener(this);
    binding.monthTab.setOnClickListener(this);
    binding.yearTab.setOnClickListener(this);
    binding.totalTab.setOnClickListener(this);
    binding.filterGroup.setOnCheckedChangeListener(this);
    binding.backButton.setOnClickListener(this);
    binding.filterMask.setOnTouchListener(this);
    binding.filterButton.setOnClickListener(this);
    binding.timeLabelView.setOnLabelSelectCallback(this);

    // Week is the default tab until the user picks another.
    selectedTabId = binding.weekTab.getId();
    binding.scrollView.setSmartScrollChangedListener(this);

    // The chart and the adapter must exist before selectTab, because the reset in
    // onNothingSelected and the chart drawing both use them.
    initChart();
    initRecordAdapter();
    selectTab(selectedTabId);

    // The "type" extra picks the starting metric: 0 calorie, 1 step, 2 times; any other value
    // checks the calorie button.
    int type = getIntent().getIntExtra("type", 0);
    filterType = type;
    switch (type) {
      case 0:
        checkedId = R.id.calorie;
        break;
      case 1:
        checkedId = R.id.step;
        break;
      case 2:
        checkedId = R.id.times;
        break;
      default:
        checkedId = R.id.calorie;
        break;
    }
    // When this changes the checked button, onCheckedChanged runs and sets filterType and the
    // filter title from the button.
    binding.filterGroup.check(checkedId);
    // Has no effect until dateLabel has been set by onLabelSelect.
    loadRecords();

  }

  /**
   * Creates the adapter on the first call, otherwise replaces its data with records; either way
   * binds it to the list view.
   */
  private void initRecordAdapter() {
    if (adapter == null) {
      adapter = new RecordAdapter(this, records);
    } else {
      adapter.updateData(records, true);
    }
    binding.recordListView.setAdapter(adapter);
  }

  /**
   * One-time chart setup: values drawn above bars, no legend, description or pinch zoom, x axis at
   * the bottom, left axis starting at zero, right axis hidden.
   */
  private void initChart() {
    binding.barChart.setOnChartValueSelectedListener(this);
    binding.barChart.setDrawBarShadow(false);
    binding.barChart.setDrawValueAboveBar(true);
    binding.barChart.getDescription().setEnabled(false);
    binding.barChart.setMaxVisibleValueCount(60);
    binding.barChart.setPinchZoom(false);
    binding.barChart.setDrawGridBackground(false);
    binding.barChart.getLegend().setEnabled(false);
    int offset = (int) getResources().getDimensionPixelSize(R.dimen.chart_min_offset);
    binding.barChart.setMinOffset(offset);

    Description description = new Description();
    description.setTextColor(Color.parseColor("#ffffff"));
    description.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
    binding.barChart.setDescription(description);

    XAxis xAxis = binding.barChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);
    // Granularity 1 keeps x labels on whole numbers, so each label lines up with one bar index.
    xAxis.setGranularity(1f);
    xAxis.setLabelCount(12);
    xAxis.setTextColor(Color.parseColor("#ffffff"));
    xAxis.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));

    YAxis leftAxis = binding.barChart.getAxisLeft();
    // Forcing the count gives exactly six left-axis labels spread evenly from minimum to maximum.
    leftAxis.setLabelCount(6, true);
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    int top = getResources().getDimensionPixelOffset(R.dimen.x14);
    leftAxis.setSpaceTop(top);
    leftAxis.setAxisMinimum(0f);
    leftAxis.setTextColor(Color.parseColor("#ffffff"));
    leftAxis.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
    leftAxis.setGridColor(Color.parseColor("#494949"));
    leftAxis.setGridLineWidth(getResources().getDimensionPixelSize(R.dimen.x0_5));
    // Left-axis labels drop the fraction, so 12.7 is shown as "12".
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        return (int) value + "";
      }
    });

    YAxis rightAxis = binding.barChart.getAxisRight();
    rightAxis.setEnabled(false);
  }

  /**
   * Requests per-period totals for the dateLabel range under the current tab and metric. Every
   * branch sets rangeType and hands the same code to showRecords, so the response's date strings
   * are parsed in the matching format.
   */
  private void loadRecords() {
    if (dateLabel == null) {
      return;
    }

    // Shows the loading text and, through onNothingSelected, empties the detail list before the
    // new request starts.
    showLoadingState();

    // An id that matches no tab sends no request, which leaves the loading text on screen.
    switch (selectedTabId) {
      case R.id.week:
        rangeType = 1;

        DcHttpUtils.getRecordDateLst(filterType, rangeType,TimeFormatter.formatDate(new Date(dateLabel.getBegin())), TimeFormatter.formatDate(new Date(dateLabel.getEnd()))
            , new DcResponseCallback<BaseListInfo<RecordInfo>>() {

          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(BaseListInfo<RecordInfo> proInfos) {
            // A null response, a null list or an empty list all show the empty state.
            if (proInfos == null || proInfos.getList() == null || proInfos.getList().size() <= 0) {
              showEmptyState();
              return;
            } else {
              // The user may have switched tabs while the request was pending; the result is drawn
              // only if this tab is still the selected one.
              if (selectedTabId == R.id.week) {
                showRecords(proInfos.getList(), 1);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            DialogUtils.handleRequestError(UserSportActivity.this);
            showEmptyState();
          }

          @Override
          public void onFail(int responseCode, String message) {
            DialogUtils.handleRequestError(UserSportActivity.this);
            showEmptyState();
          }

          @Override
          public void onComplete() {
          }
        }, UserSportActivity.this);

        break;
      case R.id.month:
        // Month tab: date strings come back as a year followed by a month, such as "202103".
        rangeType = 3;
        Calendar monthlyBegin = Calendar.getInstance();
        monthlyBegin.setTimeInMillis(dateLabel.getBegin());
        int yearMonth = monthlyBegin.get(Calendar.YEAR);
        int month = monthlyBegin.get(Calendar.MONTH);

        DcHttpUtils.getRecordDateLst(filterType, rangeType,TimeFormatter.formatDate(new Date(dateLabel.getBegin())), TimeFormatter.formatDate(new Date(dateLabel.getEnd()))
            , new DcResponseCallback<BaseListInfo<RecordInfo>>() {

          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(BaseListInfo<RecordInfo> proInfos) {
            if (proInfos == null || proInfos.getList() == null || proInfos.getList().size() <= 0) {
              showEmptyState();
              return;
            } else {
              if (selectedTabId == R.id.month) {
                showRecords(proInfos.getList(), 3);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            showEmptyState();
            DialogUtils.handleRequestError(UserSportActivity.this);
          }

          @Override
          public void onFail(int responseCode, String message) {
            showEmptyState();
            DialogUtils.handleRequestError(UserSportActivity.this);
          }

          @Override
          public void onComplete() {
          }
        }, UserSportActivity.this);

        break;
      case R.id.year:
        // Year tab: date strings come back as a year followed by a week number, such as "202114".
        rangeType = 2;
        Calendar yearlyBegin = Calendar.getInstance();
        yearlyBegin.setTimeInMillis(dateLabel.getBegin());
        int yearYearly = yearlyBegin.get(Calendar.YEAR);
        int monthYearly = yearlyBegin.get(Calendar.MONTH);

        DcHttpUtils.getRecordDateLst(filterType, rangeType,TimeFormatter.formatDate(new Date(dateLabel.getBegin())), TimeFormatter.formatDate(new Date(dateLabel.getEnd()))
            , new DcResponseCallback<BaseListInfo<RecordInfo>>() {

          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(BaseListInfo<RecordInfo> proInfos) {
            if (proInfos == null || proInfos.getList() == null || proInfos.getList().size() <= 0) {
              showEmptyState();
              return;
            } else {
              if (selectedTabId == R.id.year)
                showRecords(proInfos.getList(), 2);
            }
          }

          @Override
          public void onError(Throwable e) {
            showEmptyState();
            DialogUtils.handleRequestError(UserSportActivity.this);
          }

          @Override
          public void onFail(int responseCode, String message) {
            showEmptyState();
            DialogUtils.handleRequestError(UserSportActivity.this);
          }

          @Override
          public void onComplete() {
          }
        }, UserSportActivity.this);

        break;
      case R.id.total:
        // Total tab: each date string is a year alone, such as "2021".
        rangeType = 4;
        Calendar totalBegin = Calendar.getInstance();
        totalBegin.setTimeInMillis(dateLabel.getBegin());
        int yearTotal = totalBegin.get(Calendar.YEAR);
        int monthTotal = totalBegin.get(Calendar.MONTH);

        DcHttpUtils.getRecordDateLst(filterType, rangeType,TimeFormatter.formatDate(new Date(dateLabel.getBegin())), TimeFormatter.formatDate(new Date(dateLabel.getEnd()))
            , new DcResponseCallback<BaseListInfo<RecordInfo>>() {

          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onSuccess(BaseListInfo<RecordInfo> proInfos) {
            if (proInfos == null || proInfos.getList() == null || proInfos.getList().size() <= 0) {
              showEmptyState();
              return;
            } else {
              if (selectedTabId == R.id.total)
                showRecords(proInfos.getList(), 4);
            }
          }

          @Override
          public void onError(Throwable e) {
            showEmptyState();
            DialogUtils.handleRequestError(UserSportActivity.this);
          }

          @Override
          public void onFail(int responseCode, String message) {
            showEmptyState();
            DialogUtils.handleRequestError(UserSportActivity.this);
          }

          @Override
          public void onComplete() {
          }
        }, UserSportActivity.this);

        break;
      default:
        break;
    }
  }

  /**
   * Replaces the chart and the summary with the empty-data text and, through onNothingSelected,
   * clears the detail list.
   */
  private void showEmptyState() {
    binding.chartTipText.setText(R.string.chart_text_empty_data);
    binding.chartTipText.setVisibility(View.VISIBLE);
    binding.barChart.setVisibility(View.GONE);
    binding.chartDetailLayout.setVisibility(View.GONE);
    binding.emptyView.setVisibility(View.VISIBLE);
    binding.summaryTitleText.setVisibility(View.GONE);
    onNothingSelected();
  }

  private void showLoadingState() {
    binding.chartTipText.setText(R.string.txt_loading);
    binding.chartTipText.setVisibility(View.VISIBLE);
    binding.barChart.setVisibility(View.GONE);
    binding.chartDetailLayout.setVisibility(View.GONE);
    binding.emptyView.setVisibility(View.GONE);
    binding.summaryTitleText.setVisibility(View.GONE);
    onNothingSelected();
  }

  /**
   * Pads to two digits: 5 becomes "05" and 12 stays "12".
   */
  private String formatTwoDigits(int number) {
    return new DecimalFormat("00").format(number);
  }

  /**
   * Marks only the matching tab as selected, sets the time label view to suit the tab and reloads
   * the chart. The month tab uses the YEAR label type and the year tab the MONTH type; the total
   * tab hides the label view and keeps whatever dateLabel was last chosen.
   */
  public void selectTab(int tabId) {
    selectedTabId = tabId;
    Iterator<Map.Entry<Integer, CustomTabItem>> its = tabItems.entrySet().iterator();
    while (its.hasNext()) {
      Map.Entry<Integer, CustomTabItem> entry = its.next();
      if (tabId == entry.getKey()) {
        entry.getValue().setSelected(true);
        switch (tabId) {
          case R.id.week:
            if (binding.timeLabelView.getVisibility() == View.GONE) {
              binding.timeLabelView.setVisibility(View.VISIBLE);
            }
            binding.timeLabelView.setTimeLabelType(TimeLabelType.WEEK);
            break;
          case R.id.month:
            if (binding.timeLabelView.getVisibility() == View.GONE) {
              binding.timeLabelView.setVisibility(View.VISIBLE);
            }
            binding.timeLabelView.setTimeLabelType(TimeLabelType.YEAR);
            break;
          case R.id.year:
            if (binding.timeLabelView.getVisibility() == View.GONE) {
              binding.timeLabelView.setVisibility(View.VISIBLE);
            }
            binding.timeLabelView.setTimeLabelType(TimeLabelType.MONTH);
            break;
          case R.id.total:
            if (binding.timeLabelView.getVisibility() == View.VISIBLE) {
              binding.timeLabelView.setVisibility(View.GONE);
            }
            break;
          default:
            break;
        }
      } else {
        entry.getValue().setSelected(false);
      }
    }

    // Reloads with the current dateLabel; if the label view reports a new label later,
    // onLabelSelect reloads again.
    loadRecords();
  }

  /**
   * Tab clicks go through selectTab, btnRight closes the screen and filterBtn toggles the filter
   * panel.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.week:
      case R.id.month:
      case R.id.year:
      case R.id.total:
        selectTab(view.getId());
        break;

      case R.id.btnRight:
        finish();
        break;
      case R.id.filterBtn:
        if (binding.filterPanel.getVisibility() == View.GONE) {
          showFilterPanel();
        } else {
          hideFilterPanel();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Maps the tapped bar to its record and shows that record's summary, which also reloads the
   * detail list.
   */
  @Override
  public void onValueSelected(Entry entry, Highlight highlight) {
    if (entry == null) {
      return;
    }

    // Bars run from x = 1, so with three bars a tap at x = 2 selects recordList.get(1); an x
    // outside 1 to size is ignored.
    int x = (int) highlight.getX();
    if (x < 1 || x > recordList.size()) {
      return;
    }

    showSummary(recordList.get(x - 1), rangeType);
  }

  void hideFilterPanel() {
    binding.filterPanel.setVisibility(View.GONE);
    binding.filterArrow.setSelected(false);
  }

  void showFilterPanel() {
    binding.filterPanel.setVisibility(View.VISIBLE);
    binding.filterArrow.setSelected(true);
  }

  /**
   * Also called by this class to reset the detail list. Bumping pageRequestId makes any pending
   * page response be ignored; clearing loading and noMoreData lets the next fetch start again from
   * page 1.
   */
  @Override
  public void onNothingSelected() {
    AppLogger.info("barChart", "onNothingSelected");
    pageRequestId++;
    records.clear();
    adapter.clearData(true);
    noMoreData = false;
    loading = false;
    currentPage = 1;
    updateListVisibility(records);
  }

  @Override
  public void onTopReached() {
  }

  /**
   * Pages in more detail records when the scroll view reaches its bottom, using the range stored
   * by the last fetch.
   */
  @Override
  public void onBottomReached() {
    // A negative position means the list has no laid-out rows yet.
    if (binding.recordListView.getLastVisiblePosition() < 0) {
      return;
    }

    // Fetches when the last visible row is within the final two rows: with 20 items, a last
    // visible index of 18 triggers a fetch.
    if (binding.recordListView.getLastVisiblePosition() >= adapter.getCount() - 2 && !loading) {
      fetchPage(true, startDate, endDate);
    }
  }

  /**
   * The mask sits behind the open filter panel: a touch on it closes the panel.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (binding.filterPanel.getVisibility() != View.GONE) {
      hideFilterPanel();
    }

    // Returning true consumes every touch on the mask, so views under it never receive it.
    return true;
  }

  private void updateListVisibility(List<RecordInfo> records) {
    if (records == null || records.size() == 0) {
      binding.recordListView.setVisibility(View.GONE);
    } else {
      binding.recordListView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Stores the new period and reloads the chart for the current tab and metric; the label type
   * itself changes nothing here.
   */
  @Override
  public void onLabelSelect(TimeLabelType type, DateLabelInfo label) {
    this.dateLabel = label;
    switch (type) {
      case WEEK:
        break;
      case MONTH:
        break;
      case YEAR:
        break;
      default:
        break;
    }
    AppLogger.debug("ZY", "onLabelSelect");
    loadRecords();
  }

  /**
   * Reads the checked button from the group, sets filterType and the filter title, then reloads
   * and closes the panel.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {

    this.checkedId = group.getCheckedRadioButtonId();
    switch (group.getCheckedRadioButtonId()) {
      case R.id.step:
        binding.filterTitleText.setText(R.string.title_step);
        filterType = 1;
        break;
      case R.id.calorie:
        binding.filterTitleText.setText(R.string.title_calorie);
        filterType = 0;
        break;
      case R.id.times:
        binding.filterTitleText.setText(R.string.title_time);
        filterType = 2;
        break;
      // An unknown button returns before the reload, so the panel stays open and the chart is
      // unchanged.
      default:
        return;
    }

    loadRecords();
    hideFilterPanel();
  }

  /**
   * Builds the bars and their x labels from the server list, highlights the last bar and shows its
   * summary. type is the period code from loadRecords and decides how each date string is parsed.
   */
  private void showRecords(List<RecordInfo> pros, int type) {
    try {
      // Cleared first so that bar taps never index records left over from the previous data.
      recordList.clear();
      List<String> bodyValueList = new ArrayList<>();
      if (pros == null) {
        showEmptyState();
        return;
      }

      // Keeps only records that have a date string and a positive number or positive times;
      // records without these get no bar, so bar x values count kept records only.
      for (int i = 0; i <= pros.size() - 1; i++) {
        if ((pros.get(i).getNumber() != null && pros.get(i).getNumber() > 0 || pros.get(i).getTimes() != null && pros.get(i).getTimes() > 0) && pros.get(i).getDateStr() != null) {
          recordList.add(pros.get(i));
          int year = 2021;
          int month = 1;
          int week = 1;
          int weak = 1;
          Calendar calendar;

          // apart from type 1, the date string starts with a four-digit year
          switch (type) {
            // Week tab dates are "yyyy-MM-dd": month becomes 1-based, week holds the day of month
            // and weak holds the week of year.
            case 1:
              final String dateString = pros.get(i).getDateStr();
              Date date = TimeFormatter.parseDate(dateString,"yyyy-MM-dd");

              calendar = Calendar.getInstance();
              calendar.setTime(date);
              year=calendar.get(Calendar.YEAR);
              month = calendar.get(Calendar.MONTH)+1;
              weak = calendar.get(Calendar.WEEK_OF_YEAR);
              week = calendar.get(Calendar.DAY_OF_MONTH);
              break;

            // For "202114", year becomes 2021 and weak becomes 14.
            case 2:
              year = Integer.parseInt(pros.get(i).getDateStr().substring(0,4));
              weak = Integer.parseInt(pros.get(i).getDateStr().substring(4,pros.get(i).getDateStr().length()));
              break;

            // For "202103", year becomes 2021 and month becomes 3.
            case 3:
              year = Integer.parseInt(pros.get(i).getDateStr().substring(0,4));
              month = Integer.parseInt(pros.get(i).getDateStr().substring(4,pros.get(i).getDateStr().length()));
              break;

            case 4:
              year = Integer.parseInt(pros.get(i).getDateStr());
              break;
            default:
              break;

          }

          // x label per tab: day "3.7" for March 7, month "2021.3", week weak + 1 (14 gives "15"),
          // total the year alone.
          switch (selectedTabId) {
            case R.id.week:
              bodyValueList.add(month + "." + week);
              break;
            case R.id.month:
              bodyValueList.add(year + "." + month);
              break;
            case R.id.year:
              bodyValueList.add((weak + 1) + "");
              break;
            case R.id.total:
              bodyValueList.add((year) + "");
              break;
            default:
              break;
          }
        }
      }

      // Every kept record has added one label, so the label list and recordList line up by index.
      if (recordList.size() > 0) {

        BodyXAxisValueFormatter bodyFormatter = new BodyXAxisValueFormatter(binding.barChart);
        bodyFormatter.setBodyXAxisValue(bodyValueList);
        binding.barChart.getXAxis().setValueFormatter(bodyFormatter);

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        float setValue = 0;
        AppLogger.debug("ZY", "not empty is " + recordList.size()+";");
        // Bars are placed at x = 1 to n, matching the x - 1 lookup in onValueSelected.
        for (int i = 1; i < recordList.size() + 1; i++) {
          // The calorie metric prefers calorie divided by 1000 and falls back to number; the other
          // metrics prefer number and fall back to calorie. A calorie of 12500 gives a bar of
          // 12.5.
          if (filterType == 0) {
            if (recordList.get(i-1).getCalorie() != null && recordList.get(i - 1).getCalorie() > 0) {
              setValue = recordList.get(i-1).getCalorie()/1000f;
            } else if (recordList.get(i-1).getNumber() != null && recordList.get(i - 1).getNumber() > 0) {
              setValue = recordList.get(i-1).getNumber();
            }
            values.add(new BarEntry(i, setValue));
          } else {
            if (recordList.get(i-1).getNumber() != null && recordList.get(i - 1).getNumber() > 0) {
              setValue = recordList.get(i-1).getNumber();
            } else if (recordList.get(i-1).getCalorie() != null && recordList.get(i - 1).getCalorie() > 0) {
              setValue = recordList.get(i-1).getCalorie()/1000f;
            }
            values.add(new BarEntry(i, setValue));
          }
        }


        // Old values are cleared before new data is set, so no bars from the previous data remain.
        if (binding.barChart.getData() != null && binding.barChart.getBarData().getDataSetCount() > 0) {
          binding.barChart.clearValuesNotRefresh();
        }

        BarDataSet set1;

        // create a dataset
        set1 = new BarDataSet(values, "The year 2019");

        set1.setDrawIcons(false);

        set1.setColor(Color.parseColor("#dbdbdb"));
        set1.setHighLightColor(getResources().getColor(R.color.colorPrimary));
        set1.setHighLightAlpha(255);

        set1.setRoundEnable(true);
        set1.setRoundRadius(getResources().getDimensionPixelSize(R.dimen.x14));
        set1.setValueTextColor(Color.parseColor("#ffffff"));
        set1.setValueTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
        // Metrics other than calorie use BarValueFormatter for the text drawn above each bar;
        // calorie uses the default formatting.
        if(filterType != 0){
          set1.setValueFormatter(new BarValueFormatter());
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        data.setValueTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
        data.setRealBarWidth(getResources().getDimensionPixelSize(R.dimen.x10));

        // set data
        binding.barChart.setData(data);
        // Highlights the newest bar and shows its summary, so the detail list starts on the latest
        // period.
        binding.barChart.setDefaultHightLightIndex(values.size() - 1);
        AppLogger.debug("ZY", "entryCount "+ binding.barChart.getBarData().getEntryCount());
        binding.chartTipText.setVisibility(View.GONE);
        binding.barChart.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.chartDetailLayout.setVisibility(View.VISIBLE);
        binding.summaryTitleText.setVisibility(View.VISIBLE);
        binding.barChart.getBarData().notifyDataChanged();
        binding.barChart.notifyDataSetChanged();
        binding.barChart.invalidate();
        binding.barChart.highlightValue(recordList.size() - 1, recordList.size() - 1, recordList.size() - 1);
        showSummary(recordList.get(recordList.size() - 1), type);
      } else {
        showEmptyState();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the summary views for one record and works out the day range its bar covers, then
   * reloads the detail list for that range. Dates are parsed the same way as in showRecords, and a
   * record without a date string changes nothing.
   */
  private void showSummary(RecordInfo info, int type) {
    if (info.getDateStr() == null) {
      return;
    }
    int year = 2021;
    int month = 1;
    int week = 1;
    int weak = 1;
    Calendar calendar;
    switch (type) {
      case 1:
        final String dateString = info.getDateStr();
        Date date = TimeFormatter.parseDate(dateString,"yyyy-MM-dd");

        calendar = Calendar.getInstance();
        calendar.setTime(date);
        year=calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        weak = calendar.get(Calendar.WEEK_OF_YEAR);
        week = calendar.get(Calendar.DAY_OF_MONTH);
        break;

      case 2:
        year = Integer.parseInt(info.getDateStr().substring(0,4));
        weak = Integer.parseInt(info.getDateStr().substring(4,info.getDateStr().length()));
        break;

      case 3:
        year = Integer.parseInt(info.getDateStr().substring(0,4));
        month = Integer.parseInt(info.getDateStr().substring(4,info.getDateStr().length()));
        break;

      case 4:
        year = Integer.parseInt(info.getDateStr());
        break;
      default:
        break;

    }

    Calendar c = Calendar.getInstance();
    AppLogger.debug("ZY", "weekI " + weak+";really "+c.get(Calendar.WEEK_OF_YEAR));
    String beginStr = "";
    String endStr = "";
    // The unit starts as the step string; filterType 0 uses the jumps string, 2 the hour string
    // and 3 title_qiu.
    String unit = getString(R.string.step);
    switch (filterType) {
      case 0:
        unit = getString(R.string.sport_unit_jumps);
        break;

      case 2:
        unit = getString(R.string.title_hour);
        break;

      case 3:
        unit = getString(R.string.title_qiu);
        break;
      default:
        break;

    }

    // Each tab sets the summary title and an inclusive "yyyy-MM-dd" range; an unknown tab returns
    // before the values or the list are touched.
    switch (selectedTabId) {
      case R.id.week:
        binding.summaryTitleText.setText(getString(R.string.txt_sport_day, month, week, unit));
        // A single day: year 2021, month 3, week 7 gives "2021-03-07" for both ends.
        beginStr = year + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(week);
        endStr = beginStr;
        break;
      // From the first of the month to the day before the first of the next month, so March 2021
      // gives 2021-03-01 to 2021-03-31.
      case R.id.month:
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.set(Calendar.YEAR, year);
        beginCalendar.set(Calendar.MONTH, month - 1);
        beginCalendar.set(Calendar.DAY_OF_MONTH, 1);
        beginCalendar.set(Calendar.HOUR, 0);
        beginCalendar.set(Calendar.MINUTE, 0);
        beginCalendar.set(Calendar.SECOND, 0);

        beginStr = TimeFormatter.formatMillis(beginCalendar.getTimeInMillis(), "yyyy-MM-dd");
        // Adding one month and then taking one day off lands on the month's last day, whatever its
        // length.
        beginCalendar.add(Calendar.MONTH,1);
        long endMillis = beginCalendar.getTimeInMillis();

        endMillis -= 24 * 3600 * 1000;
        endStr = TimeFormatter.formatMillis(endMillis, "yyyy-MM-dd");

        binding.summaryTitleText.setText(getString(R.string.txt_sport_month, year, month, unit));
        break;
      case R.id.year:
        // Starts on the Monday of week weak + 1 of the year and ends six days later.
        Calendar weekCalendar = Calendar.getInstance();
        weekCalendar.set(Calendar.YEAR, year);
        weekCalendar.set(Calendar.WEEK_OF_YEAR, weak+1);
        weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        long beginMillis = weekCalendar.getTimeInMillis();

        AppLogger.debug("ZY", "1 week ");

        beginStr = TimeFormatter.formatMillis(beginMillis,"yyyy-MM-dd");
        // Six days is 518,400,000 ms, which still fits in an int, so the product does not
        // overflow.
        endStr = TimeFormatter.formatMillis(beginMillis + 24 * 3600 * 1000*6, "yyyy-MM-dd");

        binding.summaryTitleText.setText(getString(R.string.txt_sport_week, year, weak, unit));

        break;
      // From January 1 to December 31 of the record's year.
      case R.id.total:
        Calendar beginCalendar2 = Calendar.getInstance();
        beginCalendar2.set(Calendar.YEAR, year);
        beginCalendar2.set(Calendar.MONTH, 0);
        beginCalendar2.set(Calendar.DAY_OF_MONTH, 1);
        beginCalendar2.set(Calendar.HOUR, 0);
        beginCalendar2.set(Calendar.MINUTE, 0);
        beginCalendar2.set(Calendar.SECOND, 0);
        beginStr = TimeFormatter.formatMillis(beginCalendar2.getTimeInMillis(),"yyyy-MM-dd");
        beginCalendar2.add(Calendar.YEAR, 1);
        endMillis = beginCalendar2.getTimeInMillis();

        endMillis -= 24 * 3600 * 1000;
        endStr = TimeFormatter.formatMillis(endMillis, "yyyy-MM-dd");

        binding.summaryTitleText.setText(getString(R.string.txt_sport_year, year, unit));
        break;
      default:
        return;
    }

    // Positive number first, then calorie divided by 1000 to one decimal, otherwise "0"; a calorie
    // of 12500 with no number gives "12.5".
    String numberString = "";
    if (info.getNumber() != null && info.getNumber() > 0) {
      numberString += info.getNumber();
    } else if (info.getCalorie() != null && info.getCalorie() > 0) {
      numberString = new DecimalFormat("0.0").format(info.getCalorie()/1000f);
    } else {
      numberString = "0";
    }

    // The calorie metric shows calories as the main value, so the separate calorie row is hidden.
    if(filterType == 0){
      String calorie = new DecimalFormat("0.0").format(info.getCalorie() == null ? 0f : info.getCalorie()/1000f);
      String unitString = getString(R.string.unit_kcal);
      SpannableString spannableString = new SpannableString(calorie + unitString);
      // Only the unit part is recolored and shrunk to 0.3 of the text size.
      spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), calorie.length(), calorie.length() + unitString.length(), 0);
      spannableString.setSpan(new RelativeSizeSpan(0.3f), calorie.length(), calorie.length() + unitString.length(), 0);
      binding.valueText.setText(spannableString);

      binding.calorieIcon.setVisibility(View.GONE);
      binding.calorieText.setVisibility(View.GONE);
    } else {
      binding.valueText.setText(numberString);

      binding.calorieIcon.setVisibility(View.VISIBLE);
      binding.calorieText.setVisibility(View.VISIBLE);
    }

    // The duration is split into value and unit parts that are joined with no separator.
    List<TimeFormatter.DurationPart> durationParts = TimeFormatter.splitDuration(this, info.getDuration());
    StringBuffer showBuffer = new StringBuffer();
    for (TimeFormatter.DurationPart part : durationParts) {
      showBuffer.append(part.value);
      showBuffer.append(part.unit);
    }

    SpannableString durationSp = new SpannableString(showBuffer.toString());
    int startIndex = 0;
    // startIndex walks the joined text so that only each unit is styled: parts "1"+"h" and
    // "20"+"m" give "1h20m", with spans [1,2) and [4,5).
    for (TimeFormatter.DurationPart part : durationParts) {
      startIndex += ("" + part.value).length();
      durationSp.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")), startIndex, startIndex + ("" + part.unit).length(), 0);
      durationSp.setSpan(new RelativeSizeSpan(0.5f), startIndex, startIndex + ("" + part.unit).length(), 0);
      startIndex += part.unit.length();
    }
    binding.durationText.setText(durationSp);

    String kcal = new DecimalFormat("0.0").format(info.getCalorie() == null ? 0f : info.getCalorie()/1000f);
    String kcalString = kcal + getString(R.string.unit_of_calorie);
    SpannableString kcalSp = new SpannableString(kcalString);
    kcalSp.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")), kcal.length(), kcalString.length(), 0);
    kcalSp.setSpan(new RelativeSizeSpan(0.5f), kcal.length(), kcalString.length(), 0);
    binding.calorieText.setText(kcalSp);
    // Times and calories get the same styling: the unit after the number is grayed and shown at
    // half size.
    String timesString = info.getTimes() + "";
    String timesUnitString = timesString + getString(R.string.ci);
    SpannableString timesSp = new SpannableString(timesUnitString);
    timesSp.setSpan(new ForegroundColorSpan(Color.parseColor("#777777")), timesString.length(), timesUnitString.length(), 0);
    timesSp.setSpan(new RelativeSizeSpan(0.5f), timesString.length(), timesUnitString.length(), 0);
    binding.timesText.setText(timesSp);

    // Starts the detail list again from page 1 for the bar's range.
    reload(beginStr, endStr);
  }

  /**
   * Requests one page of detail records for [begin, end] and adds it to the list. Returns at once
   * when the last page has been seen or a request is in flight.
   */
  private void fetchPage(boolean append, String begin, String end) {
    if (noMoreData) {
      return;
    }

    if (loading) {
      return;
    }

    loading = true;
    // Captures the generation so the callbacks can tell whether onNothingSelected has reset the
    // list since this request was sent.
    final int requestId = pageRequestId;
    startDate = begin;
    endDate = end;

    DcHttpUtils.getRecordLst(filterType, currentPage, pageSize, begin, end, new DcResponseCallback<BaseListInfo<RecordInfo>>() {

      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onSuccess(BaseListInfo<RecordInfo> userInfoBaseEntity) {
        // A stale response is dropped without touching loading; the reset that bumped the counter
        // has already cleared it.
        if (requestId != pageRequestId) {
          return;
        }
        loading = false;
        // Pages are appended; records and the adapter's data grow together.
        records.addAll(userInfoBaseEntity.getList());
        adapter.updateData(userInfoBaseEntity.getList(), false);
        // The page counter advances only while more pages remain, so after the last page a later
        // call repeats nothing.
        noMoreData = userInfoBaseEntity.getLastPage();
        updateListVisibility(records);

        if (!noMoreData) {
          currentPage++;
        }

        // With append false the adapter is not notified here.
        if (append) {
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onFail(int responseCode, String message) {
        // On failure only loading is cleared; currentPage stays put, so the next bottom reach asks
        // for the same page again.
        if (requestId != pageRequestId) {
          return;
        }
        loading = false;
      }

      @Override
      public void onError(Throwable e) {
        if (requestId != pageRequestId) {
          return;
        }
        loading = false;
      }

      @Override
      public void onComplete() {
      }
    }, this);
  }

  /**
   * Resets paging and the list, then fetches the first page of the new range. Returns without
   * doing anything while a page request is in flight.
   */
  private void reload(String begin, String end) {
    if (loading) {
      return;
    }

    currentPage = 1;
    records.clear();
    adapter.clearData(true);
    noMoreData = false;
    updateListVisibility(records);
    fetchPage(true, begin, end);
  }
}
