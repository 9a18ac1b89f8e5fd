/*
 * Shows the user's plan as rows of days, each row a list of course entries for one date. The user
 * can add a day, remove a course or open the first day's lesson. initView sets up the adapter and
 * observes plan updates and removal events. It then reads the plan id from PlanIdLiveData and
 * closes the screen when there is none. Plan data loads from cache and then from network, and
 * bindPlanData rebuilds planList from today up to the last date key. removeCourse edits planList
 * in place and pushes it to planAdapter with setData, while addDay appends to the adapter only.
 */
package com.sellevan.fitness.ui.exercise;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.ui.lesson.LessonDetailActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.ExercisePlanBinding;
import unnamed.LogUtils2;
import unnamed.PlanDateAdapter;
import unnamed.StringUtils;
import unnamed.PlanIdLiveData;

public class ExercisePlanActivity extends BaseActivity<ExercisePlanBinding, ExerciseViewModel> {
    /**
     * Read once in initView. refreshPlan depends on it being non-null, which the early finish in
     * initView provides.
     */
    public Integer userPlanId;
    /**
     * Each inner list holds the entries of one date. bindPlanData's placeholders and removeCourse
     * keep each row it builds non-empty, so get(0) gives the row's date.
     */
    public List<List<PlanSysBean.AdditionalProp>> planList = new ArrayList<>();
    public PlanDateAdapter planAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExercisePlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        initRecyclerView();

        viewModel.planSysUpdate.observe(this, this::bindPlanData);
        viewModel.additionalProp.observe(this, this::removeCourse);

        // The observers are registered before this check, but the finish path returns before any
        // load starts.
        userPlanId = PlanIdLiveData.getInstance().getValue();
        if (userPlanId == null) {
            ToastUtils.showLong(R.string.data_error_tips);
            finish();
            return;
        }
        viewModel.loadPlanSysItem(CacheStrategy.ONLY_CACHE, userPlanId);
        refreshPlan();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_plan;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    /**
     * 删除课程
     */
    public final void removeCourse(PlanSysBean.AdditionalProp prop) {
        // A row is matched by the date of its first entry, then the course within it is matched by
        // id.
        if (prop == null || StringUtils.isEmpty(prop.getPlanDate()) || CollectionUtils.isEmpty(planAdapter.getData())) {
            ToastUtils.showLong(R.string.data_error_tips);
            return;
        }
        String date = prop.getPlanDate();
        for (int i = 0; i < planList.size(); i++) {
            if (StringUtils.isEqual(date, planList.get(i).get(0).getPlanDate())) {
                for (int j = 0; j < planList.get(i).size(); j++) {
                    if (prop.getCourseId().equals(planList.get(i).get(j).getCourseId())) {
                        // A day with several courses loses just that entry. A day's only entry is
                        // kept with its course id cleared, so the row and its date stay as an
                        // empty day.
                        if (planList.get(i).size() > 1) {
                            planList.get(i).remove(j);
                            planAdapter.setData(planList);
                            return;
                        } else {
                            planList.get(i).get(j).setCourseId(null);
                            planAdapter.setData(planList);
                            return;
                        }
                    }
                }
            }
        }
        // Reached when nothing matched; the list is pushed again unchanged.
        planAdapter.setData(planList);
    }

