/*
 * Singleton that turns each plan call into an HTTP request, parses the answer into a bean and
 * reports it through a ResultCallback. Reads go through load, which sets the given cache strategy
 * and can run an onData step before the callback. Writes go through send, which has no cache
 * setting and no extra step. Both deliver after observeOn(RxSchedulers.main()), and a failure
 * passes only the throwable's message.
 */
package unnamed;

import android.content.Context;

import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.bean.PlanSysListBean;
import com.sellevan.fitness.bean.PlanTargetBean;
import com.sellevan.fitness.bean.PlanTargetMonthBean;
import com.sellevan.fitness.bean.PlanWeekData;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.bean.UserRemindBean;

import io.reactivex.functions.Consumer;

/**
 * 运动计划接口: recommended plans, the user's plan, targets, week data and the exercise reminder.
 * Loads that feed shared LiveData (plan id, target, week plan) update it here before the callback.
 */
public class PlanRepository {
    private static PlanRepository instance;

    /**
     * Created on the first call and kept from then on; there is no locking.
     */
    public static PlanRepository getInstance() {
        if (instance == null) {
            instance = new PlanRepository();
        }
        return instance;
    }

    public void loadPlanSysList(CacheStrategy cacheStrategy, int page, ResultCallback<PlanSysListBean> callback) {
        GetRequest req = HttpClient.get("api/plan/sys/list");
        // Page size is fixed at 10, and the page number is sent as given.
        req.add("page", page).add("size", 10);
        load(req, cacheStrategy, PlanSysListBean.class, null, callback);
    }

    public void loadPlanSysDetail(CacheStrategy cacheStrategy, int id, ResultCallback<PlanSysBean> callback) {
        load(HttpClient.get("api/plan/sys/" + id), cacheStrategy, PlanSysBean.class, null, callback);
    }

    public void loadPlanSysItem(CacheStrategy cacheStrategy, int id, ResultCallback<PlanSysBean> callback) {
        // Same bean type as the recommended plan detail, but read by id from the user-plan path.
        load(HttpClient.get("api/plan/user/" + id), cacheStrategy, PlanSysBean.class, null, callback);
    }

    /** The user's current plan; its id becomes the shared plan id. */
    public void loadPlanUser(ResultCallback<PlanSysBean> callback) {
        // ONLY_NETWORK is used so the shared plan id comes from the server and not from a cached
        // answer. The id is published before callback.success, so the callback already sees it in
        // PlanIdLiveData.
        load(HttpClient.get("api/plan/user"), CacheStrategy.ONLY_NETWORK, PlanSysBean.class,
                bean -> PlanIdLiveData.getInstance().update(bean.getId()), callback);
    }

    /** Adds a recommended plan as the user's plan; the answer is the new plan id. */
    public void addPlanSys(int planId, ResultCallback<String> callback) {
        send(HttpClient.post("api/plan/user").add("planId", planId), String.class, callback);
    }

    public void mergePlan(int mainPlanId, int planId, ResultCallback<PlanSysBean> callback) {
        // Neither merge nor override updates PlanIdLiveData; a caller that needs the shared id has
        // to reload it, for example with loadPlanUser.
        send(HttpClient.post("api/plan/user/merge").add("mainPlanId", mainPlanId).add("planId", planId), PlanSysBean.class, callback);
    }

    public void overridePlan(int mainPlanId, int planId, ResultCallback<PlanSysBean> callback) {
        send(HttpClient.post("api/plan/user/override").add("mainPlanId", mainPlanId).add("planId", planId), PlanSysBean.class, callback);
    }

    /** Puts the lesson on the given day of the user's plan. */
    public void choosePlanLesson(String date, int courseId, ResultCallback<PlanSysBean> callback) {
        // date is sent unchanged as planDate, so it must already be in the form the server reads.
        send(HttpClient.post("api/plan/user/course").add("planDate", date).add("courseId", courseId), PlanSysBean.class, callback);
    }

    public void updateAdditionalProp(PlanSysBean.AdditionalProp additionalProp, ResultCallback<String> callback) {
        // Sent as a JSON body through putJson, not as form fields like the POSTs above.
        send(HttpClient.putJson("api/plan/user/course").addAll(additionalProp), String.class, callback);
    }

    /** The week plan of the user; it goes to PlanWeekLiveData. */
    public void loadPlanWeek(CacheStrategy cacheStrategy, ResultCallback<PlanWeekData> callback) {
        load(HttpClient.get("api/plan/week"), cacheStrategy, PlanWeekData.class,
                data -> PlanWeekLiveData.getInstance().update(data), callback);
    }

