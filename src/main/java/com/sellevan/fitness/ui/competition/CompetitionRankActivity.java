/*
 * Shows a competition's ranking list in a paged list with pull-to-refresh and load-more, reading
 * the activity id, name, state and group type from the launching intent. Ranks are requested
 * through the view model, and every result arrives through its rankData observer in renderRanks.
 * The isFirstPage flag is shared between the refresh and load-more listeners and renderRanks:
 * refresh sets it true so results replace the list, and load-more sets it false so results are
 * appended. Picking a different group in the height dialog updates selectedGroupType and
 * auto-refreshes, which reloads page one for that group.
 */
package com.sellevan.fitness.ui.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.CompetitionRankBean;
import com.sellevan.fitness.viewmodel.CompetitionViewModel;
import com.sellevan.fitness.widget.DialogRankingNotice;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActCompetitionRankBinding;
import unnamed.RankAdapter;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.ChooseHeightDialog;
import unnamed.CollectionUtils;

/**
 * 竞赛排行榜
 */
public class CompetitionRankActivity extends BaseActivity<ActCompetitionRankBinding, CompetitionViewModel> {
    
    public MutableLiveData<String> actIdLive = new MutableLiveData<>();
    public MutableLiveData<String> actNameLive = new MutableLiveData<>();
    public MutableLiveData<String> actStateLive = new MutableLiveData<>();
    public MutableLiveData<Integer> defaultGroupType = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedGroupType = new MutableLiveData<>();
    
    public RankAdapter rankAdapter;
    
    public ChooseHeightDialog heightDialog;
    public DialogRankingNotice rankingNoticeDialog;
    
    public boolean isFirstPage = true;
    
    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // These extra keys must match the ones written by start; the group type falls back to 1
        // when the extra is missing.
        actIdLive.setValue(getIntent().getStringExtra("ACT_ID_KEY"));
        actNameLive.setValue(getIntent().getStringExtra("ACT_NAME_KEY"));
        actStateLive.setValue(getIntent().getStringExtra("ACT_STATE_KEY"));
        defaultGroupType.setValue(getIntent().getIntExtra("GROUP_TYPE_KEY", 1));
        // The selection starts at the default group, and the height dialog later compares against
        // this value.
        selectedGroupType.setValue(defaultGroupType.getValue());
        initRecycler();
        bindRefresh();
        // The observer is registered before the loads below, so both of their results reach
        // renderRanks.
        viewModel.rankData.observe(this, this::renderRanks);
        
        // The cache-only load lets stored ranks appear before the network answers; the second load
        // then replaces them, because isFirstPage is still true.
        viewModel.loadRanks(CacheStrategy.ONLY_CACHE, isFirstPage, actIdLive.getValue(), selectedGroupType.getValue());
        viewModel.loadRanks(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, isFirstPage, actIdLive.getValue(), selectedGroupType.getValue());
    }
    
    public static void start(Context context, String actId, String actName, String actState, int groupType) {
        Intent intent = new Intent(context, CompetitionRankActivity.class);
        intent.putExtra("ACT_ID_KEY", actId);
        intent.putExtra("ACT_NAME_KEY", actName);
        intent.putExtra("ACT_STATE_KEY", actState);
        intent.putExtra("GROUP_TYPE_KEY", groupType);
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_comptition_rank;
    }
    
    @Override
    public CompetitionViewModel createViewModel() {
        return new CompetitionViewModel();
    }
    
    /**
     * Stops whichever refresh or load-more animation is running. On a null or empty body, the list
     * is cleared only for a first page; for a later page, the rows already shown are kept and the
     * no-more-data flag is left unchanged.
     */
    public final void renderRanks(CompetitionRankBean body) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (body == null || CollectionUtils.isEmpty(body.getList())) {
            if (isFirstPage) {
                rankAdapter.setNewData(new ArrayList<>());
            }
            return;
        }
        // When the server reports the last page, further load-more gestures are disabled until a
        // refresh resets this flag.
        binding.refreshLayout.setNoMoreData(body.getIsLastPage());
        List<CompetitionRankBean.RankDTO> list = body.getList();
        if (isFirstPage) {
            rankAdapter.setNewData(list);
        } else {
            rankAdapter.addData(list);
        }
    }
    
    public final void bindRefresh() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to the first page makes renderRanks replace the list; writing to the cache
            // keeps it current for the next cache-only load at start.
            isFirstPage = true;
            viewModel.loadRanks(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, isFirstPage, actIdLive.getValue(), selectedGroupType.getValue());
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isFirstPage = false;
            // Later pages come from the network only and are never cached, so a restart shows only
            // the first page from cache.
            viewModel.loadRanks(CacheStrategy.ONLY_NETWORK, isFirstPage, actIdLive.getValue(), selectedGroupType.getValue());
        });
    }
    
    public final void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new RankAdapter(new ArrayList<>(), R.layout.item_compet_rank_list, 60, new RankClickListener());
        binding.recyclerView.setAdapter(rankAdapter);
    }
    
    public void showRankingNotice() {
        // Rapid repeated taps are ignored, so the dialog is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The dialog is created lazily once and reused, until onDestroy clears it.
        if (rankingNoticeDialog == null) {
            rankingNoticeDialog = new DialogRankingNotice(this);
        }
        rankingNoticeDialog.show();
    }
    
    public void showHeightDialog() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (null == heightDialog) {
            heightDialog = ChooseHeightDialog.newInstance();
            // The listener is attached only when the dialog is created. Picking the group already
            // selected does nothing. A different group triggers autoRefresh, which runs the
            // refresh listener from bindRefresh and reloads page one for that group.
            heightDialog.setOnGroupClickListener(type -> {
                if (selectedGroupType.getValue().intValue() != type) {
                    selectedGroupType.setValue(type);
                    binding.refreshLayout.autoRefresh();
                }
            });
        }
        // The current selection is pushed to the dialog on every show, so it reflects changes made
        // since it was created.
        heightDialog.setSelectedGroup(selectedGroupType.getValue());
        // The isAdded check avoids showing the fragment again while it is already attached.
        if(!heightDialog.isAdded()){
            heightDialog.show(getSupportFragmentManager(), "chooseHeightDialog");
        }
    }
    
    public class RankClickListener {
        public void onItemClick(CompetitionRankBean.RankDTO data) {
            // The participation check runs before the fast-click guard, so a non-participant's row
            // shows the toast even on rapid taps.
            if (data.getIsContest() == 0) {
                ToastUtils.showLong(R.string.not_participated_competitions);
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }
            viewModel.viewRankDetail(actIdLive.getValue(), data);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and released, so they do not outlive the activity.
        if (null != heightDialog) {
            heightDialog.dismiss();
            heightDialog = null;
        }
        if (null != rankingNoticeDialog) {
            rankingNoticeDialog.dismiss();
            rankingNoticeDialog = null;
        }
    }
}
