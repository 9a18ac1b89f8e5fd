/*
 * Holds the exercise screens' state in LiveData fields and turns UI actions into calls on the
 * plan, lesson, recommendation and diet repository singletons, each answered through a
 * ResultCallback. Most loaders post the result to one field on success, and post null with a toast
 * on failure, so observers read null as the failure signal. After choosing a lesson, adding,
 * merging or overriding a plan, or editing a day's props, the code reloads the week plan from the
 * network, and a failure of that reload is published to the shared PlanWeekLiveData. Three page
 * counters keep the paged lists in step across calls. The nested ExerciseClickHandler drops fast
 * repeat taps and checks ids, then forwards to this view model or opens a screen.
 */
package com.sellevan.fitness.viewmodel;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.bean.PlanSysListBean;
import com.sellevan.fitness.bean.PlanTargetBean;
import com.sellevan.fitness.bean.PlanTargetMonthBean;
import com.sellevan.fitness.bean.PlanWeekData;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.bean.UserDietBean;
import com.sellevan.fitness.bean.UserRemindBean;
import com.sellevan.fitness.ui.exercise.ExerciseChooseLessonActivity;
import com.sellevan.fitness.ui.lesson.LessonDetailActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.PlanIdLiveData;
import unnamed.PlanWeekLiveData;
import unnamed.ResultCallback;
import unnamed.CacheStrategy;
import unnamed.StringUtils;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.HomeRecommendRepository;
import unnamed.LessonRepository;
import unnamed.PlanRepository;
import unnamed.DietRepository;
import unnamed.LogUtils2;

/**
 * 运动模块ViewModel
 */
public class ExerciseViewModel extends BaseViewModel {

    /**
     * Last page of the plan scheme list that loaded successfully; loadPlanSysList reads it to pick
     * the next page and writes it only in its success callback.
     */
    public int lessonAltPage;

    /**
     * Last successfully loaded page of the full lesson list, owned by loadLessons in the same way.
     */
    public int lessonPage;

    /**
     * Last successfully loaded page of the tag-filtered lesson list, owned by loadMoreLessons;
     * kept apart from lessonPage so paging one list does not move the other.
     */
    public int lessonPageSecondary;

    /**
     * Reminder settings filled by loadUserRemind; saveWeekSelection reads its id to decide which
     * id to send.
     */
    public MutableLiveData<UserRemindBean> userRemind = new MutableLiveData<>();

    /**
     * Outcome of saveWeekSelection: true after the save succeeds, false after it fails.
     */
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();

    // 运动方案列表
    public MutableLiveData<PlanSysListBean> planSysList = new MutableLiveData<>();

    // 运动方案详情
    public MutableLiveData<PlanSysBean> planSysDetail = new MutableLiveData<>();

    // 操作结果
    public MutableLiveData<Boolean> operationResult = new MutableLiveData<>();

    /**
     * Single scheme from loadPlanSysItem, or null when that load fails.
     */
    public MutableLiveData<PlanSysBean> planSysUpdate = new MutableLiveData<>();

    /**
     * After a successful updateAdditionalProp this holds the very object that was sent; after a
     * failure it is null.
     */
    public MutableLiveData<PlanSysBean.AdditionalProp> additionalProp = new MutableLiveData<>();

    public MutableLiveData<PlanTargetBean> planTarget = new MutableLiveData<>();

    // 运动月任务
    public MutableLiveData<PlanTargetMonthBean> planTargetMonth = new MutableLiveData<>();

    // 运动课程列表
    public MutableLiveData<LessonListBean> lessonList = new MutableLiveData<>();

    // 按标签筛选的运动课程列表
    public MutableLiveData<LessonListBean> lessonListMore = new MutableLiveData<>();

    // 推荐列表
    public MutableLiveData<HomeRecommendBean> homeRecommend = new MutableLiveData<>();

    // 运动计划完成情况数据（类型0）
    public MutableLiveData<PlanTargetBean> planTargetDefault = new MutableLiveData<>();

    // 运动计划完成情况数据（类型1）
    public MutableLiveData<PlanTargetBean> planTargetOne = new MutableLiveData<>();

    // 运动计划完成情况数据（类型4）
    public MutableLiveData<PlanTargetBean> planTargetFour = new MutableLiveData<>();

    // 周计划数据
    public MutableLiveData<PlanWeekData> planWeek = new MutableLiveData<>();


