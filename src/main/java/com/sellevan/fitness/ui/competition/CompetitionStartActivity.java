/*
 * Runs a competition jump session on one screen. initView reads the activity id, name and group
 * type from the launching intent. showCountDown starts device recording and a one-second ticker on
 * the main thread, and pause and resume stop and restart only that ticker and the device. Each
 * tick adds a second and republishes the clock text and the device's current count through
 * LiveData. The session is stopped and saved in onBackPressed, ahead of finishing, so the result
 * code reaches the launcher.
 */
package com.sellevan.fitness.ui.competition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;

import unnamed.ActivityCompetitionStartBinding;

/**
 * 比赛开始: a timed trampoline session for a competition; on leaving, the result is saved with the
 * activity id and the campaign page is told to refresh.
 */
public class CompetitionStartActivity extends BaseActivity<ActivityCompetitionStartBinding, BaseViewModel> {
    /** Result code the campaign page refreshes on. */
    public static final int RESULT_COMPETITION_DONE = 65552;

    /**
     * These four values feed the layout, which gets this activity through
     * binding.setActivity(this) in initView.
     */
    public MutableLiveData<Integer> groupTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> scoreTextLiveData = new MutableLiveData<>();
    public MutableLiveData<String> actNameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> timeTextLiveData = new MutableLiveData<>();

    public String actId;
    public int seconds;
    /**
     * Set once the device starts recording and cleared when the result is saved; pause leaves it
     * true, so resume can restart the clock and a second start is ignored.
     */
    public boolean running;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself every 1000 ms, so one post keeps the clock going until removeCallbacks;
     * after 125 ticks the clock reads 02:05.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Launches through the given launcher so the caller gets RESULT_COMPETITION_DONE back after a
     * saved session.
     */
    public static void start2(Activity activity, String actId, String actName, int groupType, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, CompetitionStartActivity.class);
        intent.putExtra("ACT_ID_KEY", actId);
        intent.putExtra("ACT_NAME_KEY", actName);
        intent.putExtra("GROUP_TYPE_KEY", groupType);
        launcher.launch(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_competition_start;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actId = getIntent().getStringExtra("ACT_ID_KEY");
        actNameLiveData.setValue(getIntent().getStringExtra("ACT_NAME_KEY"));
        groupTypeLiveData.setValue(getIntent().getIntExtra("GROUP_TYPE_KEY", 1));
        // Shows 00:00 and the device's current count before the session starts.
        showProgress();
        binding.setActivity(this);
    }

    /** Starts the session: the device starts recording and the clock runs. */
    public void showCountDown() {
        if (running) {
            return;
        }
        TrampolineTrainingManager manager = TrampolineTrainingManager.getInstance(this);
        manager.setTraining(true, false);
        manager.sendStartStop(true);
        running = true;
        // The first tick comes one second after the start, matching the clock's one-second step.
        handler.postDelayed(ticker, 1000);
    }

    public void pauseTraining() {
        if (!running) {
            return;
        }
        TrampolineTrainingManager.getInstance(this).pauseTraining();
        // Only the ticker stops; running stays true, so resumeTraining and onBackPressed still
        // treat the session as live.
        handler.removeCallbacks(ticker);
    }

    public void resumeTraining() {
        if (!running) {
            return;
        }
        TrampolineTrainingManager.getInstance(this).resume();
        // Removing first keeps a single ticker queued; without it, two resumes would post two
        // tickers and the clock would gain two seconds each second.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    public final void showProgress() {
        timeTextLiveData.setValue(String.format("%02d:%02d", seconds / 60, seconds % 60));
        scoreTextLiveData.setValue(String.valueOf(TrampolineTrainingManager.getInstance(this).recordInfo.getCount()));
    }

    @Override
    public void onBackPressed() {
        if (running) {
            handler.removeCallbacks(ticker);
            running = false;
            TrampolineTrainingManager manager = TrampolineTrainingManager.getInstance(this);
            manager.sendStartStop(false);
            // The ticker is already removed, so seconds no longer changes while it is passed as
            // the elapsed time.
            manager.saveResult(actId, 0, seconds, 1, seconds);
            // Set before super.onBackPressed finishes the activity so the launcher receives it; a
            // back press before the start leaves without this code.
            setResult(RESULT_COMPETITION_DONE);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The handler lives on the main looper and would keep running the ticker, which holds this
        // activity, after it is gone.
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }
}
