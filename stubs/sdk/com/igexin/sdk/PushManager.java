// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves. initialize() gives
// this install a client id (kept across starts) and starts the app's declared push services; the app's
// GTIntentService subclass gets the id in onReceiveClientId. No push server is reached.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {
    static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    static final String EXTRA_CLIENT_ID = "clientid";

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("com.igexin.sdk", Context.MODE_PRIVATE);
        String clientId = prefs.getString(EXTRA_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(EXTRA_CLIENT_ID, clientId).apply();
        }
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            Class<?> type;
            try {
                type = Class.forName(service.name, false, app.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (PushService.class.isAssignableFrom(type)) {
                app.startService(new Intent(app, type));
            } else if (GTIntentService.class.isAssignableFrom(type)) {
                app.startService(new Intent(app, type).setAction(ACTION_CLIENT_ID).putExtra(EXTRA_CLIENT_ID, clientId));
            }
        }
    }
}
