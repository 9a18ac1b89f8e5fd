/*
 * Runs a jumping session screen: a three-second countdown, then a per-second elapsed-time counter,
 * while live device data updates calories and jump count. One Handler drives both timers: message
 * 101 steps the countdown each second and hands over to message 102, which ticks until cleanUp
 * removes both. The training field is true while paused; pause and resume toggle it and forward to
 * DownloadManager, which also starts and ends the session. Device data is received between
 * onResume and onStop.
 */
package com.sellevan.fitness.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineRealTimeDataBean;
import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.databinding.JumpingBinding;
import com.sellevan.fitness.manager.DownloadManager;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import java.text.DecimalFormat;

public class JumpingActivity extends BaseActivity implements BluetoothDataListener, View.OnClickListener {
    private JumpingBinding binding;
    /**
     * Read from the "mode" extra in onCreate; exerciseValue is the target value passed with it.
     */
    private AppConfig.ChargeType exerciseMode = AppConfig.ChargeType.MODE_NONE;
    private int exerciseValue = 0;
    /**
     * Seconds left in the pre-start countdown; reset to 3 once the countdown hands over to the
     * timer.
     */
    private int countdown = 3;


    // 跳动提醒

    private int alertType = 3;
    private boolean alertEnabled = true;
    private int alertInterval = 10;


