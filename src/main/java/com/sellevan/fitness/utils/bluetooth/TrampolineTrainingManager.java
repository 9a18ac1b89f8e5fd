/*
 * Runs trampoline training sessions on the phone side: it chooses which screen a new session
 * opens, sends start and stop frames to the connected device, turns incoming real-time frames into
 * jump counts, heights and calories, and posts the finished record to the server. startWorkout or
 * checkNoticeAndStart lead to startTraining, which may call setTraining(true, …); that resets
 * state and goes through setTrainingState to sendStartStop. Device frames enter through
 * onDeviceCommand, and real-time ones go to handleRealTimeData, which updates recordInfo and
 * lastData and notifies BleDeviceManager listeners. saveResult builds the result record and
 * reportRecord uploads it, ending the session through setTraining(false, false) on success; all
 * session state lives in the shared singleton's public fields.
 */
package com.sellevan.fitness.utils.bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.LessonCompleteBean;
import com.sellevan.fitness.bean.ReportInfo;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.devdatas.TrampolineRealTimeData;
import com.sellevan.fitness.bean.TrampolineRecordInfo;
import com.sellevan.fitness.bean.TrampolineResultRecord;
import com.sellevan.fitness.ui.BluetoothSearchActivity;
import com.sellevan.fitness.ui.exercise.ExercisePlanActivity;
import com.sellevan.fitness.ui.lesson.GameActivity;
import com.sellevan.fitness.ui.lesson.LessonVideoActivity;
import com.sellevan.fitness.ui.main.MainActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.Action;
import unnamed.ApiException;
import unnamed.BatteryFrame;
import unnamed.BatteryQueryFrame;
import unnamed.BleDeviceManager;
import unnamed.BluetoothErrorEvent;
import unnamed.BluetoothScanManager;
import unnamed.CacheManager;
import unnamed.CacheStrategy;
import unnamed.DataCallback;
import unnamed.DateUtils;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.FrameParser;
import unnamed.GetRequest;
import unnamed.HttpClient;
import unnamed.LogUtils2;
import unnamed.NoticeConfirmAction;
import unnamed.PermissionManager;
import unnamed.ApiPostRequest;
import unnamed.PrivacyDialog;
import unnamed.ProtocolFrame;
import unnamed.RealTimeFrame;
import unnamed.ResetFrame;
import unnamed.SendCallback;
import unnamed.SchedulerProvider;
import unnamed.SportDataFile;
import unnamed.SportStateHelper;
import unnamed.SpUtils;
import unnamed.StartStopFrame;
import unnamed.StatusEventBus;
import unnamed.StringUtils;

/**
 * @Description 传递数据、解析数据、存储等管理
 */
public class TrampolineTrainingManager {
    /**
     * Created on the first getInstance call; the context passed to that first call is the one kept
     * for every later caller.
     */
    public static TrampolineTrainingManager instance = null;
    /**
     * Used for BleDeviceManager lookups, toasts, string resources and the speech engine.
     */
    public Context context = null;
    /**
     * Baseline frame that each new real-time frame is compared with; null means no frame since the
     * last stop, so the next frame becomes the baseline with a count of 0.
     */
    public RealTimeFrame lastData;
    /**
     * Set to the current time for each frame that reaches the end of handleRealTimeData outside
     * game mode; cleared on stop.
     */
    public long lastSendTime;
    /**
     * Time of the most recent frame whose height2 was 0; a landing measures the jump interval from
     * this moment.
     */
    public long lastZeroHeightTime;
    /**
     * Loop thread created by setTrainingState; an existing one is interrupted before the state
     * changes.
     */
    public Thread trainingThread;
    //传递模式
    public Constants.JR_JUMP_MODE jumpMode = Constants.JR_JUMP_MODE.MODE_NONE;
    /**
     * Target value for the current mode; sent as the "value" intent extra and stored in the result
     * record.
     */
    public int modeValue = 0;
    /**
     * Boxed type of the selected device; sendStartStop unboxes it when comparing with 6, so it
     * must be set before a start or stop frame is sent.
     */
    public Integer deviceType;
    //记录跳跃信息
    public TrampolineRecordInfo recordInfo = new TrampolineRecordInfo();
    //训练是否开始
    public boolean started = false;
    /**
     * Epoch milliseconds when the session began, or 0 when no session runs; frame durations and
     * the fallback record duration are measured from it.
     */
    public long startTime = 0;
    /**
     * Copied into recordInfo for each forwarded non-game frame; reset to 0 on each state change.
     */
    public int pauseSec = 0;
    //课程信息
    public CourseInfo courseInfo = null;
    /**
     * While true, handleRealTimeData records zero-height timestamps and otherwise drops frames.
     */
    public boolean paused = false;
    /**
     * Lets the non-interval path add one peak height per jump: cleared when a peak is recorded,
     * set again when height returns to 0 and by resetRecord.
     */
    public boolean heightLatched = true;
    /**
     * Number of resends of the start or stop frame so far; setTrainingState resets it before each
     * send.
     */
    public int retryCount = 0;
    /**
     * Heights recorded during the session, replaced with a new list on each reset.
     */
    public List<Integer> heightHistory = new ArrayList<>();
    //高度状态平滑
    public int riseThreshold = 50;
    /**
     * smoothHeight starts a bounce hold whenever the new reading is more than this many units
     * below the current one.
     */
    public int dropThreshold = 50;
    /**
     * A held bounce is released when a reading falls below this height.
     */
    public int minHeight = 50;
    /**
     * 0 when no bounce hold is active, otherwise the held value (set to 380) that smoothHeight
     * writes into the window instead of the reading.
     */
    public int bounceFlag;
    /**
     * Reading accepted by the latest smoothHeight call, after the over-500 replacement.
     */
    public int currentHeight;
    /**
     * Reading accepted by the call before that.
     */
    public int previousHeight;
    /**
     * Number of consecutive held samples; at 30 the hold pauses for one sample.
     */
    public int streak;
    /**
     * Write position into heightWindow, used modulo 5.
     */
    public int sampleIndex;
    /**
     * Ring of the last five smoothed samples; starting at 20 keeps the first averages near 20
     * instead of pulling them toward 0.
     */
    public int[] heightWindow = {20,20,20,20,20};

