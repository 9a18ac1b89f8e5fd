/*
 * Shows the user's medals in a three-column grid fed by CompetitionViewModel.medalsData, which
 * renderMedals observes. initView builds the adapter and refresh listener, then asks for cached
 * medals first and a network fetch second, so stored data can appear before the network result
 * replaces it. Pull-to-refresh repeats only the network load. Tapping a medal opens a dialog held
 * in medalDialog, which onDestroy dismisses.
 */
package com.sellevan.fitness.ui.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.ActivityMedalsBean;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.viewmodel.CompetitionViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActCompetitionMedalsBinding;
import unnamed.MedalAdapter;
import unnamed.CacheStrategy;
import unnamed.MedalDialog;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;

/**
 * 我的奖牌
 */
public class CompetitionMedalsActivity extends BaseActivity<ActCompetitionMedalsBinding, CompetitionViewModel> {
    
    /**
     * Set by renderMedals: the first item's medal number, or 0 when there is no data; the layout
     * can read it through binding.setActivity.
     */
    public MutableLiveData<Integer> medalNumber = new MutableLiveData<>();
    public MedalDialog medalDialog;
    
    public MedalAdapter medalAdapter;
    
    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        viewModel.medalsData.observe(this, this::renderMedals);
        // initRecycler must run before any medals arrive, because renderMedals hands the list to
        // medalAdapter.
        initRecycler();
        initRefresh();
        
        viewModel.loadMedals(CacheStrategy.ONLY_CACHE);
        viewModel.loadMedals(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
    }
    
    public static void start(Context context) {
        context.startActivity(new Intent(context, CompetitionMedalsActivity.class));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_comptition_medals;
    }
    
    @Override
    public CompetitionViewModel createViewModel() {
        return new CompetitionViewModel();
    }
    
    public final void renderMedals(ActivityMedalsBean body) {
        // The refresh spinner stops on every result, including null or empty ones.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // Only the count is reset here; the adapter keeps whatever list it already shows.
        if (body == null || CollectionUtils.isEmpty(body.getList())) {
            medalNumber.setValue(0);
            return;
        }
        List<ActivityMedalsBean.MedalsDTO> list = body.getList();
        // The count comes from the first element, not the list size: five items whose first
        // reports 3 show 3.
        medalNumber.setValue(list.get(0).getMedalNumber());
        medalAdapter.setNewData(list);
    }
    
    public final void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout ->
                viewModel.loadMedals(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE));
    }
    
    public final void initRecycler() {
        medalAdapter = new MedalAdapter(new ArrayList<>(), R.layout.item_user_medal, 47, new MedalClickListener());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(medalAdapter);
    }
    
    public void backToMain() {
        // Repeated quick taps are ignored.
        if (ClickUtils.isFastClick()){
            return;
        }
        finish();
        // Returns null when no MainActivity is registered, in which case only this screen closes.
        MainActivity mainActivity = (MainActivity) AppApplication.getManager().getActivity(MainActivity.class);
        if (mainActivity != null) {
            mainActivity.selectTab(0, 1);
        }
    }
    
    public class MedalClickListener {
        public void onItemClick(ActivityMedalsBean.MedalsDTO data) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            
            // Each tap replaces the field, so onDestroy dismisses only the latest dialog.
            medalDialog = new MedalDialog(CompetitionMedalsActivity.this, data);
            medalDialog.show();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != medalDialog) {
            medalDialog.dismiss();
            medalDialog = null;
        }
    }
}
