/*
 * Loads recommendations, masters for a muscle id, and pages of lessons for a master through
 * ApiClient, and publishes each result to its own MutableLiveData. On failure the matching
 * LiveData is set to null and the error text is shown in a long toast, so observers must treat
 * null as a failed load. Lesson paging is kept in currentPage, which only moves forward when a
 * page actually arrives.
 */
package com.sellevan.fitness.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.LessonListBean;

import unnamed.ApiClient;
import unnamed.CacheStrategy;
import unnamed.ResultCallback;

public class TopTeacherViewModel extends BaseViewModel {
    public MutableLiveData<HomeRecommendBean> recommendLiveData = new MutableLiveData<>();
    public MutableLiveData<HomeRecommendBean.MastersDTO> mastersLiveData = new MutableLiveData<>();
    public MutableLiveData<LessonListBean> lessonsLiveData = new MutableLiveData<>();

    /**
     * Stays null until a lesson page loads successfully; loadLessons with refresh false reads it,
     * so a refresh load has to succeed before the next page is requested.
     */
    public Integer currentPage;

    public void loadRecommend(CacheStrategy cacheStrategy) {
        ApiClient.getInstance().fetchRecommend(cacheStrategy, new ResultCallback<HomeRecommendBean>() {

            @Override
            public void success(HomeRecommendBean object) {
                recommendLiveData.setValue(object);
            }

            @Override
            public void failed(String error) {
                recommendLiveData.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loadMasters(Integer muscleId, CacheStrategy cacheStrategy) {
        ApiClient.getInstance().fetchMaster(muscleId, cacheStrategy, new ResultCallback<HomeRecommendBean.MastersDTO>() {

            @Override
            public void success(HomeRecommendBean.MastersDTO object) {
                mastersLiveData.setValue(object);
            }

            @Override
            public void failed(String error) {
                mastersLiveData.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loadLessons(boolean refresh, Integer masterId, CacheStrategy cacheStrategy) {
        // A refresh asks for page 0; otherwise the page after the last loaded one, e.g.
        // currentPage 2 requests page 3.
        int page = refresh ? 0 : currentPage + 1;
        ApiClient.getInstance().fetchLessons(masterId, page, cacheStrategy, new ResultCallback<LessonListBean>() {

            @Override
            public void success(LessonListBean object) {
                // The page is committed only on success, so after a failure the same page number
                // is requested again.
                currentPage = page;
                lessonsLiveData.setValue(object);
            }

            @Override
            public void failed(String error) {
                lessonsLiveData.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

}
