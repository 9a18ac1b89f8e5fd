/*
 * List video player with a fixed set of controls. The constructor keeps the progress bar and time
 * texts visible and hides the back, fullscreen and bottom progress views. Each UI-state override
 * calls the library's version first, then forces the bottom container visible, the start button
 * invisible and the bottom progress bar gone, so the controls stay in place across states. At the
 * end of an item, control passes to the listeners. setSplits adds markers to split_container at
 * positions proportional to the video duration.
 */
package com.sellevan.fitness.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.sellevan.fitness.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import unnamed.CollectionUtils;

@SuppressLint("ViewConstructor")
public class GSYListVideoPlayer extends ListGSYVideoPlayer {
    /**
     * Both listeners are called without a null check in onAutoCompletion, so they must be set
     * before any item finishes.
     */
    public OnPlayNextListener nextListener;
    public OnPlayFinishListener finishListener;
    public RelativeLayout splitContainer ;

    public GSYListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar.setVisibility(View.VISIBLE);
        mBottomProgressBar.setVisibility(View.GONE);
        mCurrentTimeTextView.setVisibility(View.VISIBLE);
        mTotalTimeTextView.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.GONE);
        mFullscreenButton.setVisibility(View.GONE);
        splitContainer = findViewById(R.id.split_container);
        setIsTouchWigetFull(false);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    public void onAutoCompletion() {
        // Example with 3 URLs: finishing position 0 or 1 calls onNext only, and the listener has
        // to start the next item. Finishing position 2 calls onFinish and then the library's own
        // completion handling.
        if (mPlayPosition < mUriList.size() - 1) {
            nextListener.onNext();
        }else {
            finishListener.onFinish();
            super.onAutoCompletion();
        }
    }

    public void setOnPlayFinishListener(OnPlayFinishListener listener) {
        this.finishListener = listener;
    }

    public void setOnPlayNextListener(OnPlayNextListener listener) {
        this.nextListener = listener;
    }

    /**
     * Split values are in seconds. Each call adds new markers without removing earlier ones.
     */
    public void setSplits(List<Integer> splits) {
        if (CollectionUtils.isEmpty(splits)) return;
        splitContainer = findViewById(R.id.split_container);
        // The width is read now, so the container must already be laid out; a width of 0 puts
        // every marker at the same left offset.
        int width = splitContainer.getWidth();
        long duration = getDuration();
        if (duration <= 0) return;
        for (int i = 0; i < splits.size(); i++) {
            int value = splits.get(i) * 1000;
            // Example: a 30 s split in a 120000 ms video gives 0.25, so the marker sits a quarter
            // of the way across. No markers are placed while the duration is still unknown.
            double split = new BigDecimal(value).divide(new BigDecimal(duration), 10, RoundingMode.HALF_UP).doubleValue();
            int left = (int) (split * width);
            TextView split_vi = new TextView(mContext);
            split_vi.setWidth(AdaptScreenUtils.pt2Px(20));
            split_vi.setHeight(AdaptScreenUtils.pt2Px(20));
            split_vi.setBackground(ContextCompat.getDrawable(mContext, R.drawable.img_icon14));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shifting left by 10 pt, half of the 20 pt marker width, centres the marker on its
            // time position.
            layoutParams.setMargins(left - AdaptScreenUtils.pt2Px(10), 0, 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            split_vi.setLayoutParams(layoutParams);

            splitContainer.addView(split_vi);
        }
    }

    @Override
    public void startAfterPrepared() {
        // The forced control state is reapplied after playback starts, as in the other state
        // overrides.
        super.startAfterPrepared();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    public interface OnPlayNextListener {
        void onNext();
    }

    public interface OnPlayFinishListener {
        void onFinish();
    }
}
