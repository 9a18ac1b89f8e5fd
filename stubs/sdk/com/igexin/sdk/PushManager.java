// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves. initialize() gives
// this install a client id (kept across starts) and starts the app's declared push services; the app's
// GTIntentService subclass gets the id in onReceiveClientId. No push server is reached: deliver() hands a
// pass-through message that a test or a person gives it to the app's GTIntentService subclass.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    static final String EXTRA_CLIENT_ID = "clientid";
    static final String ACTION_MESSAGE = "com.igexin.sdk.action.MESSAGE";
    static final String EXTRA_PAYLOAD = "payload";

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Delivers a pass-through message (its payload, as the push server would send it) to the app's declared GTIntentService. */
    public void deliver(Context context, String payload) {
        Context app = context.getApplicationContext();
        for (Class<?> type : declaredServices(app)) {
            if (GTIntentService.class.isAssignableFrom(type)) {
                app.startService(new Intent(app, type).setAction(ACTION_MESSAGE).putExtra(EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("com.igexin.sdk", Context.MODE_PRIVATE);
        String clientId = prefs.getString(EXTRA_CLIENT_ID, null);
        if (clientId == null) {
            // This id is made at random on the device, while in the Getui SDK the client id comes
            // from its server.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(EXTRA_CLIENT_ID, clientId).apply();
        }
        for (Class<?> type : declaredServices(app)) {
            if (PushService.class.isAssignableFrom(type)) {
                app.startService(new Intent(app, type));
            } else if (GTIntentService.class.isAssignableFrom(type)) {
                app.startService(new Intent(app, type).setAction(ACTION_CLIENT_ID).putExtra(EXTRA_CLIENT_ID, clientId));
            }
        }
    }

    private static List<Class<?>> declaredServices(Context app) {
        List<Class<?>> types = new ArrayList<>();
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return types;
        }
        if (info.services == null) {
            return types;
        }
        for (ServiceInfo service : info.services) {
            try {
                types.add(Class.forName(service.name, false, app.getClassLoader()));
            } catch (ClassNotFoundException e) {
                // not loadable here
            }
        }
        return types;
    }
}
