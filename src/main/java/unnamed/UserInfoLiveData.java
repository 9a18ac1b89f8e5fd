/*
 * Holds the current UserInfo in one shared LiveData returned by getInstance. postUserInfo may be
 * called from any thread, while setUserInfo must run on the main thread as LiveData.setValue
 * requires.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.sellevan.fitness.bean.UserInfo;

public class UserInfoLiveData extends LiveData<UserInfo> {

    public static UserInfoLiveData instance;

    public static UserInfoLiveData getInstance(){
        if (instance == null){
            instance = new UserInfoLiveData();
        }
        return instance;
    }

    public void postUserInfo(UserInfo userInfo) {
        instance.postValue(userInfo);
    }

    public void setUserInfo(UserInfo userInfo) {
        instance.setValue(userInfo);
    }

}
