/*
 * Shows the waiting screen before an exercise part: the user name, action name, action counts and
 * a circular countdown bar. setPartInfo fills these labels and sends a spoken announcement through
 * DownloadManager's announce. When asked to count down, it also resets the counters and starts a
 * one-second RxJava interval that advances the progress bar on the main thread. When the elapsed
 * seconds reach the total, the view hides itself and ends its own subscription. pause and resume
 * only gate the ticks, so the timer keeps running while paused.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.sellevan.fitness.R;
import com.sellevan.fitness.manager.DownloadManager;

import java.util.concurrent.TimeUnit;

public class VideoWaitView extends LinearLayout {

    private CustomCircleProgressBar progressBar;

    private TextView titleText, leftCountText;
    private TextView totalCountText, tipText;

    private TextView nameText, hintText;

    private Context context = null;
    /**
     * Both counters are reset in setPartInfo before startCountdown runs; the ticks only ever
     * change elapsedSeconds.
     */
    private int totalSeconds;
    private int elapsedSeconds;

    /**
     * Checked on each tick; a paused tick is dropped, not queued, so each pause adds its full
     * length to the wait.
     */
    private boolean paused = false;

    /**
     * The current timer's subscription, kept so a new countdown can stop the old one.
     */
    private Disposable countdownDisposable;

    public VideoWaitView(Context context) {
        this(context, null);
    }

    public VideoWaitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoWaitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_video_wait, this);
        titleText = findViewById(R.id.title);
        leftCountText = findViewById(R.id.left_count);

        nameText = findViewById(R.id.name);
        totalCountText = findViewById(R.id.total_count);

        tipText = findViewById(R.id.tip);
        hintText = findViewById(R.id.hint);

        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // A one-element array lets the anonymous observer dispose its own subscription, since a
        // captured local must be effectively final.
        final Disposable[] disposableHolder = {null};
        // Stops any earlier timer first; two live intervals would each add a second per tick and
        // end the wait twice as fast.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // The first tick comes one second after subscribing. With a total of 5, ticks at 1 to 5
        // seconds set the progress to 1 to 5, and the fifth tick hides the view. A total of 0 or
        // less hides it on the first tick.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableHolder[0] = d;
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (paused) {
                            return;
                        }
                        ++elapsedSeconds;
                        progressBar.setProgress(elapsedSeconds);
                        // The view's own visibility is set to GONE here, and setPartInfo never
                        // sets it back to VISIBLE.
                        if (totalSeconds <= elapsedSeconds) {
                            setVisibility(View.GONE);
                            if (disposableHolder[0] != null) {
                                disposableHolder[0].dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置等待时的相关信息
     *
     * @param leftTime        倒计时的秒数
     * @param action          当前动作的名字
     * @param actionIndex     已经发送几个动作
     * @param userName        当前用户的名字
     * @param count           总共发送几个动作
     * @param announceSending 是否显示倒计时
     */
    public void setPartInfo(int leftTime,
                             String action,
                             int actionIndex,
                             String userName,
                             int count,
                             boolean announceSending) {
        // The bar's maximum equals the countdown length, so progress driven by elapsedSeconds
        // fills the bar exactly when the wait ends.
        if (announceSending) {
            progressBar.setLeftSeconds(leftTime);// 剩余时间
            progressBar.setMaxProgress(leftTime);// 最大值
            progressBar.setProgress(0);

            StringBuffer announce = new StringBuffer();
            totalSeconds = leftTime;
            elapsedSeconds = 0;
            // Every label is made visible again first, because the ready branch below hides them
            // and a later call must undo that.
            totalCountText.setVisibility(VISIBLE);
            nameText.setVisibility(VISIBLE);
            hintText.setVisibility(VISIBLE);
            leftCountText.setVisibility(VISIBLE);
            titleText.setVisibility(VISIBLE);
            tipText.setVisibility(VISIBLE);
            // The branch is chosen by action first. A null action means the opening message and
            // wins even if userName is null. Otherwise a non-null userName gives the next-part
            // message. Only when both are null do the ready message and the hidden labels apply.
            if (action == null) {
                announce.append(context.getString(R.string.video_wait_start, userName, count));
                titleText.setText("");
                leftCountText.setText("");
                // The count is joined with the unit string, so a count of 3 shows as "3" followed
                // by that unit.
                totalCountText.setText(count + context.getString(R.string.video_wait_count_unit));
                nameText.setText(userName);
            } else if (userName != null) {
                announce.append(context.getString(R.string.video_wait_next, userName, count));
                titleText.setText(action);
                leftCountText.setText(actionIndex + context.getString(R.string.video_wait_count_unit));
                totalCountText.setText(count + context.getString(R.string.video_wait_count_unit));
                nameText.setText(userName);
            } else {
                announce.append(context.getString(R.string.video_wait_ready));
                totalCountText.setVisibility(GONE);
                nameText.setVisibility(GONE);
                hintText.setVisibility(GONE);
                leftCountText.setVisibility(GONE);
                titleText.setVisibility(GONE);

                tipText.setVisibility(GONE);
            }
            DownloadManager.getInstance(context).announce(announce.toString());
            startCountdown();
        } else {
            StringBuffer announce = new StringBuffer();
            if (action == null) {
                announce.append(context.getString(R.string.video_wait_start, userName, count));
            } else if (userName != null) {
                announce.append(context.getString(R.string.video_wait_next, userName, count));
            } else {
                announce.append(context.getString(R.string.video_wait_ready));
            }
            DownloadManager.getInstance(context).announce(announce.toString());
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

}
