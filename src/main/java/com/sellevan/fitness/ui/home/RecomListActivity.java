/*
 * Shows a vertical list of recommended lessons handed over by the caller. start packs a row-style
 * number and the lesson list into the launch Intent. initView first builds the adapter through
 * setupRecyclerView from that number, and only then copies the list into it.
 */
package com.sellevan.fitness.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRecomListBinding;
import unnamed.CollectionUtils;
import unnamed.RecommendAdapter;

public class RecomListActivity extends BaseActivity<ActivityRecomListBinding, HomeViewModel> {
    public RecommendAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recom_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // This must run before the list is added, because it is what assigns adapter; addData
        // below would otherwise be called on null.
        setupRecyclerView(getIntent().getIntExtra("RECOM_TYPE_KEY", 0));

        List<HomeRecommendBean.RecommDTO> recomList =  new ArrayList<>();
        // Without a list extra the screen keeps the empty adapter that was already attached, so an
        // empty list is shown rather than an error.
        if(getIntent().getSerializableExtra("RECOM_LIST_KEY") == null)return;
        // The unchecked cast relies on the extra having been written by start, which stores a
        // List.
        recomList = (List<HomeRecommendBean.RecommDTO>)getIntent().getSerializableExtra("RECOM_LIST_KEY");
        // An empty or null list is skipped, so the adapter keeps the empty ArrayList it was
        // created with.
        if(!CollectionUtils.isEmpty(recomList))adapter.addData(recomList);
    }

    @Override
    public HomeViewModel createViewModel() {
        return new HomeViewModel();
    }

    public final void setupRecyclerView(int recomType) {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Type 0 uses the item_recomm_lesson row layout, and any other value uses item_recomm_lesson_shadow. A
        // missing extra defaults to 0.
        if(recomType == 0){
            adapter = new RecommendAdapter(this, new ArrayList<>(), R.layout.item_recomm_lesson, 19, new HomeViewModel.RecommendClickHandler());
        }else{
            adapter = new RecommendAdapter(this, new ArrayList<>(), R.layout.item_recomm_lesson_shadow, 19, new HomeViewModel.RecommendClickHandler());
        }

        binding.recyclerView.setAdapter(adapter);
    }


    public static void start(Context context, int recomType, List<HomeRecommendBean.RecommDTO> recomList) {
        Intent intent = new Intent(context, RecomListActivity.class);
        intent.putExtra("RECOM_TYPE_KEY", recomType);
        // The cast requires the list's runtime class to be Serializable, such as ArrayList; any
        // other List throws ClassCastException here, before the activity starts.
        intent.putExtra("RECOM_LIST_KEY", (Serializable) recomList);
        context.startActivity(intent);
    }

}
