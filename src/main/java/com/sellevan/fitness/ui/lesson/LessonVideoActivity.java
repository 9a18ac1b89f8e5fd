/*
 * Runs a course's training screen. initView reads the course, starts a one-second ticker and gives
 * the video URL to the player. On each tick, showProgress copies the training manager's shared
 * record and height history into the LiveData fields and the chart, which the layout reads through
 * the activity it is given. Training ends on one of two paths, the done button of the finish
 * dialog after the player reports its end or the quit button of the back dialog, and both go
 * through endTraining, which stops the ticker before reporting to the manager. The split, level,
 * panel and share methods only change this screen's own state or open other screens.
 */
package com.sellevan.fitness.ui.lesson;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.TrampolineRecordInfo;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.Collections;

import unnamed.DateUtils;
import unnamed.LessonVideoBinding;
import unnamed.ShareDialog;
import unnamed.VideoFinishDialogBinding;
import unnamed.VideoPauseDialogBinding;

/**
 * Course training: the course video (extra COURSE_INFO_KEY) with the live time, jumps and
 * calories that the training manager counts from the device (extra DEVICE_TYPE_KEY). Back asks
 * whether to go on or quit; quitting, or the end of the video and its summary, ends the training,
 * which reports the record and the course completion.
 */
public class LessonVideoActivity extends BaseActivity<LessonVideoBinding, LessonViewModel> {

    /**
     * The layout binds to these values; setValue needs the main thread, which the ticker's handler
     * provides.
     */
    public MutableLiveData<String> timeText = new MutableLiveData<>("00:00");
    public MutableLiveData<Integer> levelValue = new MutableLiveData<>(0);
    public MutableLiveData<String> calorieText = new MutableLiveData<>("0");
    public MutableLiveData<String> countText = new MutableLiveData<>("0");

    public CourseInfo course;
    public Integer deviceType;
    /**
     * Index into the course's action splits, kept between 0 and the last split by the two seek
     * methods.
     */
    public int splitIndex = 0;
    public boolean controlsShown = true;
    public boolean chartShown = true;
    /**
     * Set from elapsedRealtime, which keeps counting through sleep and ignores changes to the wall
     * clock.
     */
    public long startTime;
    /**
     * Bound to the main looper, so the ticker's LiveData and chart updates run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Refreshes the totals, then posts itself again a second later, so it keeps running until a
     * removeCallbacks stops it.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_video_landscape;
    }

    @Override
    public LessonViewModel createViewModel() {
        return new LessonViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        course = (CourseInfo) getIntent().getSerializableExtra("COURSE_INFO_KEY");
        // Without the extra the device type is 1.
        deviceType = getIntent().getIntExtra("DEVICE_TYPE_KEY", 1);
        // A missing course closes the screen before the clock starts or the player is set up.
        if (course == null) {
            ToastUtils.showLong(R.string.lesson_video_error_toast);
            finish();
            return;
        }
        setTitle(course.getName());
        // The clock starts before the video does, so the elapsed time includes loading the video.
        startTime = SystemClock.elapsedRealtime();
        handler.post(ticker);
        // Without a short video or its resource the player is never set up and the finish dialog
        // can never open, so the training then ends only through back and quit.
        String url = course.getVideoShort() == null ? null : course.getVideoShort().getVideoResource();
        if (url != null) {
            binding.videoPlayer.setOnPlayNextListener(() -> binding.videoPlayer.playNext());
            binding.videoPlayer.setOnPlayFinishListener(this::showFinishDialog);
            binding.videoPlayer.setUp(Collections.singletonList(url), true, 0);
            binding.videoPlayer.startPlayLogic();
        }
    }

    /** Shows the manager's running totals and charts the heights it counted. */
    public final void showProgress() {
        TrampolineRecordInfo info = TrampolineTrainingManager.getInstance(this).recordInfo;
        // Whole seconds since startTime: 125400 ms gives 125.
        timeText.setValue(DateUtils.formatDuration((int) ((SystemClock.elapsedRealtime() - startTime) / 1000)));
        countText.setValue(String.valueOf(info.getCount()));
        // Locale.US keeps a dot as the decimal mark, so 12.34 shows as "12.3" whatever the phone's
        // language.
        calorieText.setValue(String.format(java.util.Locale.US, "%.1f", info.getCalorie()));
        binding.chart.setValues(TrampolineTrainingManager.getInstance(this).heightHistory);
    }

