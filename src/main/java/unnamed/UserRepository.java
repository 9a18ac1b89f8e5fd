package unnamed;

import com.sellevan.fitness.bean.StringDataBean;

/**
 * The account calls that UserApi has no counterpart for; every other user call goes through UserApi.
 */
public class UserRepository {
    public static UserRepository instance;

    public static UserRepository getInstance() {
        if (null == instance) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * Checks an SMS code sent to the logged-in user's current mobile number.
     */
    public void verifyPhoneCode(String code, ResultCallback2<StringDataBean> resultCallback2) {
        // The code is sent as part of the URL path, not in a body.
        HttpClient.post("api/users/update/valid/code/" + code)
                .parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            // With a null callback the request is still sent, but its result is dropped.
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                // A failure passes only the throwable's message, which can be null.
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }
}
