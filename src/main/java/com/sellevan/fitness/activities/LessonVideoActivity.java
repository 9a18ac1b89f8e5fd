/*
 * Plays a lesson made of several video parts full screen, with looping random background music,
 * pause and resume sound effects, and a control overlay that hides itself. It also shows calorie
 * and jump counts from live trampoline data. onCreate reads the parts from the "list" intent
 * extra, sums their durations, loads the first video, starts the music and then starts a 100 ms
 * timer. The timer ticks feed totalTime, secondTimes, the countdown tip and the progress bar. The
 * isPaused flag, set in pauseWithDialog and cleared in k, gates the counting. Both ending paths
 * report the elapsed seconds to DownloadManager and then call releaseResources.
 */
package com.sellevan.fitness.activities;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.customvideoview.BgldCustomMediaController;
import com.customvideoview.BgldCustomVideoView;
import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineRealTimeDataBean;
import com.sellevan.fitness.R;
import com.sellevan.fitness.databinding.LessonVideoBinding;
import com.sellevan.fitness.devdatas.DownloadFileInfo;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.entities.LessonDetailInfo;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.manager.DownloadManager;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Play lesson
 */

public class LessonVideoActivity extends BaseActivity implements BgldCustomVideoView.h,
        BgldCustomMediaController.k ,BluetoothDataListener,View.OnClickListener,BluetoothCallback{

    BgldCustomVideoView videoView;
    BgldCustomMediaController mediaController;
    View videoContainer;
    /**
     * Written to and read back from the instance state under "SEEK_POSITION_KEY"; those two
     * callbacks are the only code that touches it here.
     */
    private int seekPosition;
    /**
     * Set true once onCreate has wired the views, so setActionBarVisible(!ready) hides the action
     * bar.
     */
    private boolean ready;
    private LessonVideoBinding binding;
    /**
     * Parts in play order from the intent; each one supplies a name, a duration in seconds, and
     * either a local path or a remote URL.
     */
    private ArrayList<DownloadFileInfo> lessonList;
    /**
     * n and p keep this between 0 and lessonList.size()-1.
     */
    private int currentIndex = 0;
    /**
     * Whether the control bar counts as shown; it flips only when a toggleOverlay animation ends.
     */
    private boolean bShowActionBarFlag = true;
    /**
     * Sum of all part durations in seconds; it is the progress bar maximum.
     */
    private int totalDuration =0;
    /**
     * Unpaused 100 ms ticks in the current part, so 10 ticks make one second; n and p reset it to
     * 0.
     */
    private int secondTimes = 0;
    private boolean isPaused = false;
    /**
     * Unpaused ticks over the whole session; totalTime/10 is the seconds passed to endTraining.
     */
    private int totalTime = 0;
    /**
     * Ticks the overlay has been shown, used for its automatic hiding.
     */
    private int mIsInitMinute = 0;
    private MediaPlayer musicPlayer;
    private MediaPlayer effectPlayer;
    /**
     * Timer subscription, disposed in onDestroy and releaseResources.
     */
    private Disposable mDisponse = null;
    private ConfirmDialog confirmDialog;
    /**
     * Raw resource names, resolved through getRawId when a sound is played.
     */
    private String[] musicArray=null;
    private String[] effectArray = null;

    @Override
    public void onBackPressed(){
        // Back does not leave at once; it pauses and asks for confirmation, and confirming reaches
        // finishWorkout through onConfirm.
        pauseWithDialog(getString(R.string.lesson_exit_confirm));
    }

    @Override
    public void onClick(View v){
        // Next and previous run the same handlers as the media controller callbacks n and p.
        switch (v.getId()){
            case R.id.next:
                n();
                break;
            case R.id.pre:
                p();
                break;
            case R.id.exit:
                // After finish(), exitWorkout still records the training time and releases the
                // players.
                finish();
                exitWorkout();
                break;
            case R.id.pause:
                pauseWithDialog(getString(R.string.lesson_paused));
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBindingContentView(R.layout.dc_activity_lesson_video, null);
        // totalDuration is summed only for a non-null, non-empty list.
        lessonList = getIntent().getParcelableArrayListExtra("list");
        if(lessonList!=null&&lessonList.size()>0) {
            for(DownloadFileInfo info: lessonList){
                totalDuration += info.getLessonDetailInfo().getDuration();
            }
        }
        binding = (LessonVideoBinding)getBinding();
        musicArray=getResources().getStringArray(R.array.lesson_music);
        effectArray = getResources().getStringArray(R.array.lesson_effects);
        binding.partTipView.setPartInfo(5,null,0,lessonList.get(currentIndex).getLessonDetailInfo().getName(),
                lessonList.get(currentIndex).getLessonDetailInfo().getDuration(),false);
        binding.progressBar.setMax(totalDuration);
        binding.tvTotalTime.setText(TimeFormatter.formatSeconds(totalDuration));
        // Consumes every touch so the bar cannot be dragged; its progress is set only in
        // updateProgress.
        binding.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    videoContainer = findViewById(R.id.video_layout);
    videoView = (BgldCustomVideoView) findViewById(R.id.videoView);
    mediaController = (BgldCustomMediaController) findViewById(R.id.media_controller);
    // The controller is attached before loadCurrentVideo queues the first URI.
    mediaController.setMediaControllerCallback(this);
    videoView.setMediaController(mediaController);
    loadCurrentVideo();
    videoView.setVideoViewCallback(this);

    // Moving to the next part is driven by the timer's elapsed seconds, not by this listener.
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtil.info("ZY", "onCompletion ");
            videoView.a();
        }
    });

        ready = true;
        // Forces the video container to fill its parent; loadCurrentVideo repeats this inside its
        // posted runnable.
        final ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoContainer.setLayoutParams(lp);

        binding.btnPrev.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnPause.setOnClickListener(this);
        binding.tvLessonName.setText(lessonList.get(currentIndex).getLessonDetailInfo().getName());
        // Uses the video position in whole seconds, which is normally 0 here.
        binding.tvPartProgress.setText(getString(R.string.lesson_part_progress,videoView.getCurrentPosition()/1000,
                lessonList.get(currentIndex).getLessonDetailInfo().getDuration()));
        binding.touchLayer.setOnTouchListener(barToggleListener);
        setActionBarVisible(!ready);
        // Also registered again in onResume; removed in onStop and releaseResources.
        BluetoothListenerRegistry.addListener((BluetoothDataListener) this);
        // Order matters: pauseWithDialog does nothing until musicPlayer exists, and playEffect
        // returns early until resetEffectPlayer has created effectPlayer.
        playRandomMusic();
        resetEffectPlayer();
        startTimer();
    }

    private void dismissDialog(){
        if(confirmDialog != null && confirmDialog.isShowing()) confirmDialog.dismiss();
    }

    private void resetEffectPlayer(){
        // Creates the effect player on the first call; on later calls only stops the existing one.
        if(effectPlayer == null)
            effectPlayer = new MediaPlayer();
        else
            effectPlayer.stop();
    }

   private void playRandomMusic(){
       // Reuses the existing player after stopping it.
       if(musicPlayer == null)
           musicPlayer = new MediaPlayer();
       else
           musicPlayer.stop();
       try{
           Random rand = new Random();
           // Picks a uniform index, so with four names the id is 0 to 3; an empty array makes
           // nextInt throw, and the catch below absorbs it, leaving the music silent.
           int id = rand.nextInt(musicArray.length);
           LogUtil.d("ZY","music id "+id);
           // Builds an android.resource URI from the package name and the numeric raw id.
           String uri = "android.resource://" + getPackageName() + "/" + getRawId(musicArray[id]);
           musicPlayer.setSurface(null);
           musicPlayer.setDataSource(this, Uri.parse(uri));
           musicPlayer.setLooping(true);
           musicPlayer.prepare();
           musicPlayer.start();
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    private void playEffect(final int id){
       // Before resetEffectPlayer runs, or after releaseResources, no effect is played.
       if(effectPlayer == null)return;
       try{
           // reset() returns the player to idle so a new data source can be set on each call.
           effectPlayer.reset();
           new Random();
           LogUtil.d("ZY","music id "+id);
           String uri = "android.resource://" + getPackageName() + "/" + getRawId(effectArray[id]);
           effectPlayer.setSurface(null);
           effectPlayer.setDataSource(this, Uri.parse(uri));
           effectPlayer.setLooping(false);
           effectPlayer.prepare();
           effectPlayer.start();
           // Effect 1 is played on pause and effect 2 on resume; only when effect 2 finishes, and
           // the workout is still unpaused, does the background music start again.
           effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
               @Override
               public void onCompletion(MediaPlayer mp) {
                   if(id == 2 && musicPlayer != null && !isPaused){
                       musicPlayer.start();
                   }
               }
           });
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(mDisponse != null) {
            mDisponse.dispose();
            mDisponse = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.info("ZY", "onPause ");
        pauseWithDialog(getString(R.string.lesson_paused));
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        seekPosition = outState.getInt("SEEK_POSITION_KEY");
        LogUtil.info("ZY", "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothListenerRegistry.addListener((BluetoothDataListener) this);
        // Queues the same video call that pauseWithDialog makes, posting it to the view so it runs
        // after onResume returns.
        if (isPaused && videoView != null) {
            videoView.post(new Runnable() {
                @Override
                public void run() {
                    videoView.b();
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Logs the live position but stores seekPosition.
        LogUtil.info("ZY", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }

    @Override
    protected void onStop(){
        super.onStop();
        BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
    }

    private void setActionBarVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void b(MediaPlayer mp) {
        LogUtil.info("ZY", "onStart UniversalVideoView callback");
    }

    @Override
    public void a(MediaPlayer mp) {
        LogUtil.info("ZY", "onPause UniversalVideoView callback");
    }

    @Override
    public void c(MediaPlayer mp) {
        LogUtil.info("ZY", "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void d(MediaPlayer mp) {
        LogUtil.info("ZY", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void k() {
        // Resume path: clearing isPaused lets the timer count again, and music restarts only when
        // effect 2 completes.
        isPaused = false;
        videoView.a();
        DownloadManager.getInstance(this).resume();
        playEffect(2);
        binding.partTipView.resume();
    }

    @Override
    public void m() {
        // Handled the same way as the back button.
        onBackPressed();
    }

    @Override
    public void n() {
        LogUtil.d("ZY","onNextPress");
        if(currentIndex >= (lessonList.size()-1)){
            Toast.makeText(this,R.string.lesson_last_part,Toast.LENGTH_LONG).show();
            return;
        }
        currentIndex++;
        // A non-empty local path takes precedence over the remote URL.
        String netUri = UserUtils.isEmpty(lessonList.get(currentIndex).getLocalPath())?
                lessonList.get(currentIndex).getLessonDetailInfo().getResource().getUrl():lessonList.get(currentIndex).getLocalPath();
        videoView.setVideoURI(Uri.parse(netUri));
        secondTimes = 0;
        // Playing time 0 also makes updateProgress refresh the lesson name.
        updateProgress(currentIndex,0);
    }

    @Override
    public void p() {
        if(currentIndex == 0){
            Toast.makeText(this,R.string.lesson_first_part,Toast.LENGTH_LONG).show();
            return;
        }
        currentIndex--;
        LogUtil.d("ZY","onPrevPress");
        String uri = UserUtils.isEmpty(lessonList.get(currentIndex).getLocalPath())?
                lessonList.get(currentIndex).getLessonDetailInfo().getResource().getUrl():lessonList.get(currentIndex).getLocalPath();
        videoView.setVideoURI(Uri.parse(uri));
        secondTimes = 0;
        updateProgress(currentIndex,0);
    }

    private void loadCurrentVideo(){
        // Posted so the URI is set after the container has taken its full-size layout.
        videoContainer.post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoContainer.setLayoutParams(lp);
                String uri = UserUtils.isEmpty(lessonList.get(currentIndex).getLocalPath())?
                        lessonList.get(currentIndex).getLessonDetailInfo().getResource().getUrl():lessonList.get(currentIndex).getLocalPath();
                videoView.setVideoURI(Uri.parse(uri));
                videoView.requestFocus();
            }
        });
    }


    private void startTimer(){
            // Fires at once and then every 100 ms on an IO scheduler; ticks are observed on the
            // main thread, where the views are updated.
            Observable.interval(0,100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisponse = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if(!isPaused){
                                ++totalTime;
                                // Tenths become seconds, so totalTime 37 shows 3 seconds.
                                String training_time = TimeFormatter.formatTrainingTime(totalTime/10);
                                binding.tvTrainingTime.setText(training_time);
                                ++secondTimes;
                                // Runs the per-second work on every tenth tick of the part.
                                if(secondTimes%10 == 0){
                                    // Example: with duration 30 and secondTimes 260, lefttime is
                                    // 30-26=4, inside the 2-to-5 window, so the tip shows unless
                                    // it is already visible.
                                    int lefttime = lessonList.get(currentIndex).getLessonDetailInfo().getDuration()-secondTimes/10;
                                    LogUtil.d("ZY","left time "+ lefttime + ";"+ binding.partTipView.getVisibility());
                                    if(lefttime<=5&&lefttime>1&&binding.partTipView.getVisibility()!=View.VISIBLE){
                                        // On the last part no next part exists, so null and 0 are
                                        // passed for its name and duration.
                                        LessonDetailInfo next = currentIndex<(lessonList.size()-1)?lessonList.get(currentIndex+1).getLessonDetailInfo():null;
                                        binding.partTipView.setPartInfo(
                                                lessonList.get(currentIndex).getLessonDetailInfo().getDuration()-secondTimes/10,
                                                lessonList.get(currentIndex).getLessonDetailInfo().getName(),
                                                lessonList.get(currentIndex).getLessonDetailInfo().getDuration(),
                                                next!=null?next.getName():null,
                                                next!=null?next.getDuration():0,
                                                true);
                                        binding.partTipView.setVisibility(View.VISIBLE);
                                    }
                                    // With duration 30, the tick where secondTimes reaches 300
                                    // gives 30>=30, which moves to the next part or ends the
                                    // workout.
                                    if(secondTimes/10>=(lessonList.get(currentIndex).getLessonDetailInfo().getDuration())){
                                        if(currentIndex<(lessonList.size()-1)){
                                            n();
                                        }else {
                                            finishWorkout();
                                        }
                                    }else {
                                        updateProgress(currentIndex,secondTimes/10);
                                    }
                                }
                            }
                            // Hide the overlay automatically about five seconds after it was shown
                            if(bShowActionBarFlag){
                                // This counting runs even while paused; mIsInitMinute stops at 51,
                                // so toggleOverlay is called once per shown period, and the count
                                // restarts from 0 once the bar is hidden.
                                if(mIsInitMinute <= 50 ){
                                    if(mIsInitMinute == 50){
                                        toggleOverlay();
                                    }
                                    ++mIsInitMinute;
                                }
                            }else{
                                mIsInitMinute = 0;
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

    private void finishWorkout(){
        // Reports whole training seconds, then stops players and timer before closing.
        DownloadManager.getInstance(this).endTraining(this,totalTime/10);
        releaseResources();
        finish();
    }

    private void exitWorkout(){
        // Does the same steps as finishWorkout.
        DownloadManager.getInstance(this).endTraining(this,totalTime/10);
        releaseResources();
        finish();
    }

    private View.OnTouchListener barToggleListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While the part tip is visible, touches are swallowed without toggling the bar.
            if(binding.partTipView.getVisibility()==View.VISIBLE){
                return true;
            }
            toggleOverlay();
            return true;
        }
    };
    private boolean bActionBarAnimationFlag = true;
    private void toggleOverlay() {
        // Toggle requests made while an animation is running are ignored until onAnimationEnd
        // re-arms this flag.
        if (bActionBarAnimationFlag) {
            bActionBarAnimationFlag = false;
            Animation anim;
            if(bShowActionBarFlag)
                anim=AnimationUtils.loadAnimation(this,R.anim.action_bar_out);
            else
                anim = AnimationUtils.loadAnimation(this,R.anim.action_bar_in);
            // Keeps the bar at the animation's end state, because its visibility itself is not
            // changed.
            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bActionBarAnimationFlag = true;
                    bShowActionBarFlag = !bShowActionBarFlag;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.controlBar.startAnimation(anim);

        }
    }

    private void releaseResources(){
        // Clears the animation, disposes the timer and releases both players.
        binding.controlBar.clearAnimation();
        if (mDisponse != null) {
            mDisponse.dispose();
            mDisponse = null;
        }
        if(musicPlayer != null){
            musicPlayer.stop();
            musicPlayer.release();
        }
        // Nulling the players makes playEffect return early and turns pauseWithDialog into a no-op
        // afterwards.
        musicPlayer = null;
        if(effectPlayer != null){
            effectPlayer.stop();
            effectPlayer.release();
        }
        effectPlayer = null;
        totalTime = 0;
        BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
    }

    /**
     * 进度条处理
     */
    private void updateProgress(int index,int playedTime){
        // Overall position is the sum of the earlier parts' durations plus the seconds played in
        // this one; with durations 30, 45 and 60, index 2 and 10 seconds played, it is
        // 30+45+10=85.
        int total = 0;
        for(int i = 0;i<index;i++){
            total +=lessonList.get(i).getLessonDetailInfo().getDuration();
        }
        if(playedTime == 0)
        {
            binding.tvLessonName.setText(lessonList.get(currentIndex).getLessonDetailInfo().getName());
        }
        total = total + playedTime;
        LogUtil.d("ZY","progress "+ total +";" + playedTime + ";"+index);
        binding.tvPlayedTime.setText(TimeFormatter.formatSeconds(total));
        binding.progressBar.setProgress(total);
        binding.tvPartProgress.setText(getString(R.string.lesson_part_progress,playedTime,lessonList.get(currentIndex).getLessonDetailInfo().getDuration()));
    }

    private int getRawId(String name) {
        // getIdentifier returns 0 when no raw resource has that name, and playback then fails
        // inside the caller's try block.
        int resID = getResources().getIdentifier(name, "raw", getPackageName());
        Integer backId = new Integer(resID);
        LogUtil.d("ZY","fileName: "+ name + "   id:" + Integer.toHexString(backId));
        return backId;
    }

    @Override
    public void onConfirm() {
        // Called by the dialog through the listener set in showConfirmDialog; closes it and ends
        // the workout.
        dismissDialog();
        finishWorkout();
    }

    private void showConfirmDialog(String message){
        // A single dialog is created and reused; a null message falls back to the paused text.
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(this,message == null ? getString(R.string.lesson_paused) : message);
        }else {
            confirmDialog.setMessage(message == null ? getString(R.string.lesson_paused):message);
        }
        confirmDialog.setListener(this);
        confirmDialog.setButtonTexts(R.string.lesson_resume,R.string.lesson_end);
        confirmDialog.show();
    }

    private void pauseWithDialog(String message){
        // A pause while already paused, or before the music player exists, is ignored.
        if(!isPaused&&musicPlayer !=null) {
            DownloadManager.getInstance(this).pause();
            // Set before anything else, so the timer stops counting at its next tick.
            isPaused = true;
            videoView.b();
            showConfirmDialog(message);
            musicPlayer.pause();
            // Effect 1 plays while the background music is paused.
            playEffect(1);
            binding.partTipView.pause();
        }
    }

    /**
     * Listener methods with no action on this screen.
     */
    public void onValueChanged(int value) {

    }

    public void onStateChanged(Boolean state) {


    }

    @Override
    public void a(boolean isOpen) {

    }

    public void onEnabledChanged(boolean enabled) {

    }

    public void onTypeChanged(int type) {

    }

    /**
     * Shows the calorie value and jump count from real-time trampoline data.
     */
    @Override
    public void onRealTimeData(TrampolineBaseBean data) {
        LogUtil.d("Trampoline","receive jm data "+ Thread.currentThread());
        // Beans that are not real-time data are ignored.
        if(data != null&& data instanceof TrampolineRealTimeDataBean){
            TrampolineRealTimeDataBean bean = (TrampolineRealTimeDataBean)data;
            // Formats the calorie value to one decimal, so 12.36 shows as "12.4".
            String text = new DecimalFormat("0.0").format(bean.getCalorie());
            binding.tvCalorie.setText(text);
            setCount(bean.getCount());
        }
    }

    public void onStatusChanged(int status) {

    }

    public void onDeviceInfo(DeviceInfo deviceInfo) {

    }

    @Override
    public void j() {

    }

    private void setCount(int count){
        // Shows the jump count as plain decimal text.
        binding.tvCount.setText(count+"");
    }
}
