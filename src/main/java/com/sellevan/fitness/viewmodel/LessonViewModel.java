/*
 * Loads lesson, action, game, course and recommendation data for the lesson screens through
 * LessonApi, RecommendApi and UserPlanApi. Each result goes into its own MutableLiveData, and most
 * loads post null there on failure. The lesson and action lists page forward using counters that
 * advance only after a successful load. toggleFavorite changes the course held in courseData, so a
 * course must be loaded with loadCourse before favouriting works. LessonItemOpener is a separate
 * helper that routes a tapped list item to the action or lesson detail screen.
 */
package com.sellevan.fitness.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.GameListData;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.ui.lesson.ActionDetailActivity;
import com.sellevan.fitness.ui.lesson.LessonDetailActivity;

import java.util.List;

import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.LessonApi;
import unnamed.LogUtils2;
import unnamed.RecommendApi;
import unnamed.ResultCallback;
import unnamed.StringUtils;
import unnamed.UserPlanApi;

public class LessonViewModel extends BaseViewModel {

    public MutableLiveData<HomeRecommendBean> recommendData = new MutableLiveData<>();

    //课程列表
    public int lessonPage = 1;
    /**
     * lessonPage above starts at 1; loadLessons reads it to pick the next page and advances it on
     * success.
     */
    public MutableLiveData<LessonListBean> lessonListData = new MutableLiveData<>();

    //动作列表
    public int actionPage;
    /**
     * actionPage above starts at 0, so the first loadActions call without a reload requests page
     * 1.
     */
    public MutableLiveData<LessonListBean> actionListData = new MutableLiveData<>();

    //游戏数据
    public MutableLiveData<GameListData> gameData = new MutableLiveData<>();

    //课程详情
    public MutableLiveData<CourseInfo> courseData = new MutableLiveData<>();

    public MutableLiveData<HomeRecommendBean> homeRecommendData = new MutableLiveData<>();

    // 用于存储档位信息
    public MutableLiveData<BindDevicesBean.BindDeviceInfo> bindDeviceData = new MutableLiveData<>();

    // 获取用户使用当前设备时的档位
    public void loadBindDeviceLevel(String mac) {
        // Failure posts null, so observers drop any level kept from an earlier device rather than
        // holding on to it.
        LessonApi.getInstance().getBindDeviceLevel(mac, new ResultCallback<BindDevicesBean.BindDeviceInfo>() {
            @Override
            public void success(BindDevicesBean.BindDeviceInfo data) {
                bindDeviceData.setValue(data);
                LogUtils2.log("---------->", "获取用户上一次使用该设备的档位:" + data.getLevel());
            }

            @Override
            public void failed(String error) {
                bindDeviceData.setValue(null);
                LogUtils2.log("---------->", "获取用户上一次使用该设备的档位：" + error);
            }
        });
    }

