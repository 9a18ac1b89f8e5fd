/*
 * Reports a finished app update to the server. When this app is replaced, a pending record saved
 * under UPDATE_INFO is compared with the running version code. On a match, the install endpoint is
 * posted once and the record is cleared.
 */
package com.sellevan.fitness.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.sellevan.fitness.base.AppApplication;

import unnamed.HttpClient;
import unnamed.RxSchedulers;
import unnamed.SpUtils;

public class SystemReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // MY_PACKAGE_REPLACED comes without a data URI: it is about this app.
            String packageName = intent.getData() == null ? context.getPackageName() : intent.getData().getSchemeSpecificPart();

            // Broadcasts about any other package end here; the name comparison ignores case.
            if (!packageName.equalsIgnoreCase(AppApplication.getInstance().getPackageName())) {
                return;
            }

            // Both the generic PACKAGE_REPLACED broadcast (filtered above by its data URI) and
            // MY_PACKAGE_REPLACED are accepted.
            if (Intent.ACTION_PACKAGE_REPLACED.equals(action) ||
                    Intent.ACTION_MY_PACKAGE_REPLACED.equalsIgnoreCase(action)) {

                String info = SpUtils.get("UPDATE_INFO");

                // No stored record means no update is pending, so nothing is reported.
                if (info == null) {
                    return;
                }

                // stored as "<updateId>;<versionCode>"
                String[] strArr = info.split(";");

                // Only a matching version counts. For example, the record "7;42" under version
                // code 42 posts api/update/7/install, while under version 41 the record is kept. A
                // record without ';' throws here and is caught below.
                if (strArr[1].equalsIgnoreCase(AppUtils.getAppVersionCode() + "")) {

                    HttpClient.post("api/update/" + strArr[0] + "/install")
                            .parse(String.class)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(s -> {
                            }, Throwable::printStackTrace);

                    // The record is removed right after the request starts, not after it succeeds,
                    // so a failed post is not sent again.
                    SpUtils.remove("UPDATE_INFO");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
