package unnamed;

import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.bean.UserRemindBean;

/**
 * The plan calls of the info and lesson screens, made through PlanRepository.
 */
public class UserPlanApi {
    private static UserPlanApi instance;

    /**
     * The instance is created on first use and then reused.
     */
    public static UserPlanApi getInstance() {
        if (instance == null) {
            instance = new UserPlanApi();
        }
        return instance;
    }

    public void getRemind(ResultCallback<UserRemindBean> callback) {
        PlanRepository.getInstance().loadUserRemind(callback);
    }

    /** The seven flags and the text are the reminder's weekdays and time. */
    public void updateLifestyleTags(int id, int mon, int tue, int wed, int thu, int fri, int sat, int sun, String remindTime, ResultCallback<StringDataBean> callback) {
        // The flags are passed in order from Monday to Sunday, followed by the time text, exactly
        // as given.
        PlanRepository.getInstance().saveUserRemind(id, mon, tue, wed, thu, fri, sat, sun, remindTime, callback);
    }

    /** The state of plan planId on day date. */
    public void getPlanSys(String date, int planId, ResultCallback<PlanSysBean> callback) {
        // The result arrives on the main thread. A failure passes only the throwable's message,
        // which can be null.
        HttpClient.get("api/plan/sys/state").add("date", date).add("planId", planId)
                .parse(PlanSysBean.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }
}