    //语音播报
    public TextToSpeech tts;

    /**
     * Keeps the context; getInstance is the path used to obtain the shared manager.
     */
    public TrampolineTrainingManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the shared instance; later calls return the same object whatever context they
     * pass.
     */
    public static TrampolineTrainingManager getInstance(Context context) {
        if (null == instance) {
            instance = new TrampolineTrainingManager(context);
        }
        return instance;
    }

    /**
     * Starting resets timing and all height-smoothing state before setTrainingState sends the
     * start frame. Stopping clears the mode and its value, and drops courseInfo when saveCourse is
     * true, so a caller passing false keeps the course for the upload in saveResult.
     */
    public void setTraining(boolean training, boolean saveCourse) {
        if (training) {
            startTime = System.currentTimeMillis();
            LogUtils2.debug("ZY", "startTime " + startTime);
            pauseSec = 0;
            streak = 0;
            bounceFlag = 0;
            currentHeight = 20;
            previousHeight = 20;
            sampleIndex = 0;
            heightWindow = new int[]{20,20,20,20,20};
            heightHistory = new ArrayList<>();
            SportStateHelper.reset();
        } else {
            startTime = 0;
            LogUtils2.debug("ZY", "1 startTime " + startTime);
            pauseSec = 0;
            jumpMode = Constants.JR_JUMP_MODE.MODE_NONE;
            modeValue = 0;
            if (saveCourse) {
                courseInfo = null;
            }
        }
        setTrainingState(training);
    }

