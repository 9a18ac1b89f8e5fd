// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk): the base of the app's service that
// receives push events. It hands what PushManager sends (the client id, a pass-through message) to the subclass's callbacks.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    protected final String TAG = getClass().getSimpleName();

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && PushManager.ACTION_CLIENT_ID.equals(intent.getAction())) {
            onReceiveServicePid(this, Process.myPid());
            onReceiveClientId(this, intent.getStringExtra(PushManager.EXTRA_CLIENT_ID));
            // Online is always reported true here; the real SDK reports its connection changes.
            onReceiveOnlineState(this, true);
        } else if (intent != null && PushManager.ACTION_MESSAGE.equals(intent.getAction())) {
            // All three ids take the start id, not the task and message ids that the real SDK gets
            // from the server.
            String id = String.valueOf(startId);
            onReceiveMessageData(this, new GTTransmitMessage(id, id, id, intent.getByteArrayExtra(PushManager.EXTRA_PAYLOAD)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
