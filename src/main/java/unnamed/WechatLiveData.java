package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The code of a WeChat authorization made to bind the account; the account screen observes it and
 * sends it to the bind call.
 */
public class WechatLiveData extends MutableLiveData<String> {
    public static WechatLiveData instance;

    /**
     * Created on first use without a lock. Callers on one thread always share one instance.
     */
    public static WechatLiveData getInstance() {
        if (null == instance) {
            instance = new WechatLiveData();
        }
        return instance;
    }
}
