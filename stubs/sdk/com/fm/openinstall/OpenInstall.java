// Stand-in for the OpenInstall attribution SDK (com.fm.openinstall), which no registry serves. A wake-up is
// an app link opened on the phone: getWakeUp hands the link's channel and data (its "channel" parameter and
// its whole query) to the adapter; an intent without a link wakes nothing. No attribution server is reached.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || adapter == null) {
            return false;
        }
        adapter.onWakeUp(new AppData(uri.getQueryParameter("channel"), uri.getQuery()));
        return true;
    }
}