    /**
     * 绑定計劃數據
     */
    public final void bindPlanData(PlanSysBean sysBean) {
        if (sysBean == null || sysBean.getPlanDetailsByDate() == null) {
            return;
        }
        // Maps a date string to that day's entries.
        Map<String, List<PlanSysBean.AdditionalProp>> propsByDate = sysBean.getPlanDetailsByDate();
        if (propsByDate == null || propsByDate.size() <= 0) {
            return;
        }
        ArrayList<String> keys = new ArrayList<>(propsByDate.keySet());
        // The last key in the map's iteration order is taken as the plan's end date.
        String key = keys.get(keys.size() - 1);
        if (StringUtils.isEmpty(key)) {
            return;
        }
        Date itemDate = DateUtils.parseDate(key);
        if (itemDate == null) {
            return;
        }
        Calendar planCalendar = Calendar.getInstance();
        planCalendar.setTime(itemDate);

        Calendar curCalendar = Calendar.getInstance();
        List<List<PlanSysBean.AdditionalProp>> all = new ArrayList<>();
        try {
            Date curDate = Calendar.getInstance().getTime();
            // The +1 includes the end date as a row; if daysBetween returns 2, three rows are
            // built, starting today.
            int between = DateUtils.daysBetween(curDate, planCalendar.getTime()) + 1;
            for (int i = 0; i < between; i++) {
                Date date = i == 0 ? curCalendar.getTime() : DateUtils.addDays(curCalendar.getTime(), i);
                String dateKey = DateUtils.formatDate(date);

                List<PlanSysBean.AdditionalProp> list = new ArrayList<>();
                PlanSysBean.AdditionalProp additionalProp = new PlanSysBean.AdditionalProp();
                // A date with no entries gets a placeholder that holds only the date, so every day
                // in the range shows up.
                if (propsByDate.get(dateKey) == null) {
                    additionalProp.setPlanDate(dateKey);
                    list.add(additionalProp);
                } else {
                    list = propsByDate.get(dateKey);
                }
                all.add(list);

            }
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils2.error("dealUserPlanData", e.getMessage());
            ToastUtils.showLong(R.string.data_error_tips);
        }
        // planList is cleared and refilled rather than reassigned, and the same list object goes
        // to the adapter each time.
        planList.clear();
        planList.addAll(all);
        planAdapter.setData(planList);

    }

    public final void initRecyclerView() {
        // The adapter starts empty and is filled by bindPlanData.
        planAdapter = new PlanDateAdapter(this, new ArrayList<>(), R.layout.item_plan_arrange, 19, R.layout.item_plan_arrange_image, new ExerciseViewModel.ExerciseClickHandler(this, viewModel));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(planAdapter);
    }

    public void addDay() {
        if (ClickUtils.isFastClick()) return;
        if (CollectionUtils.isEmpty(planAdapter.getData())) {
            ToastUtils.showLong(R.string.data_error_tips);
            return;
        }
        // The adapter's last day row's date sets the next day.
        List<PlanSysBean.AdditionalProp> last = (List<PlanSysBean.AdditionalProp>) planAdapter.getData().get(planAdapter.getData().size() - 1);
        // Only the first entry of the last row is read for its date.
        String date = last.get(0).getPlanDate();
        if (StringUtils.isEmpty(date)) {
            ToastUtils.showLong(R.string.data_error_tips);
            return;
        }
        Date currentDate = DateUtils.parseDate(date);
        if (currentDate == null) {
            ToastUtils.showLong(R.string.data_error_tips);
            return;
        }
        try {
            Date nextDate = DateUtils.addDays(currentDate, 1);
            // 数据合规后添加到列表
            List<PlanSysBean.AdditionalProp> nextDateList = new ArrayList<>();
            PlanSysBean.AdditionalProp nextProp = new PlanSysBean.AdditionalProp();
            nextProp.setPlanDate(DateUtils.formatDate(nextDate));
            nextDateList.add(nextProp);
            // The new day holds only its date, with no course.
            planAdapter.addItem(nextDateList);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils2.error("onAddDayClick", e.getMessage());
            ToastUtils.showLong(R.string.data_error_tips);
        }
    }

    public void openLesson() {
        if (ClickUtils.isFastClick()) return;
        // The first row must exist and have a non-null first entry. After bindPlanData, that row
        // is today.
        if (CollectionUtils.isEmpty(planAdapter.getData()) || CollectionUtils.isEmpty((List) planAdapter.getData().get(0))
                || ((List) planAdapter.getData().get(0)).get(0) == null) {
            ToastUtils.showLong(R.string.data_error_tips);
            return;
        }
        // A placeholder day has no course id, so there is no lesson to open.
        if (((PlanSysBean.AdditionalProp) ((List) planAdapter.getData().get(0)).get(0)).getCourseId() == null) {
            ToastUtils.showLong(R.string.plan_no_lesson_tips);
            return;
        }
        LessonDetailActivity.start(this, ((PlanSysBean.AdditionalProp) ((List) planAdapter.getData().get(0)).get(0)).getCourseId());
    }

    public void refreshPlan() {
        // The network result reaches bindPlanData through the planSysUpdate observer and is
        // written to cache.
        viewModel.loadPlanSysItem(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, userPlanId);
    }
}
