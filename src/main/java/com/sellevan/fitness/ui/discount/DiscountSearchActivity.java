/*
 * Search screen with hot and history tag clouds and a two-column results grid. A tag tap or
 * showSearchResult asks the view model to load goods for a keyword and makes the grid visible. The
 * goodsList LiveData, observed in initView, then pushes each loaded bean's records into
 * imageAdapter. That observer dereferences imageAdapter, which initImages creates later in
 * initView, so initImages must have run before the first value is delivered.
 */
package com.sellevan.fitness.ui.discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.DiscountViewModel;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.TagAdapter;
import unnamed.BindingAdapter;
import unnamed.DiscountSearchBindingBase;

/**
 * description: 搜索
 */
public class DiscountSearchActivity extends BaseActivity<DiscountSearchBindingBase,DiscountViewModel> {

    /**
     * Current search text: tag clicks write it and showSearchResult reads it. It starts null
     * because start puts no extras and nothing sets an initial value.
     */
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public TagAdapter hotTagAdapter;
    public TagAdapter historyTagAdapter;
    public BindingAdapter imageAdapter;

    /**
     * A non-static inner class, so it can reach keyword, viewModel and binding of the enclosing
     * activity; each tag list gets its own instance.
     */
    public class TagClickListener {
        public void onItemClick(String item) {
            keyword.setValue(item);
            // Loads with the tapped tag text as keyword; results come back through goodsList, not
            // from this call.
            viewModel.loadGoods(null, item);
            ToastUtils.showLong("点击item"+item);
            // The grid is only ever set to VISIBLE in this class and is never hidden again.
            binding.goodsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    //静态方法，用于启动该界面
    public static void start(Context context){
        Intent starter = new Intent(context,DiscountSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setLifecycleOwner(this);
        // Hands this activity, and with it keyword and the click methods, to the layout binding.
        binding.setActivity(this);
        // A null bean passes null to setList; otherwise the bean's records replace the grid's
        // list.
        viewModel.goodsList.observe(this, bean -> imageAdapter.setList(bean == null ? null : bean.getRecords()));
        initHotTags();
        initHistoryTags();
        initImages();
    }

    @Override
    public DiscountViewModel createViewModel() {
        return new DiscountViewModel();
    }


    public final void initHotTags(){
        // The tag list is fixed in code, and repeated strings each get their own chip.
        List<String> dataArray = new ArrayList<>();
        dataArray.add("蹦床");
        dataArray.add("蹦床蹦床");
        dataArray.add("蹦床蹦床蹦床蹦床");
        dataArray.add("蹦床蹦床");
        dataArray.add("蹦床");
        dataArray.add("蹦床蹦床");
        dataArray.add("蹦床");
        dataArray.add("蹦床");
        dataArray.add("蹦床蹦床蹦床蹦床蹦床蹦床");
        dataArray.add("蹦床蹦床蹦床");
        // A wrapping row flexbox: chips flow left to right, start a new line when the width runs
        // out, and stretch to their line's height.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.hotTagRecyclerView.setLayoutManager(layoutManager);
        hotTagAdapter = new TagAdapter(dataArray, R.layout.item_search_option,
                52,new TagClickListener());
        binding.hotTagRecyclerView.setAdapter(hotTagAdapter);
    }

    /**
     * Same setup as initHotTags, but with its own list, manager and listener, since a layout
     * manager can be attached to only one RecyclerView.
     */
    public final void initHistoryTags(){
        List<String> dataArray = new ArrayList<>();
        dataArray.add("蹦床");
        dataArray.add("蹦床蹦床");
        dataArray.add("蹦床蹦床蹦床蹦床");
        dataArray.add("蹦床蹦床");
        dataArray.add("蹦床");
        dataArray.add("蹦床蹦床");
        dataArray.add("蹦床");
        dataArray.add("蹦床");
        dataArray.add("蹦床蹦床蹦床蹦床蹦床蹦床");
        dataArray.add("蹦床蹦床蹦床");

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.historyTagRecyclerView.setLayoutManager(layoutManager);
        historyTagAdapter = new TagAdapter(dataArray,R.layout.item_search_option,52,new TagClickListener());
        binding.historyTagRecyclerView.setAdapter(historyTagAdapter);
    }

    public final void initImages(){
        List<String> images = new ArrayList<>();
        images.add("https://img1.baidu.com/it/u=1192015061,2771215728&fm=15&fmt=auto");
        images.add("https://i.postimg.cc/Y2dNZkvt/src-http-inews-gtimg-com-newsapp-bt-0-13098312598-1000-jpg-refer-http-inews-gtimg.jpg");
        images.add("https://i.postimg.cc/Y2dNZkvt/src-http-inews-gtimg-com-newsapp-bt-0-13098312598-1000-jpg-refer-http-inews-gtimg.jpg");
        images.add("https://img1.baidu.com/it/u=1192015061,2771215728&fm=15&fmt=auto");
        images.add("https://img1.baidu.com/it/u=1192015061,2771215728&fm=15&fmt=auto");
        images.add("https://i.postimg.cc/Y2dNZkvt/src-http-inews-gtimg-com-newsapp-bt-0-13098312598-1000-jpg-refer-http-inews-gtimg.jpg");
        images.add("https://i.postimg.cc/Y2dNZkvt/src-http-inews-gtimg-com-newsapp-bt-0-13098312598-1000-jpg-refer-http-inews-gtimg.jpg");
        images.add("https://img1.baidu.com/it/u=1192015061,2771215728&fm=15&fmt=auto");
        images.add("https://img1.baidu.com/it/u=1192015061,2771215728&fm=15&fmt=auto");
        images.add("https://i.postimg.cc/Y2dNZkvt/src-http-inews-gtimg-com-newsapp-bt-0-13098312598-1000-jpg-refer-http-inews-gtimg.jpg");
        images.add("https://i.postimg.cc/Y2dNZkvt/src-http-inews-gtimg-com-newsapp-bt-0-13098312598-1000-jpg-refer-http-inews-gtimg.jpg");
        images.add("https://img1.baidu.com/it/u=1192015061,2771215728&fm=15&fmt=auto");

        // The grid starts empty and is filled only by the goodsList observer set in initView.
        imageAdapter = new BindingAdapter(this,new ArrayList(),R.layout.item_home_recommend,
                19,new HomeViewModel.RecommendClickHandler());
        binding.goodsRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        binding.goodsRecyclerView.setAdapter(imageAdapter);
    }

    public void clearHistory(){
        ToastUtils.showLong("点击清除");
    }

    /**
     * Reveals the results grid, the same step a tag click performs, and searches the goods for the
     * typed keyword.
     */
    public void showSearchResult(){
        binding.goodsRecyclerView.setVisibility(View.VISIBLE);
        // keyword may still be null if nothing has been tapped or typed, and it is passed on as it
        // is.
        viewModel.loadGoods(null, keyword.getValue());
        ToastUtils.showLong("点击搜索");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_search;
    }
}