    // 点击处理
    public static class ExerciseClickHandler {

        public Context context;

        public ExerciseViewModel viewModel;


        /**
         * Keeps the context used to start screens and the view model that receives plan changes,
         * both as given with no null check.
         */
        public ExerciseClickHandler(Context context, ExerciseViewModel viewModel) {
            this.context = context;
            this.viewModel = viewModel;
        }

        public void onChooseLesson(PlanSysBean.AdditionalProp prop) {
            // Taps that ClickUtils reports as a fast repeat are dropped before any screen is
            // started.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The chooser screen receives only the date of the tapped day.
            ExerciseChooseLessonActivity.start(context, prop.getPlanDate());
        }

        public void onChoosePlan(String planDate, LessonListBean.ListDTO data) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Forwards just the lesson id; the view model runs the request and the week reload.
            viewModel.choosePlan(planDate, data.getId());
        }

        public void onUpdateAdditionalProp(PlanSysBean.AdditionalProp additionalProp) {
            // The id check runs before the double-click guard, so a prop without an id shows the
            // error toast on every tap and never reaches the repository.
            if (additionalProp.getId() == null) {
                ToastUtils.showLong(R.string.business_exception);
                return;
            }
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            viewModel.updateAdditionalProp(additionalProp);

        }

        public void onOpenLessonDetail(Integer lessonId, String date) {
            // Null and any id of zero or below are rejected with a toast; e.g. id 0 stops here,
            // while id 7 goes on to the throttle check.
            if (lessonId == null || lessonId <= 0) {
                ToastUtils.showLong(R.string.business_exception);
                return;
            }
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The date goes to the detail screen together with the lesson id, unlike onOpenLesson,
            // which passes only the id.
            LessonDetailActivity.startWithDate(context, lessonId, date);
        }


