// Stand-in for the Weibo SDK's share entry (com.sina.weibo.sdk.share), in the older form whose callback
// (WbShareCallback) the app implements; no registry serves that form. It hands the text, or a local image, to
// the Weibo app when it is installed and answers success; otherwise it answers fail.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class WbShareHandler {
    static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Shares the text, or the image at imagePath when it is not null. */
    public void shareMessage(String text, String imagePath, WbShareCallback callback) {
        try {
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onWbShareFail();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE);
        if (imagePath == null) {
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        } else {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        }
        activity.startActivity(send);
        // This answers success as soon as Weibo opens; the Weibo SDK waits for Weibo's reply.
        callback.onWbShareSuccess();
    }
}
