/*
 * Shows one goods item received as a serializable extra: its name as the title, a vertical list of
 * detail covers, an external link and a share dialog. initView loads the details twice, first with
 * ONLY_CACHE and then with NETWORK_SUCCESS_WRITE_CACHE. Each value posted to goodsDetails reaches
 * onDetailsLoaded and replaces the list's data.
 */
package com.sellevan.fitness.ui.discount;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.GoodsDetailsBean;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.DiscountViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStrategy;
import unnamed.CoverAdapter;
import unnamed.ClickUtils;
import unnamed.ShareDialog;
import unnamed.GoodsDetailBindingBase;
import unnamed.CollectionUtils;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailBindingBase, DiscountViewModel> {

    /**
     * Null when the intent lacks the extra; openLink and showShareDialog both check for this.
     */
    public HomeRecommendBean.RecommDTO goods;

    public CoverAdapter detailAdapter;

    public ShareDialog shareDialog;

    /**
     * 启动该activity
     * @param context 调用方上下文对象
     * @param goods 产品
     */
    public static void start(Context context, HomeRecommendBean.RecommDTO goods){
        Intent intent = new Intent(context,GoodsDetailActivity.class);
        // This key must match the one initView reads with getSerializableExtra.
        intent.putExtra("GOODS_KEY",goods);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        goods= (HomeRecommendBean.RecommDTO)getIntent().getSerializableExtra("GOODS_KEY");
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        // Without goods, the title, share listener, list, observer and loads are all skipped, and
        // detailAdapter stays null.
        if (goods == null) return;
        binding.setTitle(goods.getName());
        binding.titleBar.shareButton.setOnClickListener(view -> showShareDialog());

        // initRecycler has to come before the observer, because onDetailsLoaded writes to
        // detailAdapter.
        initRecycler();

        viewModel.goodsDetails.observe(this, this::onDetailsLoaded);

        // Both loads pass goods.getContent(); this order decides which strategy is requested
        // first.
        viewModel.loadGoodsDetails(CacheStrategy.ONLY_CACHE, goods.getContent());
        viewModel.loadGoodsDetails(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE, goods.getContent());
    }

    @Override
    public DiscountViewModel createViewModel() {
        return new DiscountViewModel();
    }

    public final void onDetailsLoaded(GoodsDetailsBean data){
        // A null bean leaves the list unchanged, while a null or empty details list clears it
        // through setData(null).
        if (data == null) return;
        List<CoverInfo> dataList = data.getDetails();
        if (CollectionUtils.isEmpty(dataList)){
            detailAdapter.setData(null);
        }else {
            detailAdapter.setData(dataList);
        }
    }

    public final void initRecycler(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new CoverAdapter(this,new ArrayList<>(),
                R.layout.item_dis_goods_detail,38);
        binding.recyclerView.setAdapter(detailAdapter);
    }

    //跳转至外部链接
    public void openLink(){
        if (goods == null) return;
        if (ClickUtils.isFastClick()) return;
        // ACTION_VIEW hands the parsed link URI to whichever app the system resolves for it.
        Uri uri = Uri.parse(goods.getLink());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    //显示分享弹窗
    public void showShareDialog(){
        if (ClickUtils.isFastClick()) return;
        // Each tap creates a new dialog and stores it in shareDialog, replacing any earlier
        // reference, so onDestroy dismisses only the latest one.
        ShareDialog dialog = ShareDialog.newInstance();
        dialog.setShareType(0);
        // When goods is missing, the link and title fall back to empty strings.
        dialog.setShareContent(goods == null? "" : goods.getLink(),
                goods == null? "" : goods.getName(),
                "");
        shareDialog = dialog;
        if (!dialog.isAdded()){
            shareDialog.showDialog(getSupportFragmentManager(),"shareDialog");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the most recently created share dialog and clears the field.
        if (shareDialog != null){
            shareDialog.dismissDialog();
            shareDialog = null;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }
}
