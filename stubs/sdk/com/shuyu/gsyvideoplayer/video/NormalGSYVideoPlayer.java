// Stand-in for GSYVideoPlayer's NormalGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), which no registry
// serves: the list player stand-in playing one video, with the extra views of the standard player (a top
// bar, a loading indicator, a lock button) and the mobile-network prompt that starts playing when accepted.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Collections;

import moe.codeest.enviews.ENDownloadView;

public class NormalGSYVideoPlayer extends ListGSYVideoPlayer {
    protected ViewGroup mTopContainer;
    protected ENDownloadView mLoadingProgressBar;
    protected ImageView mLockScreen;

    public NormalGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTopContainer = new LinearLayout(context);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoadingProgressBar = new ENDownloadView(context);
        LayoutParams loadingLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loadingLp.addRule(CENTER_IN_PARENT);
        addView(mLoadingProgressBar, loadingLp);
        mLoadingProgressBar.setVisibility(GONE);
        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        LayoutParams lockLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lockLp.addRule(CENTER_VERTICAL);
        addView(mLockScreen, lockLp);
        mLockScreen.setVisibility(GONE);
    }

    /** Sets the one video to play. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The title is ignored here; GSYVideoPlayer shows it in the top bar.
        return setUp(Collections.singletonList(url), cacheWithPlay, 0);
    }

    /** Asked before playing over a mobile network; here it simply starts. */
    public void showWifiDialog() {
        startPlayLogic();
    }

    @Override
    protected void startAfterPrepared() {
        setViewShowState(mLoadingProgressBar, GONE);
        super.startAfterPrepared();
    }
}
