/*
 * Shows the user's competitions as a paged list with pull-to-refresh and load-more. Every load
 * goes through the view model, whose competitionsData feeds renderCompetitions. isFirstPage is set
 * just before each request and tells that method whether to replace the rows or append them. On
 * open the cached first page is shown, then the network copy replaces it and is written back to
 * the cache. Tapping a row passes the competition's name, link and id to the detail page.
 */
package com.sellevan.fitness.ui.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.UserCompetitionBean;
import com.sellevan.fitness.ui.act.ActDetailActivity;
import com.sellevan.fitness.viewmodel.CompetitionViewModel;

import java.util.ArrayList;

import unnamed.ActivityUserCompetitionBinding;
import unnamed.BindingAdapter;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;

/**
 * 我的比赛: the competitions the user signed up for; a row opens the competition's page.
 */
public class UserCompetitionActivity extends BaseActivity<ActivityUserCompetitionBinding, CompetitionViewModel> {
    public BindingAdapter adapter;
    /**
     * Shared between a request and its answer: true for the opening loads and pull-to-refresh,
     * false for load-more.
     */
    public boolean isFirstPage = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserCompetitionActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_competition;
    }

    @Override
    public CompetitionViewModel createViewModel() {
        return new CompetitionViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.backView.setOnClickListener(v -> finish());
        adapter = new BindingAdapter(this, new ArrayList<>(), R.layout.item_user_competition, 19, new CompetitionClickHandler());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            isFirstPage = true;
            viewModel.loadCompetitions(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, true);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isFirstPage = false;
            viewModel.loadCompetitions(CacheStrategy.ONLY_NETWORK, false);
        });
        viewModel.competitionsData.observe(this, this::renderCompetitions);
        // Cache first for an instant list, then the network; both are first-page loads, so the
        // network result replaces the cached rows.
        viewModel.loadCompetitions(CacheStrategy.ONLY_CACHE, true);
        viewModel.loadCompetitions(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, true);
    }

    public final void renderCompetitions(UserCompetitionBean body) {
        // Both are finished on every answer, since it may come from either gesture.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // When the page is missing, a refresh empties the list, while a failed load-more keeps the
        // rows already shown.
        if (body == null || body.getPage() == null || body.getPage().list == null) {
            if (isFirstPage) {
                adapter.setList(null);
            }
            return;
        }
        // A null isLastPage counts as more pages to come.
        binding.refreshLayout.setNoMoreData(Boolean.TRUE.equals(body.getPage().isLastPage));
        if (isFirstPage) {
            adapter.setList(body.getPage().list);
        } else {
            adapter.addList(body.getPage().list);
        }
    }

    public class CompetitionClickHandler {
        public void openDetail(UserCompetitionBean.PageDTO.CompetitionBean item) {
            // Fast repeat taps are dropped so the detail page opens once.
            if (item == null || ClickUtils.isFastClick()) {
                return;
            }
            // The detail page takes a recommendation item, so the competition's id travels in its
            // content field.
            HomeRecommendBean.RecommDTO dto = new HomeRecommendBean.RecommDTO();
            dto.name = item.name;
            dto.link = item.activityLink;
            dto.content = Integer.valueOf(item.id);
            ActDetailActivity.start(UserCompetitionActivity.this, dto);
        }
    }
}
