/*
 * Loads the home screen's four recommendation slots (top, side, middle and bottom) through
 * HomeRecommendRepository, each into its own LiveData. Each slot posts the result on success, or
 * null plus a toast on failure. loadAndCacheRecommend hands its result to RecommendRepository
 * instead of to a field here. The nested RecommendClickHandler turns a tapped recommendation into
 * a screen: it drops fast repeat taps, rejects null items, records an analytics event, then
 * dispatches on the item's type.
 */
package com.sellevan.fitness.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.act.ActDetailActivity;
import com.sellevan.fitness.ui.discount.GoodsDetailActivity;
import com.sellevan.fitness.ui.exercise.ExerciseRecomPlanDetailsActivity;
import com.sellevan.fitness.ui.lesson.ActionDetailActivity;
import com.sellevan.fitness.ui.lesson.LessonDetailActivity;

import unnamed.ResultCallback;
import unnamed.UserInfoLiveData;
import unnamed.CacheStrategy;
import unnamed.StringUtils;
import unnamed.StatisticsUtils;
import unnamed.ClickUtils;
import unnamed.HomeRecommendRepository;
import unnamed.RecommendRepository;

/**
 * 首页ViewModel
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * The slot fields are independent; a failure in one slot sets only that slot's field to null.
     */
    public MutableLiveData<HomeRecommendBean> recommendTop = new MutableLiveData<>();

    public MutableLiveData<HomeRecommendBean> recommendSide = new MutableLiveData<>();

    public MutableLiveData<HomeRecommendBean> recommendMiddle = new MutableLiveData<>();

    public MutableLiveData<HomeRecommendBean> recommendBottom = new MutableLiveData<>();


    /**
     * @param cacheStrategy 数据获取策略
     */
    public void loadBottomRecommend(CacheStrategy cacheStrategy) {
        HomeRecommendRepository.getInstance().loadBottomRecommend(cacheStrategy, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean homeRecommendBean) {
                recommendBottom.setValue(homeRecommendBean);
            }

            @Override
            public void failed(String msg) {
                recommendBottom.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }


    /**
     * @param cacheStrategy 数据获取策略
     */
    public void loadMiddleRecommend(CacheStrategy cacheStrategy) {
        HomeRecommendRepository.getInstance().loadMiddleRecommend(cacheStrategy, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean homeRecommendBean) {
                recommendMiddle.setValue(homeRecommendBean);
            }

            @Override
            public void failed(String msg) {
                recommendMiddle.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * @param cacheStrategy 数据获取策略
     */
    public void loadTopRecommend(CacheStrategy cacheStrategy) {
        HomeRecommendRepository.getInstance().loadTopRecommend(cacheStrategy, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean homeRecommendBean) {
                recommendTop.setValue(homeRecommendBean);
            }

            @Override
            public void failed(String msg) {
                recommendTop.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }


    /**
     * Success forwards the result to RecommendRepository.postRecommend and changes no field of
     * this view model; failure only toasts.
     */
    public void loadAndCacheRecommend(CacheStrategy cacheStrategy) {
        HomeRecommendRepository.getInstance().loadAndCacheRecommend(cacheStrategy, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean homeRecommendBean) {
                RecommendRepository.getInstance().postRecommend(homeRecommendBean);
            }

            @Override
            public void failed(String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    public void loadSideRecommend(CacheStrategy cacheStrategy) {
        HomeRecommendRepository.getInstance().loadSideRecommend(cacheStrategy, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean homeRecommendBean) {
                recommendSide.setValue(homeRecommendBean);
            }

            @Override
            public void failed(String msg) {
                recommendSide.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }
    // 点击处理
    public static class RecommendClickHandler {

        /**
         * Picks the target screen for type 0 items; stays false unless the boolean constructor
         * sets it.
         */
        public boolean useActionDetail = false;

        /**
         * Page and source labels passed to StatisticsUtils; both stay null with the no-argument or
         * boolean constructor.
         */
        public String analyticsPage;

        public String analyticsSource;

        public RecommendClickHandler(String page, String source) {
            analyticsPage = page;
            analyticsSource = source;
        }

        public RecommendClickHandler() {
        }

        public RecommendClickHandler(boolean useActionDetail) {
            this.useActionDetail = useActionDetail;
        }

        public void onRecommendClick(Context context, HomeRecommendBean.RecommDTO data) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }

            if (data == null) {
                ToastUtils.showLong(R.string.business_exception);
                return;
            }

            // The event is sent before the type switch, so items of an unhandled type, and type 2
            // items that are then blocked, are still recorded; the content value is turned into
            // text with String.valueOf.
            StatisticsUtils.onEvent(analyticsPage, analyticsSource, "click", String.valueOf(data.getContent()), data.getName());

            // Type 0 opens an action or lesson detail depending on useActionDetail, 1 a
            // recommended plan, 2 an activity and 3 a goods page; any other type opens nothing.
            switch (data.getType()) {
                case 0:
                    if (useActionDetail) {
                        ActionDetailActivity.start(context, data.getContent());
                    } else {
                        LessonDetailActivity.start(context, data.getContent());
                    }

                    break;
                case 1:
                    ExerciseRecomPlanDetailsActivity.start(context, data.getContent());
                    break;

                case 2:
                    // A type 2 item is blocked only when its link equals this fixed link, user
                    // info is loaded and isShowLucky is false; if user info is null the activity
                    // opens anyway.
                    if (StringUtils.isEqual("http://activity.example/luckydrawone", data.getLink())
                            && UserInfoLiveData.getInstance().getValue() != null && !UserInfoLiveData.getInstance().getValue().isShowLucky()) {
                        ToastUtils.showLong(R.string.business_lucky_draw_limit);
                        return;
                    }
                    ActDetailActivity.start(context, data);
                    break;
                case 3:
                    GoodsDetailActivity.start(context, data);
                    break;
            }

        }
    }
}