    /** Daily duration and calorie totals from startDate to endDate. */
    public void loadPlanWeekData(CacheStrategy cacheStrategy, int type, String startDate, String endDate, ResultCallback<PlanWeekData> callback) {
        GetRequest req = HttpClient.get("api/plan/week/data");
        // The dates are sent as the strings given; type picks the period.
        req.add("type", type).add("startDate", startDate).add("endDate", endDate);
        load(req, cacheStrategy, PlanWeekData.class, null, callback);
    }

    /** The user's targets and progress; they go to PlanTargetHolder. */
    public void loadPlanTarget(Context context, CacheStrategy cacheStrategy, ResultCallback<PlanTargetBean> callback) {
        load(HttpClient.get("api/plan/target"), cacheStrategy, PlanTargetBean.class,
                bean -> PlanTargetHolder.get().update(bean), callback);
    }

    public void loadPlanTargetByType(CacheStrategy cacheStrategy, int type, int value, String date, String planId, ResultCallback<PlanTargetBean> callback) {
        GetRequest req = HttpClient.get("api/plan/target/type");
        // planId is a String here, unlike the int plan ids in the other calls, and is sent as
        // given.
        req.add("type", type).add("value", value).add("date", date).add("planId", planId);
        load(req, cacheStrategy, PlanTargetBean.class, null, callback);
    }

    /** Completed days of the month that holds date. */
    public void loadPlanTargetMonth(CacheStrategy cacheStrategy, String date, ResultCallback<PlanTargetMonthBean> callback) {
        GetRequest req = HttpClient.get("api/plan/target/month");
        req.add("date", date);
        load(req, cacheStrategy, PlanTargetMonthBean.class, null, callback);
    }

    public void createPlanTarget(int step, int duration, int calorie, ResultCallback<PlanTargetBean> callback) {
        ApiRequest req = HttpClient.post("api/plan/target").add("targetStep", step).add("targetDuration", duration).add("targetCalorie", calorie);
        // Written out instead of using send so that PlanTargetHolder gets the new target before
        // callback.success runs.
        req.parse(PlanTargetBean.class).observeOn(RxSchedulers.main()).subscribe(bean -> {
            PlanTargetHolder.get().update(bean);
            callback.success(bean);
        }, throwable -> callback.failed(throwable.getMessage()));
    }

    public void loadUserRemind(ResultCallback<UserRemindBean> callback) {
        // Always read from the network, never from the cache.
        load(HttpClient.get("api/plan/remind"), CacheStrategy.ONLY_NETWORK, UserRemindBean.class, null, callback);
    }

    /** Saves the reminder days (1 = on) and time; an id of 0 creates the record. */
    public void saveUserRemind(int id, int mon, int tue, int wed, int thu, int fri, int sat, int sun, String remindTime, ResultCallback<StringDataBean> callback) {
        ApiRequest req = HttpClient.post("api/plan/remind");
        // Only a positive id is sent; any id at or below 0 leaves the field out, exactly as 0
        // does.
        if (id > 0) {
            req.add("id", id);
        }
        // Each day flag is sent as the int given, and the Wednesday flag goes under the key wen.
        req.add("mon", mon).add("tue", tue).add("wen", wed).add("thu", thu).add("fri", fri).add("sat", sat).add("sun", sun).add("remindTime", remindTime);
        send(req, StringDataBean.class, callback);
    }

    private <T> void send(ApiRequest req, Class<T> type, ResultCallback<T> callback) {
        // A throwable without a message hands null to failed.
        req.parse(type).observeOn(RxSchedulers.main()).subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }

    /** A GET through the cache; GetRequest drops the errors of an ONLY_CACHE load. */
    private <T> void load(GetRequest req, CacheStrategy cacheStrategy, Class<T> type, Consumer<T> onData, ResultCallback<T> callback) {
        req.setCacheStrategy(cacheStrategy);
        req.parse(type).observeOn(RxSchedulers.main()).subscribe(data -> {
            // onData runs on the same thread just before success, so the shared LiveData already
            // holds the data when the callback runs. Under RxJava's lambda observer, an exception
            // thrown by onData goes to the error consumer, and callback.failed runs instead of
            // success.
            if (onData != null) {
                onData.accept(data);
            }
            callback.success(data);
        }, throwable -> callback.failed(throwable.getMessage()));
    }
}