    public final int elapsedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /** Ends the training; completed tells whether the video was played to its end. */
    public final void endTraining(boolean completed) {
        handler.removeCallbacks(ticker);
        int seconds = elapsedSeconds();
        // The same elapsed span is passed in seconds and in milliseconds (90 and 90000), with 1
        // for a completed video and 0 for a quit.
        TrampolineTrainingManager.getInstance(this).finishTraining(0, seconds, completed ? 1 : 0, seconds * 1000);
    }

    /** The video has ended: shows the training's totals; leaving it ends the training. */
    public void showFinishDialog() {
        // Refreshes once more and then stops the ticker, so the dialog and the fields show the
        // same final totals while it is open.
        showProgress();
        handler.removeCallbacks(ticker);
        VideoFinishDialogBinding finishBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_video_finish_landscape, null, false);
        finishBinding.timeText.setText(timeText.getValue());
        finishBinding.countText.setText(countText.getValue());
        finishBinding.calorieText.setText(calorieText.getValue());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(finishBinding.getRoot());
        // Not cancelable, so the done button is the only way out and the training is always
        // reported before the screen closes.
        dialog.setCancelable(false);
        finishBinding.doneButton.setOnClickListener(v -> {
            dialog.dismiss();
            endTraining(true);
            // Dismissing first keeps the dialog's window from outliving the finishing activity.
            finish();
        });
        dialog.show();
    }

    public void switchLevel(int level) {
        levelValue.setValue(level);
    }

    public void toggleControls() {
        controlsShown = !controlsShown;
        binding.contentLayout.setVisibility(controlsShown ? View.VISIBLE : View.GONE);
    }

    public void toggleChart() {
        chartShown = !chartShown;
        binding.chart.setVisibility(chartShown ? View.VISIBLE : View.GONE);
    }

    public void seekToNextSplit() {
        // With 3 splits the index stops at 2; with no splits, null or empty, it stays where it is.
        if (course.getActionSplits() != null && splitIndex < course.getActionSplits().size() - 1) splitIndex++;
    }

    public void seekToPrevSplit() {
        if (splitIndex > 0) splitIndex--;
    }

    public void showLockDialog() {
        ToastUtils.showLong(R.string.vip_level_tips);
    }

    public void showPreviewDialog() {
        // Opens the same course in the plain player; this screen and its ticker keep running
        // underneath.
        NormalVideoActivity.openVideo(this, course);
    }

    public void onShareClick() {
        ShareDialog shareDialog = ShareDialog.newInstance();
        shareDialog.setShareType(0);
        shareDialog.setShareContent("", course.getName(), course.getInfo());
        shareDialog.showDialog(getSupportFragmentManager(), "shareDialog");
    }

    /** Asks whether to go on with the training or to quit it. */
    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen directly; only the quit button
        // does.
        VideoPauseDialogBinding pauseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_video_pause_landscape, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(pauseBinding.getRoot());
        // Continuing only closes the dialog, and so does back or a tap outside it since it stays
        // cancelable; the ticker was never stopped, so the clock kept running while the dialog was
        // open.
        pauseBinding.continueButton.setOnClickListener(v -> dialog.dismiss());
        pauseBinding.quitButton.setOnClickListener(v -> {
            dialog.dismiss();
            endTraining(false);
            finish();
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Also stops the ticker when the screen closes without endTraining, such as after a
        // missing course, so nothing keeps posting to a destroyed screen.
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }
}
