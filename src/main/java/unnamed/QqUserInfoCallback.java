/*
 * Single-method callback that is handed a QQUserInfo object.
 */
package unnamed;

import com.sellevan.fitness.bean.QQUserInfo;

public interface QqUserInfoCallback {
    
    public void onQqUserInfo(QQUserInfo qqUserInfo);
    
}
