/*
 * Video player with two changes. While preparing, it shows the top and bottom bars and the loading
 * indicator, starting that indicator's animation if it has not begun. Before playing on mobile
 * data, it asks for confirmation unless the shared NetworkConfig.warnMobileData flag is off;
 * accepting turns that flag off for all later players.
 */
package com.sellevan.fitness.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;

import unnamed.NetworkConfig;

public class GsyVideoPlayer extends NormalGSYVideoPlayer {

    public GsyVideoPlayer(Context context) {
        super(context);
    }

    public GsyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(this.mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            // 加载动画尚处于初始状态时主动启动
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }


    @Override
    public void showWifiDialog() {
        // Playback starts at once when no network is available or the warning is switched off.
        if (!NetworkUtils.isAvailable(mContext) || !NetworkConfig.warnMobileData) {
            startPlayLogic();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量");
        builder.setPositiveButton("继续播放", (dialog, which) -> {
            dialog.dismiss();
            startPlayLogic();
            // Clearing the shared static flag means no later player asks again; "stop" only closes
            // the dialog and never starts playback.
            NetworkConfig.warnMobileData = false;
        });
        builder.setNegativeButton("停止播放", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
