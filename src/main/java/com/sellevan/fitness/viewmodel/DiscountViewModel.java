package com.sellevan.fitness.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.GoodsDetailsBean;

import unnamed.CacheStrategy;
import unnamed.GetRequest;
import unnamed.HttpClient;
import unnamed.RxSchedulers;

/**
 * The goods of the discount shop.
 */
public class DiscountViewModel extends BaseViewModel {
    public MutableLiveData<GoodsDetailsBean> goodsDetails = new MutableLiveData<>();

    public void loadGoodsDetails(CacheStrategy cacheStrategy, Integer goodsId) {
        GetRequest req = HttpClient.get("api/goods/" + goodsId);
        req.setCacheStrategy(cacheStrategy);
        req.parse(GoodsDetailsBean.class).observeOn(RxSchedulers.main()).subscribe(goodsDetails::setValue, throwable -> {
            if (CacheStrategy.ONLY_CACHE == cacheStrategy) {
                return;
            }
            goodsDetails.setValue(null);
            ToastUtils.showLong(throwable.getMessage());
        });
    }
}
