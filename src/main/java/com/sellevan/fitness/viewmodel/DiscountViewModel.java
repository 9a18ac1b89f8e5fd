package com.sellevan.fitness.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.GoodsDetailsBean;
import com.sellevan.fitness.bean.HomeRecommendBean;

import unnamed.CacheStrategy;
import unnamed.GetRequest;
import unnamed.HttpClient;
import unnamed.RxSchedulers;

/**
 * The goods of the discount shop.
 */
public class DiscountViewModel extends BaseViewModel {
    public MutableLiveData<GoodsDetailsBean> goodsDetails = new MutableLiveData<>();
    /** The goods found, in records, each a type-3 recommendation that opens its detail. */
    public MutableLiveData<HomeRecommendBean> goodsList = new MutableLiveData<>();

    /**
     * Loads the goods of a category, or of every category when it is null, whose names hold the keyword (any
     * name when it is null).
     */
    public void loadGoods(Integer category, String keyword) {
        HttpClient.get("api/goods").add("category", category).add("keyword", keyword)
                .parse(HomeRecommendBean.class).observeOn(RxSchedulers.main()).subscribe(goodsList::setValue, throwable -> {
                    // On failure null is posted so that observers see the search end as well.
                    goodsList.setValue(null);
                    ToastUtils.showLong(throwable.getMessage());
                });
    }

    public void loadGoodsDetails(CacheStrategy cacheStrategy, Integer goodsId) {
        GetRequest req = HttpClient.get("api/goods/" + goodsId);
        // The details honour the given cache strategy. The goods search above sets none.
        req.setCacheStrategy(cacheStrategy);
        req.parse(GoodsDetailsBean.class).observeOn(RxSchedulers.main()).subscribe(goodsDetails::setValue, throwable -> {
            // On failure null is posted, as for the list.
            goodsDetails.setValue(null);
            ToastUtils.showLong(throwable.getMessage());
        });
    }
}
