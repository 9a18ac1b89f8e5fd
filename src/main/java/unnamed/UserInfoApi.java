package unnamed;

import android.content.Context;
import android.net.Uri;

import com.sellevan.fitness.bean.UserDietBean;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.bean.UserProfileBean;

/**
 * The profile calls of the info screens, made through UserApi.
 */
public class UserInfoApi {
    private static UserInfoApi instance;

    public static UserInfoApi getInstance() {
        if (instance == null) {
            instance = new UserInfoApi();
        }
        return instance;
    }

    public void getProfile(ResultCallback<UserProfileBean> callback) {
        UserApi.getInstance().getUserProfile(wrap(callback));
    }

    /** Reloads the user from the server after a change; UserApi publishes it. */
    public void commitUserInfo(ResultCallback<UserInfo> callback) {
        UserApi.getInstance().getUserInfo(wrap(callback));
    }

    public void updatePlanSettings(int id, int voiceConfirm, int trainNotice, int trainSetting, ResultCallback<UserProfileBean> callback) {
        UserApi.getInstance().saveUserProfile(id, voiceConfirm, trainNotice, trainSetting, wrap(callback));
    }

    public void updateUserInfo(UserInfo userInfo, ResultCallback<String> callback) {
        UserApi.getInstance().updateUserInfo(userInfo, wrap(callback));
    }

    public void updateUserInfoWithAvatar(Context context, UserInfo userInfo, Uri avatarUri, ResultCallback<String> callback) {
        UserApi.getInstance().updateUserInfoWithAvatar(context, userInfo, avatarUri, wrap(callback));
    }

    public void updateDietTarget(int gender, int height, int weight, double sportsTime, int sportsNumber, double target, ResultCallback<UserDietBean> callback) {
        UserApi.getInstance().calculateDiet(gender, height, weight, sportsTime, sportsNumber, target, wrap(callback));
    }

    private static <T> ResultCallback2<T> wrap(ResultCallback<T> callback) {
        return new ResultCallback2<T>() {
            @Override
            public void success(T result) {
                callback.success(result);
            }

            @Override
            public void failed(String code) {
                callback.failed(code);
            }
        };
    }
}