    /**
     * Elapsed session seconds counted by message 102, passed to endTraining on stop.
     */
    private int count = 0;
    /**
     * Set true by pauseTraining and false by resumeTraining; while true both timers keep
     * rescheduling but neither the countdown nor count advances.
     */
    private boolean training = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 101: {
                    // Example: start shows 3; the next ticks give 2, 1 and 0, the last showing the
                    // go text and starting the session; the tick after that sees 0, resets to 3
                    // and starts the timer, so count reaches 1 about five seconds after start.
                    if (countdown > 0) {
                        if (!training) {
                            countdown--;
                            showCountdown(countdown);
                        }
                        sendCountdownMessage();
                    }
                    else {
                        countdown = 3;
                        scheduleCountTick();
                    }
                    break;
                }
                case 102: {
                    if (binding != null && !training) {
                        String timeShow;
                        // Counts only while not paused and the binding exists; the tick is
                        // rescheduled either way so the timer keeps running.
                        count++;
                        timeShow = TimeFormatter.formatSeconds(count);
                        binding.tvTime.setText(timeShow);
                    }
                    scheduleCountTick();
                    break;
                }
            }
        }
    };

    private void loadAlertSettings() {

        // The type is read first because the interval setting is looked up by type.
        this.alertType = UserUtils.getAlertType(JumpingActivity.this);
        this.alertEnabled = UserUtils.isAlertOn(JumpingActivity.this);

        this.alertInterval = UserUtils.getAlertInterval(this.alertType, JumpingActivity.this);
        Log.v("ZY", "mAlertType " + alertType + ";isAlertOn " + alertEnabled + ";interval " + alertInterval);
    }

    /**
     * 暂停跳跃
     */
    private void pauseTraining() {

        DownloadManager.getInstance(this).pause();
        training = true;
        binding.ivState.setImageResource(R.mipmap.jump_play);
        binding.tvState.setText(R.string.jump_state_paused);
    }

    /**
     * 开始跳跃
     */
    private void startTraining() {
        // DownloadManager state is cleared before the first countdown value is shown.
        DownloadManager.getInstance(this).release(false, true);// 清除
        showCountdown(this.countdown);
        sendCountdownMessage();
    }

    /**
     * 继续跳跃
     */
    private void resumeTraining() {
        DownloadManager.getInstance(this).resume();
        training = false;
        binding.ivState.setImageResource(R.mipmap.jump_pause);
        binding.tvState.setText(R.string.jump_state_running);
    }

    // 倒计时计时器
    private void sendCountdownMessage() {
        Message msg = Message.obtain();

        msg.what = 101;

        handler.sendMessageDelayed(msg, 1000);
    }

    private void stopAndFinish() {
        // The session is ended with the elapsed seconds before timers and the data listener are
        // removed.
        DownloadManager.getInstance(this).endTraining(this, count);
        cleanUp();
        finish();
    }

    private void showCount(final int count) {

        String s = count + "";
        binding.tvCount.setText(s);

    }

    private void cleanUp() {
        // Pending messages of both kinds are dropped so neither timer fires after stopping.
        handler.removeMessages(102);
        handler.removeMessages(101);
        BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
    }

    // 跳跃计时器
    private void scheduleCountTick() {

        // Dropping any pending tick first keeps at most one 102 message queued, so count cannot
        // advance twice in one second.
        handler.removeMessages(102);
        Message msg = Message.obtain();

        msg.what = 102;

        handler.sendMessageDelayed(msg, 1000);
    }

    public void onAlertToggled(Boolean isAlertOn) {

    }

    public void showCountdown(int count) {

        if (binding.countdownLayout.getVisibility() != View.VISIBLE) {
            binding.countdownLayout.setVisibility(View.VISIBLE);
        }
        animateView(binding.tvCountdown, count);
        String showText = getString(R.string.jump_go);
        // Step 0 shows the go text instead of a number; the same text is spoken through
        // DownloadManager.
        if (count > 0) {
            showText = count + "";
        }

        binding.tvCountdown.setText(showText);
        DownloadManager.getInstance(this).announce(showText);
        // Listeners are set again on every countdown step; setting the same listener again only
        // replaces it.
        binding.llStop.setOnClickListener(JumpingActivity.this);

        binding.btnStop.setOnClickListener(JumpingActivity.this);


        // The session itself starts on the last step, when the go text appears.
        if (count == 0) {

            DownloadManager.getInstance(this).startTraining(this, this.exerciseMode, this.exerciseValue, null, null, true, false, null, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the alert settings; other results are
        // ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                loadAlertSettings();
            }
        }
    }

    @Override
    public void onBackPressed() {

        stopAndFinish();

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_stop:// 点击停止否则继续
                // btn_stop toggles: when paused it resumes, otherwise it pauses.
                if (training) {
                    resumeTraining();
                }
                else {
                    pauseTraining();
                }

                break;

            case R.id.ll_stop:// 点击停止
                stopAndFinish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jumping);

        int model = 0;
        // Defaults to MODE_NONE's ordinal; an ordinal outside ChargeType.values() throws and lands
        // in the catch below.
        model = getIntent().getIntExtra("mode", AppConfig.ChargeType.MODE_NONE.ordinal());
        try {
            exerciseMode = AppConfig.ChargeType.values()[model];
            exerciseValue = getIntent().getIntExtra("value", 0);// 目标数值
        }
        catch (Exception e) {
            // A bad mode clears DownloadManager state, stops timers and closes the screen before
            // any session starts.
            Toast.makeText(this, R.string.jump_bad_mode, Toast.LENGTH_LONG).show();
            DownloadManager.getInstance(this).release(false, true);
            cleanUp();
            finish();
            return;
        }
        loadAlertSettings();
        startTraining();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 退出，清除数据
        DownloadManager.getInstance(this).release(false, true);
        // Cleanup runs again here so timers and the data listener are removed even when the screen
        // closes without stopAndFinish.
        cleanUp();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses the session; onResume resumes it, and also runs right
        // after onCreate.
        pauseTraining();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts from here to onStop.
        BluetoothListenerRegistry.addListener((BluetoothDataListener) this);
        resumeTraining();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
    }


    private void animateView(View v, final int count) {
        // The view scales from 0 to full size while fading out.
        ObjectAnimator animX = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(v, "scaleY", 0f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animX, animY, alpha);
        // 950 ms keeps each number's animation inside its one-second tick; the go step runs 500
        // ms.
        animSet.setDuration(count == 0 ? 500 : 950);
        animSet.start();

        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the final go step hides the countdown overlay, whether the animation ends
                // or is cancelled.
                if (count == 0) {
                    binding.countdownLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (count == 0) {
                    binding.countdownLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onRealTimeData(TrampolineBaseBean bd) {
        LogUtil.d("Trampoline", "receive jm data " + Thread.currentThread());
        if (bd == null) {
            return;
        }
        // Only real-time data beans update the screen; other bean types are ignored.
        if (bd instanceof TrampolineRealTimeDataBean) {
            TrampolineRealTimeDataBean bean = (TrampolineRealTimeDataBean) bd;
            // Shown with one decimal place, so a calorie value of 12.34 appears as 12.3.
            binding.tvCalorie.setText(new DecimalFormat("0.0").format(bean.getCalorie()));
            // The jump count shown comes from the device, separate from the count field of elapsed
            // seconds.
            showCount(bean.getCount());
        }
    }

    public void onDeviceChanged(DeviceInfo info) {

    }

    public void onStatusUpdate() {
    }
}
