// Stand-in for the Weibo SDK's share callback (com.sina.weibo.sdk.share.WbShareCallback) in the older form the
// app implements; the served Weibo artifact has a different callback, so it cannot be used.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
