// Stand-in for GSYVideoPlayer's ListGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), which no registry serves:
// a player view over a real android.widget.VideoView, with a start/pause button, a bottom bar (current time,
// seek bar, total time, fullscreen button), a thin bottom progress bar and a back button, for a list of
// videos played in turn. Only the members the app's subclass uses are here.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListGSYVideoPlayer extends RelativeLayout {
    protected Context mContext;
    protected List<String> mUriList = new ArrayList<>();
    protected int mPlayPosition;
    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    /** Whether touch gestures also apply when the player is not full screen. */
    protected boolean mIsTouchWigetFull = true;

    private final VideoView videoView;

    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (videoView.isPlaying()) {
                postDelayed(this, 300);
            }
        }
    };

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);

        videoView = new VideoView(context);
        LayoutParams videoLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoLp.addRule(CENTER_IN_PARENT);
        addView(videoView, videoLp);

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setPadding(pad, pad, pad, pad);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        LayoutParams startLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        startLp.addRule(CENTER_IN_PARENT);
        addView(mStartButton, startLp);
        mStartButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                mStartButton.setImageResource(android.R.drawable.ic_media_play);
            } else {
                videoView.start();
                mStartButton.setImageResource(android.R.drawable.ic_media_pause);
                post(progressTicker);
            }
        });

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, 0, pad, 0);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setText(formatTime(0));
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setText(formatTime(0));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        LayoutParams bottomLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, bottomLp);

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams barLp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, pad / 4));
        barLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomProgressBar, barLp);

        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        videoView.setOnPreparedListener(mp -> startAfterPrepared());
        videoView.setOnCompletionListener(mp -> onAutoCompletion());
        changeUiToNormal();
    }

    /** Sets the videos to play in turn and the one to start with; false when position is outside the list. */
    public boolean setUp(List<String> urls, boolean cacheWithPlay, int position) {
        // cacheWithPlay is ignored here and nothing is cached, unlike GSYVideoPlayer, which caches
        // the video as it plays when the flag is true.
        mUriList = new ArrayList<>(urls);
        mPlayPosition = position;
        return position >= 0 && position < mUriList.size();
    }

    /** Loads the current video of the list; it starts once prepared. */
    public void startPlayLogic() {
        if (mPlayPosition < 0 || mPlayPosition >= mUriList.size()) {
            return;
        }
        changeUiToPreparingShow();
        videoView.setVideoURI(Uri.parse(mUriList.get(mPlayPosition)));
    }

    /** Moves on to the next video of the list; false when the current one is the last. */
    public boolean playNext() {
        if (mPlayPosition >= mUriList.size() - 1) {
            return false;
        }
        mPlayPosition++;
        startPlayLogic();
        return true;
    }

    /** The activity the player is shown in, or the plain context when there is none. */
    public Context getActivityContext() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : mContext;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        // The flag is only stored, since this stub handles no touch gestures, unlike
        // GSYVideoPlayer.
        mIsTouchWigetFull = isTouchWigetFull;
    }

    /** Duration of the current video in milliseconds, 0 before it is prepared. */
    public long getDuration() {
        return Math.max(0, videoView.getDuration());
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Idle: only the start button shows. */
    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Loading the video: the controls show, the start button waits. */
    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    /** Playing with the controls shown; the start button pauses. */
    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    /** Playing but waiting for data. */
    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    /** Controls hidden while playing; only the thin progress bar stays. */
    protected void hideAllWidget() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** The video is prepared: start it and show the playing controls. */
    protected void startAfterPrepared() {
        mProgressBar.setMax((int) getDuration());
        mBottomProgressBar.setMax((int) getDuration());
        mTotalTimeTextView.setText(formatTime(getDuration()));
        videoView.start();
        changeUiToPlayingShow();
        post(progressTicker);
    }

    /** The current video played to its end. */
    public void onAutoCompletion() {
        // This stub stops after each video, while GSYVideoPlayer's list player moves on with
        // playNext() here and stops only after the last one.
        removeCallbacks(progressTicker);
        showProgress();
        changeUiToNormal();
    }

    private void showProgress() {
        int position = videoView.getCurrentPosition();
        mProgressBar.setProgress(position);
        mBottomProgressBar.setProgress(position);
        mCurrentTimeTextView.setText(formatTime(position));
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTicker);
        videoView.stopPlayback();
        super.onDetachedFromWindow();
    }
}
