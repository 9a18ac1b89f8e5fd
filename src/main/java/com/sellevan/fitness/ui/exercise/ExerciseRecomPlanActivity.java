/*
 * Lists recommended plans with pull-to-refresh and paged loading, and opens a plan's details on
 * tap. The isRefreshing flag decides whether the next result replaces the list or extends it.
 * reloadData sets the flag before a refresh, the load-more listener clears it, and updateRecords
 * reads it when planSysList emits. On start the list is read from cache, then from network with
 * the result written back; load-more uses the network only.
 */
package com.sellevan.fitness.ui.exercise;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.bean.PlanSysListBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.ArrayList;

import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.ExerciseRecomPlanBinding;
import unnamed.RecomPlanAdapter;

public class ExerciseRecomPlanActivity extends BaseActivity<ExerciseRecomPlanBinding, ExerciseViewModel> {
    public static void start(Context context) {
        Intent intent = new Intent(context, ExerciseRecomPlanActivity.class);
        context.startActivity(intent);
    }

    public RecomPlanAdapter recomAdapter;
    /**
     * Starts true, so the first results, cached or fresh, replace the list.
     */
    public boolean isRefreshing = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();
        viewModel.planSysList.observe(this, this::updateRecords);
        initRefreshListeners();
        viewModel.loadPlanSysList(isRefreshing, CacheStrategy.ONLY_CACHE);
        reloadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_recom_plan;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    public final void updateRecords(PlanSysListBean bean) {
        // Both indicators are stopped before any checks, so they end even on a null or empty
        // result.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (bean == null) {
            return;
        }
        // An empty page ends paging, and on a refresh it also empties the list.
        if (CollectionUtils.isEmpty(bean.getRecords())) {
            binding.refreshLayout.setNoMoreData(true);
            if (isRefreshing) {
                recomAdapter.setData(null);
            }
            return;
        }

        if (isRefreshing) {
            recomAdapter.setData(bean.getRecords());
        } else {
            recomAdapter.addData(bean.getRecords());
        }

        // Paging ends once the shown count reaches the reported total; for example, 20 shown of 20
        // total turns load-more off.
        binding.refreshLayout.setNoMoreData(recomAdapter.getData().size() >= bean.getTotal());
    }

    public final void initRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> reloadData());

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The flag is cleared before the call because it is passed to the view model, and
            // updateRecords reads it when the page arrives.
            isRefreshing = false;
            viewModel.loadPlanSysList(isRefreshing, CacheStrategy.ONLY_NETWORK);
        });
    }

    public void initAdapter() {
        recomAdapter = new RecomPlanAdapter(new ArrayList<>(), R.layout.item_plan_list, 19, new PlanItemClickListener());
        binding.recyclerView.setAdapter(recomAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void reloadData() {
        isRefreshing = true;
        viewModel.loadPlanSysList(isRefreshing, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
    }


    public class PlanItemClickListener {
        public void onItemClick(PlanSysBean plan) {
            if (plan == null) {
                return;
            }
            // Repeated quick taps are ignored, so a single tap opens one details screen.
            if (ClickUtils.isFastClick()) return;
            ExerciseRecomPlanDetailsActivity.start(ExerciseRecomPlanActivity.this, plan.getId());
        }
    }
}
