// Stand-in for JVerification's JVerifyUIClickCallback (cn.jiguang.verifysdk.api): a click on a view the app adds to the authorization page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
