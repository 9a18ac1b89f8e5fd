/*
 * Shows discount goods in a two-column grid whose adapter starts empty; openSearch moves on to
 * DiscountSearchActivity.
 */
package com.sellevan.fitness.ui.discount;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.DiscountViewModel;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingAdapter;
import unnamed.DiscountListBindingBase;

/**
 * description: 折扣
 */
public class DiscountListActivity extends BaseActivity<DiscountListBindingBase, DiscountViewModel> {

    public BindingAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setLifecycleOwner(this);

        initRecycler();
    }

    @Override
    public DiscountViewModel createViewModel() {
        return new DiscountViewModel();
    }

    public final void initRecycler(){
        List<String> dataList = new ArrayList<>();
        // The adapter starts with an empty list, so the grid shows nothing until data is set on
        // it.
        adapter = new BindingAdapter(this,new ArrayList(),R.layout.item_home_recommend, 19,new HomeViewModel.RecommendClickHandler());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        binding.recyclerView.setAdapter(adapter);
    }

    public void openSearch(){
        // The static start helper needs only a Context and puts no extras on the intent.
        DiscountSearchActivity.start(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_list;
    }
}