    public void loadHomeRecommend(CacheStrategy cacheStrategy,int userChoose){
        // Uses RecommendApi and homeRecommendData, which are separate from loadRecommend's
        // LessonApi call and recommendData. Both post null and show a toast on failure.
        RecommendApi.getInstance().getHomeRecommend(cacheStrategy,userChoose, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean data) {
                homeRecommendData.setValue(data);
            }

            @Override
            public void failed(String error) {
                homeRecommendData.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loadRecommend(CacheStrategy strategy) {
        LessonApi.getInstance().getRecommend(strategy, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean data) {
                recommendData.setValue(data);
            }
            @Override
            public void failed(String error) {
                recommendData.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void uploadRecord(String recordData, int type){
        LessonApi.getInstance().uploadRecord(recordData, type, new ResultCallback<String>() {
            @Override
            public void success(String data) {
                // 上报成功不需要处理
            }

            @Override
            public void failed(String error) {
                //不用提示
            }
        });
    }

    public void loadLessons(CacheStrategy strategy,boolean cleanToReload,List<String> filters) {
        // A reload requests page 1; otherwise the next page is requested. Example: with lessonPage
        // at 3 and cleanToReload false, page 4 is requested, and lessonPage becomes 4 only on
        // success, so after a failure the same page is requested again.
        final int page = cleanToReload ? 1 : lessonPage+1;
        LessonApi.getInstance().getLessons(strategy, page,filters, new ResultCallback<LessonListBean>() {
            @Override
            public void success(LessonListBean data) {
                lessonListData.setValue(data);
                lessonPage = page;
            }
            @Override
            public void failed(String error) {
                // Null is posted on failure while lessonPage stays as it was.
                lessonListData.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loadActions(CacheStrategy strategy,boolean cleanToReload) {
        // Pages the same way as loadLessons but takes no filters.
        final int page = cleanToReload ? 1: actionPage+1;
        LessonApi.getInstance().getActions(strategy, page, new ResultCallback<LessonListBean>() {
            @Override
            public void success(LessonListBean data) {
                actionListData.setValue(data);
                actionPage = page;
            }
            @Override
            public void failed(String error) {
                actionListData.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loadGames() {
        setSuccess(true);
        LessonApi.getInstance().getGames(new ResultCallback<GameListData>() {
            @Override
            public void success(GameListData data) {
                setSuccess(false);
                gameData.setValue(data);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                gameData.setValue(null);
            }
        });
    }

    public void loadCourse(CacheStrategy strategy, int lessonId) {
        setSuccess(true);
        LessonApi.getInstance().getCourse(strategy, lessonId,new ResultCallback<CourseInfo>() {
            @Override
            public void success(CourseInfo data) {
                setSuccess(false);
                courseData.setValue(data);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                courseData.setValue(null);
                String noFound = app.getString(R.string.lesson_detail_not_found);
                // When the not-found text and the error match according to StringUtils.contains,
                // the flag is raised again right after being lowered. So it ends raised for a
                // missing course and lowered for any other failure.
                if (StringUtils.contains(noFound,error)) {
                    setSuccess(true);
                }
                ToastUtils.showLong(error);
            }
        });
    }


    public void toggleFavorite() {
        // getFav is checked for null because its value is sent as the current state. A missing
        // course and an unknown flag show the same toast.
        if (null == courseData.getValue() || null == courseData.getValue().getFav()) {
            ToastUtils.showLong(R.string.lesson_detail_not_capture);
            return;
        }
        setSuccess(true);
        // Sends the state before toggling, together with the course id. The local flag is flipped
        // only after the request succeeds.
        LessonApi.getInstance().setFavorite(courseData.getValue().getFav(),courseData.getValue().getId(), new ResultCallback<String>() {
            @Override
            public void success(String data) {
                setSuccess(false);
                // The flag is flipped on the current object without calling setValue; setFav
                // notifies the views bound to it (property 29) itself.
                courseData.getValue().setFav(!courseData.getValue().getFav());
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * Holds only a mode and an optional title; actionMode decides which detail screen openItem
     * starts.
     */
    public static class LessonItemOpener {
        public boolean actionMode = false;

        /**
         * The default and title constructors both use lesson mode; only the boolean constructor
         * can select action mode.
         */
        public LessonItemOpener(){
            actionMode = false;
        }

        public LessonItemOpener(boolean _actionMode){
            actionMode = _actionMode;
        }

        /** The text of the shaded list whose lessons this opens. */
        public String listTitle;

        public LessonItemOpener(String _listTitle){
            actionMode = false;
            listTitle = _listTitle;
        }

        public void openItem(Context context, LessonListBean.ListDTO lesson){
            // Repeated taps are filtered by ClickUtils before the null check, so a rejected fast
            // tap does nothing at all.
            if(ClickUtils.isFastClick()){
                return;
            }
            if(null == lesson){
                ToastUtils.showLong(R.string.lesson_detail_not_capture);
                return;
            }
            // Both detail screens receive only the item's id.
            if(actionMode){
                ActionDetailActivity.start(context,lesson.getId());
            }else{
                LessonDetailActivity.start(context,lesson.getId());
            }
        }
    }

    /**
     * 获取云端计划系统状态
     * @param date 日期
     * @param planId 计划ID
     */
    public void loadPlanSys(String date, int planId) {
        // The PlanSysBean result is not kept; only the flag is raised and then lowered when the
        // request completes.
        setSuccess(true);
        UserPlanApi.getInstance().getPlanSys(date, planId,new ResultCallback<PlanSysBean>() {
            @Override
            public void success(PlanSysBean data) {
                setSuccess(false);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
            }
        });
    }

}