        public void onOpenLesson(Integer lessonId) {
            if (lessonId == null || lessonId <= 0) {
                ToastUtils.showLong(R.string.business_exception);
                return;
            }
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            LessonDetailActivity.start(context, lessonId);
        }

    }


    /**
     * Maps each day view's selected state to 1 or 0, e.g. only Monday and Friday selected gives
     * 1,0,0,0,1,0,0, and sends all seven with remindTime in one save call.
     */
    public void saveWeekSelection(TextView tvMon, TextView tvTue, TextView tvWed, TextView tvThu,
                                  TextView tvFri, TextView tvSat, TextView tvSun, String remindTime) {
        int mon = tvMon.isSelected() ? 1 : 0;
        int tue = tvTue.isSelected() ? 1 : 0;
        int wed = tvWed.isSelected() ? 1 : 0;
        int thu = tvThu.isSelected() ? 1 : 0;
        int fri = tvFri.isSelected() ? 1 : 0;
        int sat = tvSat.isSelected() ? 1 : 0;
        int sun = tvSun.isSelected() ? 1 : 0;

        setSuccess(true);
        // Sends id 0 unless a reminder with a positive id has already been loaded, in which case
        // that id is reused; a loaded reminder whose id is 0 or below also falls back to 0.
        int id = 0;
        if (userRemind.getValue() != null && userRemind.getValue().getId() > 0) {
            id = userRemind.getValue().getId();
        }
        PlanRepository.getInstance().saveUserRemind(id, mon, tue, wed, thu, fri, sat, sun, remindTime, new ResultCallback<StringDataBean>() {
            @Override
            public void success(StringDataBean bean) {
                // Both the success and failure paths clear the flag raised before the request.
                setSuccess(false);
                saveSuccess.setValue(true);
                ToastUtils.showLong(R.string.business_save_success);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                saveSuccess.setValue(false);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 选择了当前课程
     */
    public void choosePlan(String date, int id) {
        // setSuccess(true) is called before the request and both callbacks set it back to false.
        // On success the returned scheme is not published; the week plan is reloaded from the
        // network instead.
        setSuccess(true);
        PlanRepository.getInstance().choosePlanLesson(date, id, new ResultCallback<PlanSysBean>() {
            @Override
            public void success(PlanSysBean planSysBean) {
                setSuccess(false);
                loadPlanWeek(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
            }
        });
    }

    // 新增方案接口
    public void addPlan(int planId) {
        setSuccess(true);
        PlanRepository.getInstance().addPlanSys(planId, new ResultCallback<String>() {
            @Override
            public void success(String s) {
                setSuccess(false);
                // The server answer is parsed as the new plan id and pushed into the shared
                // PlanIdLiveData before operationResult fires; a string that is not a decimal
                // integer makes Integer.valueOf throw, so none of the following steps run.
                PlanIdLiveData.getInstance().update(Integer.valueOf(s));
                operationResult.setValue(true);
                ToastUtils.showLong(R.string.business_plan_add_success);
                // Same week reload as after choosePlan, updateAdditionalProp, mergePlan and
                // overridePlan.
                loadPlanWeek(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                operationResult.setValue(false);
                ToastUtils.showLong(msg);
                LogUtils2.log("addPlanSys", msg);
            }
        });
    }

    // 修改方案附加属性
    public void updateAdditionalProp(PlanSysBean.AdditionalProp additionalProp) {
        setSuccess(true);
        PlanRepository.getInstance().updateAdditionalProp(additionalProp, new ResultCallback<String>() {
            @Override
            public void success(String s) {
                setSuccess(false);

                // Publishes the caller's own object rather than a server copy, since this callback
                // delivers only a string.
                ExerciseViewModel.this.additionalProp.setValue(additionalProp);
                ToastUtils.showLong(R.string.business_edit_success);
                loadPlanWeek(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                ExerciseViewModel.this.additionalProp.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    public void loadMoreLessons(CacheStrategy cacheStrategy, boolean reLoad, List<String> tagIdList) {
        // Page 1 on reload, otherwise one past the last success; e.g. lessonPageSecondary 2
        // requests page 3. The counter moves only on success, so after a failed request the next
        // call asks for page 3 again.
        int currentPage = reLoad ? 1 : lessonPageSecondary + 1;
        LessonRepository.getInstance().loadLessonsByTags(cacheStrategy, currentPage, tagIdList, new ResultCallback<LessonListBean>() {
            @Override
            public void success(LessonListBean courseBean) {
                lessonListMore.setValue(courseBean);
                // Stores the page captured for this request rather than re-reading the field, so
                // the counter matches the data just posted.
                lessonPageSecondary = currentPage;
            }

            @Override
            public void failed(String msg) {
                lessonListMore.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 运动课程
     */
    public void loadLessons(CacheStrategy cacheStrategy, boolean reLoad) {
        // Same paging rule as loadMoreLessons, driven by lessonPage; reLoad true restarts at page
        // 1 whatever lessonPage holds.
        int currentPage = reLoad ? 1 : lessonPage + 1;
        LessonRepository.getInstance().loadLessons(cacheStrategy, currentPage, new ResultCallback<LessonListBean>() {
            @Override
            public void success(LessonListBean courseBean) {
                lessonList.setValue(courseBean);
                lessonPage = currentPage;
            }

            @Override
            public void failed(String msg) {
                lessonList.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 获取运动方案详情
     */
    public void loadPlanSysDetail(CacheStrategy cacheStrategy, int id) {
        setSuccess(true);
        PlanRepository.getInstance().loadPlanSysDetail(cacheStrategy, id, new ResultCallback<PlanSysBean>() {
            @Override
            public void success(PlanSysBean planSysBean) {
                setSuccess(false);
                planSysDetail.setValue(planSysBean);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                planSysDetail.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 获取运动方案列表
     * @param reLoad 是否重新加载
     */
    public void loadPlanSysList(boolean reLoad, CacheStrategy cacheStrategy) {
        // Paged like the lesson lists but counted in lessonAltPage; the parameter order here is
        // reLoad first, then the cache strategy.
        int currentPage = reLoad ? 1 : lessonAltPage + 1;
        PlanRepository.getInstance().loadPlanSysList(cacheStrategy, currentPage, new ResultCallback<PlanSysListBean>() {
            @Override
            public void success(PlanSysListBean planSysListBean) {
                planSysList.setValue(planSysListBean);
                lessonAltPage = currentPage;
            }

            @Override
            public void failed(String msg) {
                planSysList.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 加载计划完成情况
     * @param cacheStrategy 数据获取策略
     */
    public void loadPlanTarget(Context context, CacheStrategy cacheStrategy) {
        // The context is passed straight to the repository; this view model posts nothing on
        // success and only toasts on failure.
        PlanRepository.getInstance().loadPlanTarget(context, cacheStrategy, new ResultCallback<PlanTargetBean>() {

            @Override
            public void success(PlanTargetBean planTargetBean) {
            }

            @Override
            public void failed(String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    public void loadPlanTargetMonth(CacheStrategy cacheStrategy, int month) {
        setSuccess(true);
        // 当前月份偏移 month 个月后的第一天
        Calendar now = Calendar.getInstance();
        // Calendar is lenient by default, so an out-of-range month rolls into another year: in
        // November (MONTH 10) with month 3 the call sets month 13, which becomes January 1 of the
        // next year, and month -1 in January gives December 1 of the previous year. Fixing the day
        // at 1 keeps a short target month from pushing the date into the month after it.
        now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + month, 1);
        Date date = now.getTime();
        // The first-of-month date is formatted by DateUtils and sent as the month to query.
        String dateStr = DateUtils.formatDate(date);
        PlanRepository.getInstance().loadPlanTargetMonth(cacheStrategy, dateStr, new ResultCallback<PlanTargetMonthBean>() {
            @Override
            public void success(PlanTargetMonthBean plantargetMonthBean) {
                setSuccess(false);
                planTargetMonth.setValue(plantargetMonthBean);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                planTargetMonth.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Success is ignored here; a failure shows a toast unless its message equals the localized
     * empty-week-plan text, and every failure is logged under getPlanUser.
     */
    public void loadPlanUser() {
        PlanRepository.getInstance().loadPlanUser(new ResultCallback<PlanSysBean>() {
            @Override
            public void success(PlanSysBean planSysBean) {
            }

            @Override
            public void failed(String msg) {
                if (!StringUtils.isEqual(AppApplication.getInstance().getString(R.string.business_empty_week_plan), msg)) {
                    ToastUtils.showLong(msg);
                }
                LogUtils2.log("getPlanUser", msg);
            }
        });
    }

    /**
     * 获取单个运动方案
     */
    public void loadPlanSysItem(CacheStrategy refresh, int id) {
        // Same shape as loadPlanSysDetail, but the result goes to planSysUpdate, so the detail and
        // update results stay in separate fields.
        setSuccess(true);
        PlanRepository.getInstance().loadPlanSysItem(refresh, id, new ResultCallback<PlanSysBean>() {
            @Override
            public void success(PlanSysBean planSysBean) {
                setSuccess(false);
                planSysUpdate.setValue(planSysBean);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                planSysUpdate.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 加载周计划
     */
    public void loadPlanWeek(CacheStrategy cacheStrategy) {
        // Used as the refresh step after plan changes. This callback ignores the success result;
        // on failure the shared PlanWeekLiveData singleton is set to null, so every observer of it
        // sees the failure, not only this view model.
        PlanRepository.getInstance().loadPlanWeek(cacheStrategy, new ResultCallback<PlanWeekData>() {
            @Override
            public void success(PlanWeekData dietBean) {
            }

            @Override
            public void failed(String msg) {
                PlanWeekLiveData.getInstance().update(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 加载推荐列表
     * @param cacheStrategy 缓存策略
     */
    public void loadHomeRecommend(CacheStrategy cacheStrategy) {
        // Requests the recommendation list with a fixed 15 as its second argument and posts the
        // result, or null on failure.
        HomeRecommendRepository.getInstance().loadRecommendList(cacheStrategy, 15, new ResultCallback<HomeRecommendBean>() {
            @Override
            public void success(HomeRecommendBean homeRecommendBean) {
                homeRecommend.setValue(homeRecommendBean);
            }

            @Override
            public void failed(String msg) {
                homeRecommend.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Routes by type: 0, 1 and 4 each have their own field, on success and on failure alike. Any
     * other type, e.g. 2, still gets both setSuccess calls and the failure toast, but no field is
     * posted.
     */
    public void loadPlanTargetByType(CacheStrategy refresh, int type, int value, String date, String planId) {
        setSuccess(true);
        PlanRepository.getInstance().loadPlanTargetByType(refresh, type, value, date, planId, new ResultCallback<PlanTargetBean>() {

            @Override
            public void success(PlanTargetBean bean) {
                setSuccess(false);
                if (type == 0) {
                    planTargetDefault.setValue(bean);
                } else if (1 == type) {
                    planTargetOne.setValue(bean);
                } else if (4 == type) {
                    planTargetFour.setValue(bean);
                }
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                if (type == 0) {
                    planTargetDefault.setValue(null);
                } else if (1 == type) {
                    planTargetOne.setValue(null);
                } else if (4 == type) {
                    planTargetFour.setValue(null);
                }
                ToastUtils.showLong(msg);
            }

        });
    }

    /**
     * Publishes to this view model's planWeek field, unlike loadPlanWeek, which works through the
     * shared PlanWeekLiveData; the date strings are passed on unchanged.
     */
    public void loadPlanWeekData(CacheStrategy cacheStrategy, int mainPlanId, String startDate, String endDate) {
        PlanRepository.getInstance().loadPlanWeekData(cacheStrategy, mainPlanId, startDate, endDate, new ResultCallback<PlanWeekData>() {
            @Override
            public void success(PlanWeekData planWeekData) {
                planWeek.setValue(planWeekData);
            }

            @Override
            public void failed(String msg) {
                planWeek.setValue(null);
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 查询当前用户饮食习惯数据
     * @param cacheStrategy 缓存策略
     */
    public void loadUserDiet(CacheStrategy cacheStrategy) {
        // Only failure has an effect here: a toast with the message.
        DietRepository.getInstance().loadUserDiet(cacheStrategy, new ResultCallback<UserDietBean>() {
            @Override
            public void success(UserDietBean dietBean) {
            }

            @Override
            public void failed(String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 获取用户运动提醒配置
     */
    public void loadUserRemind() {
        // Success replaces userRemind, which saveWeekSelection later reads for the id; failure
        // keeps the previous value and toasts.
        PlanRepository.getInstance().loadUserRemind(new ResultCallback<UserRemindBean>() {
            @Override
            public void success(UserRemindBean userRemindBean) {
                setSuccess(false);
                userRemind.setValue(userRemindBean);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                ToastUtils.showLong(msg);
            }
        });
    }

    // 合并方案
    public void mergePlan(int mainPlanId, int planId) {
        // Merge and override share one pattern: setSuccess around the call, then operationResult
        // true plus the week reload on success, or false plus a log entry on failure. They differ
        // only in the repository call, the success text and the log tag.
        setSuccess(true);
        PlanRepository.getInstance().mergePlan(mainPlanId, planId, new ResultCallback<PlanSysBean>() {
            @Override
            public void success(PlanSysBean planSys) {
                setSuccess(false);
                operationResult.setValue(true);
                ToastUtils.showLong(R.string.business_plan_merge_success);
                loadPlanWeek(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                operationResult.setValue(false);
                ToastUtils.showLong(msg);
                LogUtils2.log("planMerge", msg);
            }
        });
    }

    // 覆盖方案
    public void overridePlan(int mainPlanId, int planId) {
        setSuccess(true);
        PlanRepository.getInstance().overridePlan(mainPlanId, planId, new ResultCallback<PlanSysBean>() {
            @Override
            public void success(PlanSysBean planSys) {
                setSuccess(false);
                operationResult.setValue(true);
                ToastUtils.showLong(R.string.business_plan_override_success);
                loadPlanWeek(CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                operationResult.setValue(false);
                ToastUtils.showLong(msg);
                LogUtils2.log("planOverride", msg);
            }
        });
    }

    public void createPlanTarget(int distance, int time, int calorie) {
        // Checks run in the order distance, time, calorie and stop at the first zero, so distance
        // 5, time 0, calorie 0 shows only the time tip and sends nothing; only an exact zero is
        // rejected, so any other value passes through.
        if (distance == 0) {
            ToastUtils.showLong(R.string.business_target_edit_set_distance_tips);
            return;
        }
        if (time == 0) {
            ToastUtils.showLong(R.string.business_target_edit_set_time_tips);
            return;
        }

        if (calorie == 0) {
            ToastUtils.showLong(R.string.business_target_edit_set_calorie_tips);
            return;
        }

        // setSuccess(true) is reached only after all three checks pass, so input rejected above
        // never triggers it.
        setSuccess(true);
        PlanRepository.getInstance().createPlanTarget(distance, time, calorie, new ResultCallback<PlanTargetBean>() {
            @Override
            public void success(PlanTargetBean bean) {
                setSuccess(false);
                ToastUtils.showLong(R.string.business_target_edit_success);
                // After a target is created, the loading flag stays cleared.
            }

            @Override
            public void failed(String msg) {
                setSuccess(false);
                ToastUtils.showLong(msg);
            }
        });
    }

}
