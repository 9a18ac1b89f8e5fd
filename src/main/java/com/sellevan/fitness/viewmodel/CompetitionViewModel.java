/*
 * Loads the user's medals, an activity's ranking and the user's competitions into LiveData that
 * screens observe. Each request delivers on the main thread. On failure the LiveData is set to
 * null and the error message is shown in a toast, so observers must treat null as a failed load.
 * The two paged lists each keep their own page counter.
 */
package com.sellevan.fitness.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.ActivityMedalsBean;
import com.sellevan.fitness.bean.CompetitionRankBean;
import com.sellevan.fitness.bean.RankLikeBean;
import com.sellevan.fitness.bean.UserCompetitionBean;

import unnamed.CacheStrategy;
import unnamed.GetRequest;
import unnamed.HttpClient;
import unnamed.RxSchedulers;

/**
 * Medals, rankings and the user's competitions.
 */
public class CompetitionViewModel extends BaseViewModel {
    public MutableLiveData<ActivityMedalsBean> medalsData = new MutableLiveData<>();
    public MutableLiveData<CompetitionRankBean> rankData = new MutableLiveData<>();
    public MutableLiveData<UserCompetitionBean> competitionsData = new MutableLiveData<>();

    /**
     * These are the last pages loaded with success; they change only when a page arrives, so after
     * a failed next-page load the same page is requested again.
     */
    public int rankPage = 1;
    public int competitionPage = 1;

    public void loadMedals(CacheStrategy cacheStrategy) {
        GetRequest req = HttpClient.get("api/medals");
        req.setCacheStrategy(cacheStrategy);
        req.parse(ActivityMedalsBean.class).observeOn(RxSchedulers.main()).subscribe(medalsData::setValue, throwable -> {
            medalsData.setValue(null);
            ToastUtils.showLong(throwable.getMessage());
        });
    }

    /**
     * Loads the first or the next page of the ranking of an activity for a height group.
     */
    public void loadRanks(CacheStrategy cacheStrategy, boolean isFirstPage, String actId, Integer groupType) {
        // For example, with rankPage at 3, a next-page call asks for page 4, and rankPage becomes
        // 4 only on success; a first-page call always asks for page 1.
        int page = isFirstPage ? 1 : rankPage + 1;
        GetRequest req = HttpClient.get("api/activity/" + actId + "/rank/list");
        req.add("groupType", groupType).add("pageNum", page).add("pageSize", 20);
        req.setCacheStrategy(cacheStrategy);
        req.parse(CompetitionRankBean.class).observeOn(RxSchedulers.main()).subscribe(bean -> {
            rankPage = page;
            rankData.setValue(bean);
        }, throwable -> {
            rankData.setValue(null);
            ToastUtils.showLong(throwable.getMessage());
        });
    }

    /**
     * Likes a ranked user's result; the row shows the new like count.
     */
    public void viewRankDetail(String actId, CompetitionRankBean.RankDTO rank) {
        // Posts a like for the ranked user, then writes the returned like count into the row
        // object in place.
        HttpClient.post("api/activity/" + actId + "/rank/like").add("userId", rank.getUserId())
                .parse(RankLikeBean.class).observeOn(RxSchedulers.main()).subscribe(bean -> {
                    rank.likes = bean.getLikes();
                    // Tells the views bound to this row that one of its properties changed, so
                    // they redraw with the new count.
                    rank.notifyPropertyChanged(44);
                }, throwable -> ToastUtils.showLong(throwable.getMessage()));
    }

    public void loadCompetitions(CacheStrategy cacheStrategy, boolean isFirstPage) {
        // Same paging rule as the ranking, with 20 competitions per page.
        int page = isFirstPage ? 1 : competitionPage + 1;
        GetRequest req = HttpClient.get("api/activity");
        req.add("pageNum", page).add("pageSize", 20);
        req.setCacheStrategy(cacheStrategy);
        req.parse(UserCompetitionBean.class).observeOn(RxSchedulers.main()).subscribe(bean -> {
            competitionPage = page;
            competitionsData.setValue(bean);
        }, throwable -> {
            competitionsData.setValue(null);
            ToastUtils.showLong(throwable.getMessage());
        });
    }
}
