package unnamed;

/**
 * Holds the WeChat authorization of a bind in progress; cleared once the bind has an answer.
 */
public class WxAuthHolder {
    public static WxAuthHolder instance;
    /**
     * Null until set. There is one slot, so a new bind overwrites the previous one.
     */
    public String authInfo;

    public static WxAuthHolder getInstance() {
        if (null == instance) {
            instance = new WxAuthHolder();
        }
        return instance;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
