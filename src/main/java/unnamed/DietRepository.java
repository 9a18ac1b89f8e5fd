/*
 * Lazily created single instance: getInstance builds it on the first call and returns the same
 * object afterwards. The diet request is forwarded to UserApi, and its success result or failure
 * code is relayed unchanged to the caller's callback.
 */
package unnamed;

import com.sellevan.fitness.bean.UserDietBean;

/**
 * The user's diet settings, loaded through UserApi (which keeps them in UserProfileCache).
 */
public class DietRepository {
    private static DietRepository instance;

    public static DietRepository getInstance() {
        if (instance == null) {
            instance = new DietRepository();
        }
        return instance;
    }

    public void loadUserDiet(CacheStrategy cacheStrategy, ResultCallback<UserDietBean> callback) {
        // The cache strategy passes through untouched; the anonymous adapter turns UserApi's
        // ResultCallback2 answers into calls on the caller's ResultCallback.
        UserApi.getInstance().getUserDiet(cacheStrategy, new ResultCallback2<UserDietBean>() {
            @Override
            public void success(UserDietBean result) {
                callback.success(result);
            }

            @Override
            public void failed(String code) {
                callback.failed(code);
            }
        });
    }
}
