/*
 * Builds a goods detail screen with a banner carousel above a vertical list, and both start with
 * empty adapters. initView sets the lifecycle owner and title on the binding, then runs initBanner
 * and then initRecycler. The layout resource and view model come from getLayoutId and
 * createViewModel.
 */
package com.sellevan.fitness.ui.discount;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.DiscountViewModel;
import com.sellevan.fitness.viewmodel.HomeViewModel;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;

import unnamed.BindingAdapter;
import unnamed.CoverAdapter;
import unnamed.DiscountGoodsBindingBase;
import androidx.core.content.ContextCompat;
import unnamed.DimenUtils;

/**
 * description: 产品
 */
public class DiscountGoodsDetailsActivity extends BaseActivity<DiscountGoodsBindingBase, DiscountViewModel> {

    /**
     * Intent extra key that initView reads as an int, giving 0 when the extra is absent.
     */
    public static String EXTRA_GOODS_ID = "GOODS_ID_KEY";

    public BindingAdapter bannerAdapter;
    public CoverAdapter goodsAdapter;

    public String title;

    @Override
    public void initView(Bundle savedInstanceState) {
        getIntent().getIntExtra(EXTRA_GOODS_ID,0);
        binding.setLifecycleOwner(this);
        binding.setTitle(title);
        initBanner();
        initRecycler();
    }

    @Override
    public DiscountViewModel createViewModel() {
        return new DiscountViewModel();
    }

    public final void initBanner(){
        // The indicator wraps its content and is pinned bottom-centre in its RelativeLayout
        // parent; a 0 dp margin converts to 0 px, so it sits on the bottom edge.
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = DimenUtils.dpToPx(this,  0f);

        IndicatorView normalIndicator = new IndicatorView(this);
        normalIndicator.r(3);
        normalIndicator.q(3);
        normalIndicator.t(-3.5f);
        normalIndicator.p(ContextCompat.getColor(this,R.color.dis_indicator_normal));
        normalIndicator.s(ContextCompat.getColor(this,R.color.dis_indicator_selected));
        normalIndicator.v(indicatorLp);
        normalIndicator.u(2);
        // The banner uses the same item layout and click handler as the grids in
        // DiscountListActivity and DiscountMajorActivity, and it starts empty.
        bannerAdapter = new BindingAdapter(this,new ArrayList(),R.layout.item_home_recommend, 19,new HomeViewModel.RecommendClickHandler());
        binding.banner.x(3000);
        binding.banner.z(normalIndicator);
        binding.banner.setAdapter(bannerAdapter);
    }

    public final void initRecycler(){
        // Detail rows use the same item layout as the list in GoodsDetailActivity and are stacked
        // vertically.
        goodsAdapter = new CoverAdapter(this,new ArrayList<>(),
                R.layout.item_dis_goods_detail,38);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dis_goods_detail;
    }

}
