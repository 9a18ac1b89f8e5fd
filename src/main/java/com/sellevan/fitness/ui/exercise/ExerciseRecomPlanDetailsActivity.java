/*
 * Shows one recommended training plan as a list of days and lets the user start it. The plan ID
 * arrives as an intent extra set by start, and initView wires the observers, builds the empty
 * list, then asks the view model for the user's current plan and for this plan's detail. That
 * detail reaches showPlanDetails through planSysDetail. startPlan either adds the plan at once or,
 * when PlanIdLiveData already holds a plan, opens a dialog to override or merge it. A true
 * operationResult closes that dialog.
 */
package com.sellevan.fitness.ui.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityExerciseRecomPlanDetailsBinding;
import unnamed.PlanIdLiveData;
import unnamed.FastClickUtils;
import unnamed.PlanChooseDialog;
import unnamed.RecomPlanDayAdapter;
import unnamed.CacheStrategy;

public class ExerciseRecomPlanDetailsActivity extends BaseActivity<ActivityExerciseRecomPlanDetailsBinding, ExerciseViewModel> {
    public RecomPlanDayAdapter adapter;
    public PlanChooseDialog loadingDialog;
    public int planID;

    public static void start(Context context, int planID) {
        Intent intent = new Intent(context, ExerciseRecomPlanDetailsActivity.class);
        intent.putExtra("PLAN_ID_KEY", planID);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_details;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // A missing extra yields 0, which startPlan rejects with a toast before any request is
        // made.
        planID = getIntent().getIntExtra("PLAN_ID_KEY", 0);

        viewModel.planSysDetail.observe(this, this::showPlanDetails);
        // Only a true result dismisses the dialog; a false or repeated false result leaves it
        // showing.
        viewModel.operationResult.observe(this, result -> {
            if (result) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

        initRecyclerView();
        // the current plan decides between adding and overriding or merging
        viewModel.loadPlanUser();
        // The same detail is requested twice, differing only in cache strategy, and every value
        // the view model posts to planSysDetail redraws the list through the observer above.
        viewModel.loadPlanSysDetail(CacheStrategy.ONLY_CACHE, planID);
        viewModel.loadPlanSysDetail(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, planID);
    }

    public final void showPlanDetails(PlanSysBean bean) {
        if (bean == null || bean.getPlanDetailsByDay() == null) return;

        Map<Integer, List<PlanSysBean.AdditionalProp>> maps = bean.getPlanDetailsByDay();
        List<List<PlanSysBean.AdditionalProp>> dayList = new ArrayList<>();
        // Entries follow the map's own iteration order, so day order in the list is only sorted if
        // the map keeps keys sorted. Each day's first entry carries the day number for its header;
        // an empty day list has no entry to carry it and is skipped.
        for (Integer index : maps.keySet()) {
            List<PlanSysBean.AdditionalProp> val = maps.get(index);
            if (val.isEmpty()) continue;
            val.get(0).setDaynum(index);
            dayList.add(val);
        }

        // Replaces the adapter's rows with the built list, e.g. a map {1:[a,b], 2:[], 3:[c]} gives
        // two rows, with a tagged day 1 and c tagged day 3.
        adapter.setList(dayList);
    }

    public final void initRecyclerView() {
        RecyclerView recyclerView = binding.rvPlanDays;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; showPlanDetails later supplies the rows.
        adapter = new RecomPlanDayAdapter(this,
                new ArrayList<>(),
                R.layout.item_plan_arrange,
                19,
                R.layout.item_exercise_plan_lesson,
                new ExerciseViewModel.ExerciseClickHandler(this, viewModel));
        recyclerView.setAdapter(adapter);
    }

    public void startPlan() {
        if (planID <= 0) {
            ToastUtils.showLong(R.string.exercise_tips3);
            return;
        }

        if (FastClickUtils.isFastClick()) {
            return;
        }

        // Null means no current plan is held, so the plan is added with no dialog; any non-null ID
        // sends the user to the dialog.
        Integer status = PlanIdLiveData.getInstance().getValue();
        if (status == null) {
            viewModel.addPlan(planID);
        } else {
            if (loadingDialog == null) {
                // The dialog is built once and reused; its listener reads the current plan ID
                // when an option is picked.
                loadingDialog = new PlanChooseDialog(this, new PlanChooseDialog.OnPlanChooseListener() {
                    @Override
                    public void onOverride() {
                        // The existing plan ID goes first and this screen's plan second; onMerge
                        // passes them in the same order.
                        viewModel.overridePlan(PlanIdLiveData.getInstance().getValue(), planID);
                    }

                    @Override
                    public void onMerge() {
                        viewModel.mergePlan(PlanIdLiveData.getInstance().getValue(), planID);
                    }
                });
            }

            loadingDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing before the activity is gone keeps the dialog from staying attached to a
        // destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
