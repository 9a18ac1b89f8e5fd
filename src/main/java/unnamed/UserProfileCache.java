package unnamed;

import androidx.lifecycle.LiveData;

import com.sellevan.fitness.bean.UserDietBean;

/**
 * The user's diet settings as last loaded or calculated, or null.
 */
public class UserProfileCache extends LiveData<UserDietBean> {
    private static UserProfileCache instance;

    public static UserProfileCache getInstance() {
        if (instance == null) {
            instance = new UserProfileCache();
        }
        return instance;
    }

    public void update(UserDietBean bean) {
        // setValue must run on the main thread; LiveData throws otherwise.
        setValue(bean);
    }
}