    /**
     * Sets started first so the loop of any running thread sees the new value, clears the record,
     * then either starts a session (timestamps, start frame, begin time, loop thread) or stops one
     * (stop frame and cleared baseline).
     */
    public void setTrainingState(boolean training) {
        this.started = training;
        retryCount = 0;
        resetRecord();
        // The running thread is interrupted and the caller then sleeps 500 ms on its own thread,
        // giving the old loop a moment to observe started before new state is set up.
        if (null != trainingThread && trainingThread.isAlive() && !trainingThread.isInterrupted()) {
            trainingThread.interrupt();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (training) {
            startTime = System.currentTimeMillis();
            LogUtils2.debug("ZY", "3 startTime " + startTime);
            // Measuring the first jump from the start of the session gives the first landing a
            // finite interval.
            lastZeroHeightTime = System.currentTimeMillis();
            pauseSec = 0;
            sendStartStop(true);
            recordInfo.setBegin(System.currentTimeMillis());
            // The loop thread is not created for game mode or when a course is attached.
            if (jumpMode != Constants.JR_JUMP_MODE.GAME && null == courseInfo) {
                trainingThread = new Thread() {
                    @Override
                    public void run() {
                        // Waits in one-second slices, checking started every millisecond; an
                        // interrupt during the short sleep is caught and the loop continues until
                        // started is false.
                        while (TrampolineTrainingManager.this.started) {
                            long nowTimeSecond = System.currentTimeMillis();
                            if (!TrampolineTrainingManager.this.started) {
                                break;
                            }
                            while (System.currentTimeMillis() - nowTimeSecond < 1000
                                    && TrampolineTrainingManager.this.started) {
                               try {
                                    Thread.sleep(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
                trainingThread.start();
            }
        } else {
            sendStartStop(false);
            pauseSec = 0;
            startTime = 0;
            LogUtils2.debug("ZY", "4 startTime " + startTime);

            // Clearing the baseline makes the first frame of the next session take the baseline
            // branch of handleRealTimeData.
            lastData = null;
            lastSendTime = 0;
            lastZeroHeightTime = 0;
        }
    }

    /**
     * Starting turns on SportDataFile recording for the current user and device and deletes any
     * file left under the same name, so each session writes a new file; stopping interrupts the
     * loop thread. Both then send the start/stop frame, and each failure triggers a resend until
     * retryCount reaches 3, so one state change makes at most four attempts.
     */
    public void sendStartStop(final boolean isStart) {
        if (isStart) {
            SportDataFile.enabled = true;
            SportDataFile.sportType = SpUtils.getInt("USER_ID");
            // Device type 6 is written as 4 and other types are kept as they are; reportRecord
            // uses the same mapping.
            SportDataFile.sequence = 6 == deviceType ? 4 : deviceType;
            // With user id 12 and device type 6 this names /bledata/sportdata_12_4.spt.
            File dataFile = SportDataFile.makeFilePath("/bledata/",
                    "sportdata_" + SportDataFile.sportType + "_"
                            + SportDataFile.sequence + ".spt");
            if (dataFile.exists())
                dataFile.delete();

            switch (jumpMode) {
                case TIME:
                    break;
                case COUNT:
                    break;
                case FREE:
                    break;
                default:
                    break;
            }
        } else {
            if (null != trainingThread && !trainingThread.isInterrupted()) {
                trainingThread.interrupt();
            }
        }
        BluetoothScanManager.getInstance().sendFrame(
                14,
                new StartStopFrame(isStart),
                new SendCallback() {
                    @Override
                    public void onResult(boolean success, int errorCode) {
                        if (success) {
                            LogUtils2.debug("ZY", "send start stop ok");
                        } else {
                            // retryCount is shared by start and stop sends and only
                            // setTrainingState resets it, so failures beyond three attempts are
                            // logged nowhere and simply stop.
                            if (retryCount < 3) {
                                retryCount++;
                                sendStartStop(isStart);
                                LogUtils2.debug("ZY", "retry send " + isStart);
                            }
                        }
                    }
                }
        );
    }

    public void setDeviceType(Integer type) {
        deviceType = type;
    }

    public void setJumpMode(Constants.JR_JUMP_MODE jumpMode) {
        this.jumpMode = jumpMode;
    }

    /**
     * handleRealTimeData reads this flag on every frame; resume and pauseTraining also change it.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 显示提示
     * @param baseActivity
     * @param cancel
     * @param confirm
     */
    public final void showNoticeDialog(Context baseActivity, Action cancel, Action confirm) {
        // The cancel button runs the first action and the confirm button the second; startTraining
        // passes its success action as cancel and its failed action as confirm.
        if (baseActivity == null) return;
        DialogHelper.showTwoButtonDialog(baseActivity, baseActivity.getString(R.string.notice_content), cancel::run, confirm::run);
    }

    /**
     * Shows the privacy dialog of type 1; dismissing does nothing, and confirming runs a
     * NoticeConfirmAction that carries every start argument.
     */
    public final void showTrainNoticeDialog(Context baseActivity,
                                      Constants.JR_JUMP_MODE mode,
                                      Integer deviceType,
                                      int modeValue,
                                      CourseInfo Course,
                                      boolean saveCourse,
                                      boolean agree,
                                      String gameId,
                                      Action success,
                                      Action failed) {
        if (baseActivity == null) return;
        Action cancel = () -> {
        };
        NoticeConfirmAction agree1 = new NoticeConfirmAction(this, baseActivity, mode, deviceType, modeValue, Course, saveCourse, agree, gameId, success, failed);
        PrivacyDialog dialog = new PrivacyDialog(baseActivity, 1, cancel, agree1);
        dialog.show();
    }

    /**
     * When the SHOW_TRAIN_NOTICE preference is false the notice dialog is shown first; when it is
     * true training starts at once with the same arguments.
     */
    public void checkNoticeAndStart(Context baseActivity, Constants.JR_JUMP_MODE mode, Integer deviceType, int modeValue, CourseInfo course, boolean saveCourse, boolean agree, String gameId, Action success, Action failed) {
        boolean showTrainNotice = SpUtils.getBoolean("SHOW_TRAIN_NOTICE");
        if (!showTrainNotice) {
            showTrainNoticeDialog(baseActivity, mode, deviceType, modeValue, course, saveCourse, agree, gameId, success, failed);
        } else {
            startTraining(baseActivity, mode, deviceType, modeValue, course, saveCourse, agree, gameId, success, failed);
        }
    }

    public final void startTraining(Context baseActivity,
                              Constants.JR_JUMP_MODE mode,
                              Integer deviceType,
                              int modeValue,
                              CourseInfo course,
                              boolean saveCourse,
                              boolean agree,
                              String gameId,
                              Action success,
                              Action failed) {
        // The Bluetooth check applies only when both callbacks are given; with Bluetooth off the
        // notice dialog is shown and nothing else happens.
        if (success != null && failed != null) {
            if (!PermissionManager.getInstance().isBluetoothEnabled()) {
                showNoticeDialog(baseActivity, success, failed);
                return;
            }
        }
        // A course on device type 1 or 6 whose matching feature is unsupported runs the failed
        // action; deviceType is unboxed here, which short-circuiting reaches only when a course
        // and both callbacks are present.
        if (null != course && success != null && failed != null && ((1 == deviceType && !BleDeviceManager.getInstance(baseActivity).supportsFeature(1)) || (6 == deviceType && !BleDeviceManager.getInstance(baseActivity).supportsFeature(6)))) {
            failed.run();
            return;
        }
        // The top activity starts every screen below; ONLY_CONNECT and the search fallback build
        // their intent class from the stored context instead.
        Activity activity = AppApplication.getManager().getTopActivity();

        // Mode, value and device type are stored and pause is cleared before any branch, so they
        // persist even on paths that return without opening a screen.
        this.jumpMode = mode;
        this.modeValue = modeValue;
        this.deviceType = deviceType;
        this.paused = false;
        // Height smoothing is reset on every start attempt, including paths that never start a
        // session.
        resetState();
        // ONLY_CONNECT opens the device search screen with type, mode ordinal and value and
        // changes no session state.
        if (jumpMode == Constants.JR_JUMP_MODE.ONLY_CONNECT) {
            Intent intent = new Intent();
            intent.setClass(getContext(), BluetoothSearchActivity.class);
            intent.putExtra("type", deviceType);
            intent.putExtra("mode", jumpMode.ordinal());
            intent.putExtra("value", this.modeValue);
            activity.startActivity(intent);
            return;
        }
        // Supported device with a course or without agreement: a course with a short video opens
        // the lesson video, game mode opens the game screen, and any other mode returns with no
        // screen; with saveCourse true the session starts before the screen opens.
        if (BleDeviceManager.getInstance(baseActivity).supportsFeature(deviceType) && (null != course || !agree)) {
            Intent intent = new Intent();
            this.courseInfo = course;
            if (saveCourse) {
                setTraining(true, false);
            }
            if (null != course && course.getVideoShort() != null) {
                intent.setClass(activity, LessonVideoActivity.class);
                intent.putExtra("COURSE_INFO_KEY", course);
                intent.putExtra("DEVICE_TYPE_KEY", deviceType);
            } else {
                if (jumpMode != Constants.JR_JUMP_MODE.GAME) {
                    return;
                }
                intent.setClass(activity, GameActivity.class);
                intent.putExtra("gameUrl", gameId);
            }
            intent.putExtra("mode", jumpMode.ordinal());
            intent.putExtra("value", this.modeValue);
            activity.startActivity(intent);
            return;
        }
        // Reached when the device lacks the feature, or when no course is given and agree is true.
        Intent intent = new Intent();
        this.courseInfo = course;
        // Because the branch above takes supported devices, this video path runs for unsupported
        // devices; with saveCourse it only restarts the timer instead of starting a full session.
        if (null != course && course.getVideoShort() != null && !agree) {
            intent.setClass(activity, LessonVideoActivity.class);
            intent.putExtra("DEVICE_TYPE_KEY", deviceType);
            intent.putExtra("COURSE_INFO_KEY", course);
            if (saveCourse) {
                startTime = System.currentTimeMillis();
                LogUtils2.debug("ZY", "5 startTime " + startTime);
                pauseSec = 0;
            }
        } else {
            // Also reached only for unsupported devices: the session may start but no screen
            // opens.
            if (!agree) {
                if (saveCourse) {
                    setTraining(true, false);
                }
                return;
            }
            // Here agree is true, so a supported device also means no course was given: game mode
            // opens the game screen, other modes just start the session; an unsupported device
            // opens the search screen.
            if (BleDeviceManager.getInstance(baseActivity).supportsFeature(deviceType)) {
                if (jumpMode == Constants.JR_JUMP_MODE.GAME) {
                    intent.setClass(activity, GameActivity.class);
                    if (saveCourse) {
                        setTraining(true, false);
                    }
                } else {
                    if (saveCourse) {
                        setTraining(true, false);
                    }
                    return;
                }
            } else {
                intent.setClass(getContext(), BluetoothSearchActivity.class);
            }
            // The search and game screens receive device type, course and, for games, the game id;
            // the shared mode and value extras follow.
            intent.putExtra("type", deviceType);
            intent.putExtra("course", courseInfo);
            if (jumpMode == Constants.JR_JUMP_MODE.GAME) {
                intent.putExtra("gameUrl", gameId);
            }
        }
        intent.putExtra("mode", jumpMode.ordinal());
        intent.putExtra("value", this.modeValue);
        activity.startActivity(intent);
    }

    /**
     * Creates the speech engine on first use, then speaks with normal pitch and rate; QUEUE_FLUSH
     * drops any utterance still waiting.
     */
    public void speak(String text) {
        LogUtils2.debug("ZY", "start tts " + tts + ";" + tts);
        initTts();
        tts.setPitch(1.0f);
        tts.setSpeechRate(1.0f);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        LogUtils2.debug("ZY", "start tts " + text);
    }

    /**
     * Does nothing when no speech engine has been created.
     */
    public void stopTts() {
        LogUtils2.debug("ZY", "stop tts ");
        if (null != tts) {
            tts.stop();
        }
    }

    /**
     * Ends a session without an activity id; all other arguments pass through to saveResult.
     */
    public void finishTraining(int pauseSec, final int duration, final int completed, final int playTime) {
        saveResult("", pauseSec, duration, completed, playTime);
    }

    /**
     * Fills a result record from recordInfo and the current mode. Duration is the given seconds
     * times 1000 when positive, for example 90 gives 90000 ms, otherwise the time since startTime.
     * beginDate is taken before a zero startTime is replaced, so it then holds epoch 0 and the
     * measured duration is close to zero.
     */
    public void saveResult(String activityId, int pauseSec, final int duration, final int completed, final int playTime) {
        paused = false;
        TrampolineResultRecord record = new TrampolineResultRecord();
        HashMap<Long, Integer> map = new HashMap<Long, Integer>();
        map.put((long) 0, 0);
        int maxY = 0;
        TrampolineRecordInfo recordInfo = TrampolineTrainingManager.this.recordInfo;
        recordInfo.getDatas();
        maxY = recordInfo.getCount();

        record.setModeValue(modeValue);
        record.setMode(jumpMode.ordinal());
        record.setCount(recordInfo.getCount());
        record.setMaxY(maxY);
        record.setCalorie(recordInfo.getCalorie());
        record.setHeight(recordInfo.getHeight());
        record.setActivityId(activityId);
        Date beginDate = new Date(startTime);
        if (startTime == 0) startTime = System.currentTimeMillis();
        if (duration > 0) {
            recordInfo.setDuration(duration * 1000);
        } else {
            recordInfo.setDuration(System.currentTimeMillis() - startTime);
        }
        record.setDuration(recordInfo.getDuration());


        // Speech stops before either outcome, since both end the session.
        stopTts();
        // With the app in the background the session ends and the stack returns to MainActivity,
        // skipping both the report and the course upload.
        if (AppApplication.getInstance().isBackgroundState()) {
            setTraining(false, true);
            AppApplication.getManager().popToActivity(MainActivity.class);
            return;
        }
        // reportRecord ends the session with setTraining(false, false), which keeps courseInfo, so
        // the course check below still sees it.
        reportRecord(record, beginDate);
        if (null != courseInfo) {
            uploadCourseComplete(courseInfo, pauseSec, completed, playTime);
        }
    }

    /**
     * The result depends only on the interval in milliseconds, passed with a fixed first argument
     * of 1.
     */
    public final float calcCalorieByTime(int rpm, long diffTime) {
        return DeviceUtils.calcExerciseCalories(1, diffTime);
    }

    /**
     * In handleRealTimeData the weight argument is a factor of 2 to 5 chosen from the frame's type
     * code, and the height is the change from the previous frame.
     */
    public final float calcCalorieByHeight(float weight, float height) {
        return DeviceUtils.calcComprehensiveCalories(weight, height);
    }

    /**
     * 查询电量
     */
    public void queryBattery(Context context, String mac, boolean doubleMode) {
        // The query is sent only when the connected device's MAC matches; doubleMode decides
        // whether a toast appears otherwise, and the send result is ignored.
        if (!isDeviceConnected(context, mac, doubleMode)) {
            LogUtils2.debug("ZY","query battery not send");
            return;
        } else {
            LogUtils2.debug("ZY","query battery send");
        }
        BluetoothScanManager.getInstance().sendFrame(
                20,
                new BatteryQueryFrame(),
                (success, errorCode) -> {
                }
        );
    }

    /**
     * True only when a current device exists and its MAC without colons equals requestMac exactly,
     * so the caller must pass the MAC in that colon-free form; a null context returns false at
     * once.
     */
    public boolean isDeviceConnected(Context context, String requestMac, boolean showTip) {
        if (null == context) return false;
        DeviceInfo deviceInfo = BleDeviceManager.getInstance(context).getCurrentDevice();
        boolean deviceConnected = deviceInfo != null;
        if (!deviceConnected) {
            if (showTip) {
                Toast.makeText(context, context.getString(R.string.device_not_connected), Toast.LENGTH_LONG).show();
            }
            return false;
        }
        String currentMac = deviceInfo.getMacWithoutColons();
        LogUtils2.debug("ZY","connected mac " + currentMac + ";prevMac" + requestMac);
        if (currentMac != null && currentMac.equals(requestMac)) {
            return true;
        }
        if (showTip) {
            Toast.makeText(context, context.getString(R.string.device_not_connected), Toast.LENGTH_LONG).show();
        }
        return false;
    }


    /**
     * 解析实时跳数
     */
    public final void handleRealTimeData(RealTimeFrame realTimeFrame) {
        // Nothing is counted until a mode is set. Frames then take one of two paths by connection
        // interval: interval 6 uses smoothed height0 and height changes, while all others count
        // jumps from height2 landing on 0. Both paths leave the frame carrying session totals
        // before listeners are notified.
        if (jumpMode == Constants.JR_JUMP_MODE.MODE_NONE) return;
        // While paused, zero-height frames still move lastZeroHeightTime, so the first jump after
        // resuming is not measured across the pause.
        if (paused) {
            RealTimeFrame realTimeData = realTimeFrame;
            if (realTimeData.getHeight2() == 0) {
                lastZeroHeightTime = System.currentTimeMillis();
            }
            return;
        }

        int mode = PermissionManager.getInstance().getConnectInterval();
        // Interval-6 path: the count is carried forward from the previous frame and heights and
        // calories come from changes in the smoothed height.
        if (mode == 6) {
            // The smoothed value replaces height0 on the frame, so both listeners and the next
            // frame's difference see the smoothed height.
            int h = this.smoothHeight(realTimeFrame.getHeight0());
            realTimeFrame.setHeight0(h);

            int index = lastData == null ? 0 : lastData.getCount();
            realTimeFrame.setCount(index);
            float calorie = 0;
            if (lastData != null) calorie = lastData.getCalorie();
            realTimeFrame.setCalorie(calorie);

            // Readings of 25 or below add no height and no calories but still become the new
            // baseline.
            float i = 25;
            if (i < h) {
                heightHistory.add(h);
                int parseInt;
                // An empty type code counts as 0; a non-numeric one makes Integer.parseInt throw
                // out of this handler.
                if (!StringUtils.isEmpty(realTimeFrame.getTypeCode())) {
                    parseInt = Integer.parseInt(realTimeFrame.getTypeCode());
                } else {
                    parseInt = 0;
                }
                // Type code 7 gives 5, 6 gives 4, 4 gives 3 and any other code gives 2.
                int weight = 4;
                if (7 == parseInt) {
                    weight = 5;
                } else if (6 == parseInt) {
                    weight = 4;
                } else if (4 == parseInt) {
                    weight = 3;
                } else {
                    weight = 2;
                }
                // y becomes the absolute change from the previous frame's height0, or the height
                // itself when there is no previous frame.
                int y = 0;
                if (null != lastData) {
                    y = lastData.getHeight0();
                }
                int temp = y;
                if (h > y) {
                    y = h - y;
                } else {
                    y = temp - h;
                }
                int i1 = 100;
                // Changes above 100 are dropped; for example a previous height of 60, a new one of
                // 90 and type code 7 add 30 to the height and calcCalorieByHeight(5, 30) to the
                // calories.
                if (i1 >= y) {
                    recordInfo.addHeight(y);
                    float calo = calcCalorieByHeight(weight, y);
                    recordInfo.addCalorie(calo);
                    realTimeFrame.setCalorie(recordInfo.getCalorie());
                }


            }

            // The frame itself becomes the baseline, so the object passed to listeners and the
            // stored one are the same.
            this.lastData = realTimeFrame;
            lastData.setDuration(System.currentTimeMillis() - startTime);

            TrampolineRealTimeData realTimeData = new TrampolineRealTimeData();
            realTimeData.setDuration(lastData.getDuration());
            realTimeData.setHeight(lastData.getHeight0());
            realTimeData.setCalorie(lastData.getCalorie());
            recordInfo.addData(realTimeData);

        }else {
            // Landing path: height2 stays nonzero during a jump and returns to 0 on landing.
            if (null != lastData) {
                // Peak detection: the first falling nonzero reading records the previous reading
                // as the jump's height. With readings 40, 70, 65 the 65 adds 70, and the latch
                // blocks further adds until the next landing.
                if (realTimeFrame.getHeight2() != 0 && lastData.getHeight2() != 0 && realTimeFrame.getHeight2() < lastData.getHeight2() && heightLatched) {
                    heightLatched = false;
                    RealTimeFrame realTimeData = lastData;
                    recordInfo.addHeight(realTimeData.getHeight2());
                    heightHistory.add(realTimeData.getHeight2());
                    LogUtils2.info("累计高度", String.valueOf(recordInfo.getHeight()));
                }

                // A landing: height2 turns 0 after a nonzero reading. The interval runs from the
                // last zero frame before takeoff to now.
                if (realTimeFrame.getHeight2() == 0 && lastData.getHeight2() != 0) {
                    heightLatched = true;
                    long between = System.currentTimeMillis() - lastZeroHeightTime;
                    LogUtils2.info("realTimeDataHandle", "height "+realTimeFrame.getHeight2() + ";" + lastData.getHeight2() + ";between " + between);
                    // Landings under 50 ms after the last zero frame are not counted; outside game
                    // mode the frame is dropped, and because lastData keeps its nonzero height the
                    // next zero frame is treated as a landing again.
                    if (between < 50 && jumpMode != Constants.JR_JUMP_MODE.GAME) return;
                    // Game mode can arrive here with an interval under 50 ms; it then skips
                    // counting and still forwards the frame below.
                    if (between >= 50) {
                        realTimeFrame.setCount(lastData.getCount() + 1);
                        lastData = realTimeFrame;

                        // Jumps per minute from one interval: 800 ms gives 60000 / 800 = 75.
                        int rpm = (int)(60000 / between);
                        realTimeFrame.setFreq(rpm);
                        lastData.setDuration(System.currentTimeMillis() - startTime);

                        // The interval's calories are added to the running total and the total is
                        // stored on the new baseline.
                        float calorie = calcCalorieByTime(rpm, between);
                        recordInfo.addCalorie(calorie);
                        lastData.setCalorie(recordInfo.getCalorie());

                        LogUtils2.info("realTimeDataHandle", "lastData count  " + lastData.getCount() + ";cal " + recordInfo.getCalorie() + ";" + lastData.getCalorie() + ";" + between + ";" + (System.currentTimeMillis() - lastSendTime));


                        TrampolineRealTimeData realTimeData = new TrampolineRealTimeData();
                        realTimeData.setDuration(lastData.getDuration());
                        realTimeData.setCount(lastData.getCount());
                        realTimeData.setAccelerate(lastData.getAccelerate2());
                        realTimeData.setSpeed(lastData.getSpeed2());
                        realTimeData.setHeight(lastData.getHeight2());
                        realTimeData.setCalorie(lastData.getCalorie());
                        realTimeData.setFreq(lastData.getFreq());

                        recordInfo.addData(realTimeData);
                    }
                } else {
                    // Airborne or resting frames update the stored height, speed and acceleration
                    // without counting, so the next comparison uses this reading.
                    if (realTimeFrame.getHeight2() == 0) {
                        lastZeroHeightTime = System.currentTimeMillis();
                    }
                    lastData.setHeight2(realTimeFrame.getHeight2());
                    lastData.setSpeed2(realTimeFrame.getSpeed2());
                    lastData.setAccelerate2(realTimeFrame.getAccelerate2());
                    // Outside game mode these frames are not forwarded; game mode forwards every
                    // frame.
                    if (jumpMode != Constants.JR_JUMP_MODE.GAME) return;
                }
            } else {
                // First frame of a session: it becomes the baseline with count 0 and frequency 0,
                // and its sample is logged.
                LogUtils2.info("realTimeDataHandle", "else");
                lastData = realTimeFrame;
                realTimeFrame.setCount(0);

                long between = System.currentTimeMillis() - startTime;
                lastData.setDuration(between);
                // Count is 0 here, so the frequency is 0 whenever time has passed since startTime.
                int rpm = (int)((realTimeFrame.getCount() * 60) / between);
                lastData.setFreq(rpm);

                recordInfo.addCalorie(0);
                lastData.setCalorie(recordInfo.getCalorie());

                TrampolineRealTimeData realTimeData = new TrampolineRealTimeData();
                realTimeData.setDuration(lastData.getDuration());
                realTimeData.setCount(lastData.getCount());
                realTimeData.setAccelerate(lastData.getAccelerate2());
                realTimeData.setSpeed(lastData.getSpeed2());
                realTimeData.setHeight(lastData.getHeight2());
                realTimeData.setCalorie(lastData.getCalorie());
                realTimeData.setFreq(lastData.getFreq());

                recordInfo.addData(realTimeData);
                LogUtils2.info("realTimeDataHandle", "lastData is " + lastData.getCount() + ";" + recordInfo.getCalorie());
            }

            // The frame handed to listeners carries the session totals rather than the device's
            // own values.
            realTimeFrame.setCalorie(lastData.getCalorie());
            realTimeFrame.setCount(lastData.getCount());
            realTimeFrame.setDuration(lastData.getDuration());
            realTimeFrame.setTotalHeight(recordInfo.getHeight());
        }

        // Reached by the interval-6 path, counted landings, baseline frames and game-mode frames.
        if (null == lastData) return;
        long now = System.currentTimeMillis();
        // Outside game mode the record's count, duration and pause time follow each forwarded
        // frame, so saveResult reads current totals.
        if (jumpMode != Constants.JR_JUMP_MODE.GAME) {
            lastSendTime = now;
            recordInfo.setPauseSec(pauseSec);
            recordInfo.setCount(lastData.getCount());
            recordInfo.setDuration(lastData.getDuration());
        }
        BleDeviceManager.getInstance(context).notifyListeners(BleDeviceManager.DeviceEvent.TRAMPOLINE_DATA_INFO, realTimeFrame);
    }



    /**
     * 上传训练课程完成
     */
    public void uploadCourseComplete(CourseInfo course, int pauseTime, final int completed, final int playTime) {
        // Refreshes the plan screen if it is open, then reports the course with the full play time
        // as duration. For example, with playTime 125000 and completed 1 both fields are 125; with
        // completed 0 and pauseTime 40000, duration is 125 and playTime 40. A successful reply is
        // posted on EventBus on the main thread, and errors are ignored.
        if (course == null) return;
        ExercisePlanActivity activity = (ExercisePlanActivity) AppApplication.getManager().findActivity(ExercisePlanActivity.class);
        if (activity != null) activity.refreshPlan();
        int allTime = 0;
        // Completed courses report the play time. Otherwise the given pause time is
        // used. The chosen value is divided by 1000 for playTime.
        if (completed == 1) {
            allTime = playTime;
        } else {
            allTime = pauseTime;
        }
        GetRequest request = HttpClient.get("api/courses/complete");
        request.add("courseId", course.getId());
        request.add("completed", completed);
        request.add("duration", playTime / 1000);
        request.add("playTime", allTime / 1000);
        request.add("type", course.getType());
        request.parse(LessonCompleteBean.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(bean -> {
                    EventBus.getInstance().post(bean);
                }, throwable -> {

                });
    }

    /**
     * Records without calories or without a connected device end the session without upload unless
     * they carry an activity id. Otherwise the report is posted; success, or an ApiException whose
     * code is 200, posts true, ends the session and writes the cache, while other errors post
     * false and show the message and leave the session open.
     */
    public final void reportRecord(TrampolineResultRecord record, Date beginDate) {
        DeviceInfo deviceInfo = BleDeviceManager.getInstance(context).getConnectedDeviceInfo();

        if (null == record) {
            StatusEventBus.getInstance().post(true);
            setTraining(false, false);
            LogUtils2.info("reportRecord", context.getString(R.string.no_record));
            return;
        }

        if (record.getCalorie() == 0 || deviceInfo == null) {
            if (StringUtils.isEmpty(record.getActivityId())) {
                StatusEventBus.getInstance().post(true);
                setTraining(false, false);
                LogUtils2.info("reportRecord", context.getString(R.string.no_record));
                return;
            }
        }

        ReportInfo report = new ReportInfo();
        int type = 1;
        if (deviceInfo != null) {
            // Device type 6 is reported as 4, and type 1 is used when no device is connected.
            type = deviceInfo.getDeviceType() == 6 ? 4 : deviceInfo.getDeviceType();
        }
        report.setType(type);
        try {
            // Calories are rounded to one decimal and sent in thousandths: 12.34 formats as 12.3
            // and becomes 12300.
            final DecimalFormat df = new DecimalFormat("0.0");
            float cal = Float.parseFloat(df.format(record.getCalorie()));
            int calorie = (int) (cal * 1000);
            report.setCalorie((int) calorie);
        } catch (Exception e) {
            e.printStackTrace();
            report.setCalorie((int) (record.getCalorie() * 1000));
        }
        // Record duration is in milliseconds and the report expects whole seconds.
        report.setDuration((int) (record.getDuration() / 1000));
        // "000" stands in the MAC field when no device is connected, which happens only for
        // records with an activity id.
        report.setMac(deviceInfo == null ? "000" : deviceInfo.getMacWithoutColons());
        report.setStartTime(DateUtils.format(beginDate, "yyyy-MM-dd HH:mm:ss"));
        report.setNumber(record.getCount());
        report.setHeight(record.getHeight());
        report.setActivityId(record.getActivityId());

        ApiPostRequest postRequest = HttpClient.postJson("api/report");
        postRequest.addAll(report);
        postRequest.parse(String.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(data -> {
                    StatusEventBus.getInstance().post(true);
                    setTraining(false, false);
                    CacheManager.getInstance().writeCache(
                            context,
                            CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE,
                            null);
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        if (200 == Integer.parseInt(((ApiException)throwable).getCode())) {
                            StatusEventBus.getInstance().post(true);
                            setTraining(false, false);

                            CacheManager.getInstance().writeCache(
                                    context,
                                    CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE,
                                    null);
                            return;
                        }
                    }

                    StatusEventBus.getInstance().post(false);
                    ToastUtils.showLong(throwable.getMessage());
                });

        // Runs right after the request is subscribed, before any reply, so data-file recording
        // stops whatever the upload's result.
        SportDataFile.enabled = false;
        CacheManager.getInstance().fetchStringData(
                deviceInfo == null ? 1 : deviceInfo.getDeviceType() == 6 ? 4 : deviceInfo.getDeviceType(),
                new DataCallback<StringDataBean>() {
                    @Override
                    public void success(StringDataBean stringDataBean) {
                    }

                    @Override
                    public void failed(String message) {
                    }
                });
    }

    public Context getContext() {
        return context;
    }

    /**
     * Re-latching lets the first peak of the next session be recorded; recordInfo is cleared in
     * place, so code holding a reference to it sees the reset.
     */
    public final void resetRecord() {
        heightLatched = true;
        recordInfo.clear();
    }

    /**
     * Real-time frames are counted again from the next frame received.
     */
    public void resume() {
        paused = false;
    }

    /**
     * Routes a parsed device frame by command code and frame class to listeners or handlers; a
     * frame of an unexpected class for its code, and any unknown code, is ignored.
     */
    public void onDeviceCommand(FrameParser frameParser) {

        switch (frameParser.getCmd()) {
            case 4:
                if (frameParser instanceof ResetFrame) {
                    BleDeviceManager.getInstance(context).notifyListeners(BleDeviceManager.DeviceEvent.TRAMPOLINE_RESET, (BluetoothErrorEvent) frameParser);
                }
                break;
            case 33:
                if (frameParser instanceof BluetoothErrorEvent) {
                    BleDeviceManager.getInstance(context).notifyListeners(BleDeviceManager.DeviceEvent.TRAMPOLINE_FIRMWARE, frameParser);
                }
                break;
            case 34:
                if (frameParser instanceof BatteryFrame) {
                    handleBattery((BatteryFrame) frameParser);
                }
                break;
            case 36: {
                boolean isProtocolFrame = frameParser instanceof ProtocolFrame;
                break;
            }
            case 65535:
                if (frameParser instanceof RealTimeFrame) {
                    handleRealTimeData((RealTimeFrame) frameParser);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Forwards the battery frame unchanged to the device listeners.
     */
    public final void handleBattery(BatteryFrame frame) {
        BleDeviceManager.getInstance(context).notifyListeners(BleDeviceManager.DeviceEvent.TRAMPOLINE_BATTERY, frame);
    }

    /**
     * Builds the engine once; on successful init it sets pitch and rate, then sets US English
     * followed by Simplified Chinese, and the later call decides the language in effect.
     */
    public void initTts() {
        if (null != tts) {
            return;
        }
        LogUtils2.debug("ZY", "initTTS");
        tts = new TextToSpeech(
                context,
                status -> {
                    // The null check covers a callback that runs before the constructor's result
                    // is stored in the field.
                    if (status == TextToSpeech.SUCCESS && tts != null) {
                        tts.setPitch(1.0f);
                        tts.setSpeechRate(1.0f);
                        int usRet = tts.setLanguage(Locale.US);
                        int cnRet = tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                        String supportInfo = "US support " + usRet + "\n" + "zh-CN support " + cnRet;
                        // Only the US result is checked; when available an empty string is spoken,
                        // and speak finds the engine already created.
                        if (usRet == TextToSpeech.LANG_AVAILABLE) {
                            speak("");
                        }
                    }
                }
        );
    }

    /**
     * Puts the height-smoothing state back to its starting values, the same reset
     * setTraining(true, …) performs.
     */
    public final void resetState() {
        streak = 0;
        bounceFlag = 0;
        currentHeight = 20;
        previousHeight = 20;
        sampleIndex = 0;
        heightWindow = new int[]{20,20,20,20,20};
        heightHistory = new ArrayList<>();
        SportStateHelper.reset();
    }

    /**
     * Same as startTraining, without the notice check.
     */
    public void startWorkout(Context baseActivity,
                                     Constants.JR_JUMP_MODE mode,
                                     Integer deviceType,
                                     int modeValue,
                                     CourseInfo course,
                                     boolean saveCourse,
                                     boolean agree,
                                     String gameId,
                                     Action success,
                                     Action failed) {
        startTraining(baseActivity, mode, deviceType, modeValue, course, saveCourse, agree, gameId, success, failed);
    }

    /**
     * Stops speech and sets the pause flag that handleRealTimeData checks; resume clears it.
     */
    public void pauseTraining() {
        stopTts();
        paused = true;
    }

    //平滑高度：过滤异常值与回弹，取最近5次的平均值
    public final int smoothHeight(int raw) {
        // Each call replaces implausible readings, updates the bounce hold, writes one sample into
        // the five-slot ring and returns the ring's integer average.
        int h = raw;
        // Readings over 500 are replaced from the two previous readings: current 100 and previous
        // 80 give (300 - 80) / 2 = 110.
        if (h > 500) h = ((currentHeight * 3) - previousHeight) / 2;
        // A hold starts when the height was rising and the new reading is more than 50 below the
        // current one (previous 100, current 200, reading 120), or on any drop of more than 50; it
        // ends once a reading is below 50 or above 350.
        if (bounceFlag == 0 && currentHeight > previousHeight && currentHeight > h + riseThreshold) bounceFlag = 380;
        else if (currentHeight > h + dropThreshold) bounceFlag = 380;
        else if (bounceFlag > 0 && (h < minHeight || h > bounceFlag - 30)) bounceFlag = 0;
        previousHeight = currentHeight;
        currentHeight = h;
        // While held, 380 is written instead of the reading for up to 30 samples in a row; the
        // 31st writes the reading and resets the streak, and the hold resumes on the next sample
        // if still active.
        if (bounceFlag > 0 && streak < 30) { streak++; heightWindow[sampleIndex % 5] = bounceFlag; }
        else { streak = 0; heightWindow[sampleIndex % 5] = h; }
        sampleIndex++;
        int sum = 0; for (int i = 0; i < 5; i++) sum += heightWindow[i];
        // Integer average: four samples of 20 and one of 380 give 460 / 5 = 92.
        return sum / 5;
    }
}
