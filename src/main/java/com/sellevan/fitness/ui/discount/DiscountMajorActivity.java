/*
 * Shows professional equipment as a two-column grid, and keeps a header image URL in imageUrl,
 * which initView sets before it builds the list.
 */
package com.sellevan.fitness.ui.discount;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.DiscountViewModel;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingAdapter;
import unnamed.DiscountMajorBindingBase;

/**
 * description: 专业器材
 */
public class DiscountMajorActivity extends BaseActivity<DiscountMajorBindingBase, DiscountViewModel> {

    /**
     * Public LiveData holding the header image URL; initView sets it once.
     */
    public MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public BindingAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The lifecycle owner has to be set for LiveData-bound expressions in the binding to
        // update.
        binding.setLifecycleOwner(this);
        imageUrl.setValue("https://img1.baidu.com/it/u=3791742384,2905862189&fm=26&fmt=auto");
        initRecycler();
    }

    @Override
    public DiscountViewModel createViewModel() {
        return new DiscountViewModel();
    }

    public final void initRecycler(){

        List<String> dataList = new ArrayList<>();
        // Uses the same empty adapter, item layout and two-column grid as DiscountListActivity.
        adapter = new BindingAdapter(this,new ArrayList(),R.layout.item_home_recommend, 19,new HomeViewModel.RecommendClickHandler());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_major;
    }
}
