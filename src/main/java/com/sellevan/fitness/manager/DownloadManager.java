package com.sellevan.fitness.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineRealTimeDataBean;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.BaseActivity;
import com.sellevan.fitness.activities.BluetoothListenerRegistry;
import com.sellevan.fitness.activities.LessonReportActivity;
import com.sellevan.fitness.activities.TrampolineReportActivity;
import com.sellevan.fitness.activities.WebViewActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.activities.LessonVideoActivity;
import com.sellevan.fitness.config.AppConfig.ChargeType;
import com.sellevan.fitness.dc.DcDownloadListener;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.dc.DcRetrofitFactory;
import com.sellevan.fitness.devdatas.DownloadFileInfo;
import com.sellevan.fitness.devdatas.TrampolineResultRecord;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The older screens' manager of lesson downloads and training sessions; the application creates
 * it at start with its context. A session (a game in the web page) counts the seconds played,
 * pauses while the page is in the background and ends on release. A course's lesson is downloaded
 * step by step (each step's video into the app's files, kept for the next time) and then played,
 * with the trampoline when the user wants it. A free jump opens its screen, records the
 * trampoline's jumps and calories once the countdown ends, and its report saves them; a game's
 * page gets the trampoline's real-time data while it plays.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private int playedSeconds;
    private boolean paused;
    /** the course and lesson number playing, for its report */
    private CourseInfo sessionCourse;
    private Integer sessionLesson;
    /** the jumps and calories of the session so far, from the trampoline */
    private int sessionCount;
    private float sessionCalorie;
    /** whether the lesson's session runs with the trampoline */
    private boolean sessionOnDevice;
    private TextToSpeech speech;
    /** a free jump being recorded: its mode and target, and the training manager running it */
    private boolean recording;
    private ChargeType recordMode;
    private int recordValue;
    private TrampolineTrainingManager training;
    /** keeps the session's jumps and calories from the trampoline's real-time data */
    private final BluetoothDataListener sessionListener = bean -> {
        if (bean instanceof TrampolineRealTimeDataBean) {
            sessionCount = ((TrampolineRealTimeDataBean) bean).getCount();
            sessionCalorie = ((TrampolineRealTimeDataBean) bean).getCalorie();
        }
    };

    private DownloadManager(Context context) {
        // The application context is kept so that this singleton keeps no screen alive.
        this.context = context.getApplicationContext();
    }

    /** Made anew by the application when it starts. */
    public static synchronized void init(Context context) {
        // Replaces any earlier instance, which drops that instance's session state.
        instance = new DownloadManager(context);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        // A call before init creates the instance from the context given here.
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /** Adds the seconds a screen played to the session's total. */
    public synchronized void recordDuration(Context context, int seconds) {
        // Seconds add up across screens until release(..., true) sets them back to zero.
        playedSeconds += seconds;
    }

    public synchronized void pause() {
        // The shared training manager is paused along with the page.
        paused = true;
        TrampolineTrainingManager.getInstance(context).setPaused(true);
    }

    public synchronized void resume() {
        paused = false;
        TrampolineTrainingManager.getInstance(context).setPaused(false);
    }

    /** Ends the session; with clearDuration the played time starts again from zero. */
    public synchronized void release(boolean keepDownloads, boolean clearDuration) {
        // Stops only a free jump or game recording; a lesson's session is ended by endTraining.
        paused = false;
        if (clearDuration) {
            playedSeconds = 0;
        }
        if (recording) {
            recording = false;
            // The listener is removed first, so frames that arrive while training stops no longer
            // change the counts.
            BluetoothListenerRegistry.removeListener(sessionListener);
            training.setTraining(false, true);
        }
    }

    /**
     * Downloads the steps of a lesson that are not kept yet, then plays it. Asked with a callback,
     * it first asks the screen whether to use the trampoline (onConfirm, or onCancel without
     * Bluetooth) unless one is connected, and the screen calls again with the answer in useDevice.
     */
    public void startDownload(Activity activity, ChargeType mode, int value, CourseInfo course, ArrayList<DownloadFileInfo> files,
                              boolean record, boolean useDevice, String gameUrl, BluetoothCallback askDevice) {
        boolean connected = BluetoothListenerRegistry.getConnectedDevice() != null;
        // With a callback and no trampoline, nothing is downloaded yet: the screen asks the user
        // and calls again.
        if (askDevice != null && !connected) {
            // A phone without Bluetooth has no default adapter, so the trampoline is declined.
            if (BluetoothAdapter.getDefaultAdapter() != null) {
                askDevice.onConfirm();
            } else {
                askDevice.onCancel();
            }
            return;
        }
        // A connected trampoline is used even when useDevice is false.
        boolean withDevice = useDevice || connected;
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
        // The download runs on a plain thread because download() blocks; the result is posted back
        // to the main looper for the UI.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = true;
            for (DownloadFileInfo file : files) {
                File target = localFile(file);
                // A step whose file already exists is not fetched again; the kept file is reused.
                file.setNeedDownload(!target.exists());
                if (file.getNeedDownload()) {
                    ok = download(file.getLessonDetailInfo().getResource().getUrl(), target, new DcDownloadListener() {
                        @Override
                        public void toStart() {
                            LogUtil.d("ZY", "download " + target);
                        }

                        @Override
                        public void toFinish(String dcFilePath) {
                            file.setLocalPath(dcFilePath);
                            file.setNeedDownload(false);
                        }

                        @Override
                        public void toFail(String dcFilePath) {
                            LogUtil.d("ZY", "download failed " + dcFilePath);
                        }

                        @Override
                        public void toProgress(int progress) {
                            LogUtil.d("ZY", "download " + progress + "%");
                        }
                    });
                    // The first failed step stops the rest; steps fetched before it stay kept.
                    if (!ok) {
                        break;
                    }
                } else {
                    file.setLocalPath(target.getPath());
                }
            }
            // This copy is needed because the lambda cannot capture ok, which changes inside the
            // loop.
            boolean done = ok;
            main.post(() -> {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideLoading();
                }
                if (!done) {
                    Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_LONG).show();
                } else if (withDevice && BluetoothListenerRegistry.getConnectedDevice() == null) {
                    Intent search = new Intent().setClassName(activity, "com.sellevan.fitness.activities.BluetoothSearchActivity");
                    search.putExtra("type", 1);
                    search.putExtra("mode", mode.ordinal());
                    search.putExtra("value", value);
                    search.putParcelableArrayListExtra("list", files);
                    search.putExtra("course", course);
                    search.putExtra("gameUrl", gameUrl);
                    activity.startActivity(search);
                } else {
                    startTraining(activity, mode, value, course, files, record, withDevice, gameUrl, null);
                }
            });
        }).start();
    }

    /** Where a step's video is kept: the app's files, under lessons/, by the name of its address. */
    private File localFile(DownloadFileInfo file) {
        // For example, an address ending in /v/a1.mp4 gives files/lessons/a1.mp4. Two addresses
        // with the same last segment share one file.
        String url = file.getLessonDetailInfo().getResource().getUrl();
        // If the address has no '/', lastIndexOf gives -1, so the whole address becomes the name.
        return new File(new File(context.getFilesDir(), "lessons"), url.substring(url.lastIndexOf('/') + 1));
    }

    /** Fetches the address into the file (through a part file), telling the listener; says whether it worked. */
    private boolean download(String url, File target, DcDownloadListener listener) {
        listener.toStart();
        // Writing to .part first means an existing target is a finished download, which the
        // exists() check relies on.
        File part = new File(target.getPath() + ".part");
        try {
            // execute() blocks, so this must run off the main thread.
            Response<ResponseBody> response = DcRetrofitFactory.getApi().download(url).execute();
            if (!response.isSuccessful() || response.body() == null) {
                listener.toFail(target.getPath());
                return false;
            }
            target.getParentFile().mkdirs();
            // contentLength is -1 when the size is unknown.
            long total = response.body().contentLength();
            long read = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // No percent is given without a known size. For example, 4096 of 8192 bytes
                    // gives 50. The product is a long, so large files do not overflow.
                    if (total > 0) {
                        listener.toProgress((int) (read * 100 / total));
                    }
                }
            }
            if (!part.renameTo(target)) {
                listener.toFail(target.getPath());
                return false;
            }
            listener.toFinish(target.getPath());
            return true;
        } catch (Exception e) {
            // The part file is deleted so the next attempt starts from nothing.
            part.delete();
            listener.toFail(target.getPath());
            return false;
        }
    }

    /**
     * Asked for the files of a lesson listed without steps: the course's lessons come with their
     * steps' files (api/courses/{id}/detail), so such a lesson has none to fetch.
     */
    public void requestLessonFiles(CourseInfo course, Integer lesson) {
        LogUtil.d("ZY", "lesson " + lesson + " of course " + course.getId() + " has no steps");
    }

    /** Starts the session: a course's lesson plays its steps' videos (in order) in the lesson player. */
    public void startTraining(Activity activity, ChargeType mode, int value, CourseInfo course, ArrayList<DownloadFileInfo> files,
                              boolean record, boolean useDevice, String gameUrl, BluetoothCallback callback) {
        // A game has no course; its screen is the web page at gameUrl.
        if (course == null && mode == ChargeType.GAME) {
            // a game: its page plays with the trampoline's real-time data
            startRecording(activity, mode, value, Constants.JR_JUMP_MODE.GAME);
            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", gameUrl).putExtra("game", true));
            return;
        }
        if (course == null) {
            if (!record) {
                // a free jump: its screen counts down, then records
                activity.startActivity(new Intent().setClassName(activity, "com.sellevan.fitness.activities.JumpingActivity")
                        .putExtra("mode", mode.ordinal()).putExtra("value", value));
                return;
            }
            // the countdown ended: the trampoline's real-time data starts, counted from zero
            startRecording(activity, mode, value, Constants.JR_JUMP_MODE.FREE);
            return;
        }
        // A course with no steps starts nothing.
        if (course != null && files != null && !files.isEmpty()) {
            sessionCourse = course;
            // The lesson reported as learned is taken from the first step.
            sessionLesson = files.get(0).getLessonId();
            sessionCount = 0;
            sessionCalorie = 0;
            DeviceInfo device = BluetoothListenerRegistry.getConnectedDevice();
            // If the trampoline was asked for but is no longer connected, the lesson plays without
            // it.
            sessionOnDevice = useDevice && device != null;
            if (sessionOnDevice) {
                // the app's training manager counts the jumps and calories of the trampoline's frames
                TrampolineTrainingManager trainer = TrampolineTrainingManager.getInstance(context);
                trainer.setDeviceType(device.getDeviceType());
                trainer.setJumpMode(Constants.JR_JUMP_MODE.FREE);
                trainer.setTraining(true, false);
                BluetoothListenerRegistry.addListener(sessionListener);
            }
            Intent play = new Intent(activity, LessonVideoActivity.class);
            play.putParcelableArrayListExtra("list", files);
            activity.startActivity(play);
        }
    }

    /** Starts the trampoline's real-time data for a session of the mode given, counted from zero. */
    private void startRecording(Activity activity, ChargeType mode, int value, Constants.JR_JUMP_MODE jumpMode) {
        // Ends any recording already running and zeroes the played time before the new one starts.
        release(false, true);
        recording = true;
        recordMode = mode;
        recordValue = value;
        sessionCount = 0;
        sessionCalorie = 0;
        DeviceInfo device = BluetoothListenerRegistry.getCurrentDevice();
        training = TrampolineTrainingManager.getInstance(activity.getApplicationContext());
        training.setJumpMode(jumpMode);
        // With no current device, a fixed type is used so that training can still start.
        training.setDeviceType(device != null ? device.getDeviceType() : 6);
        training.setTraining(true, false);
        BluetoothListenerRegistry.addListener(sessionListener);
    }

    /**
     * The lesson's training ended after the seconds given: the lesson counts as learned, and its
     * report shows the session (jumps, calories, time).
     */
    public void endTraining(Context context, int seconds) {
        // A free jump or game: its report gets the mode, target, jumps, calories and time.
        if (recording) {
            TrampolineResultRecord result = new TrampolineResultRecord();
            result.setMode(recordMode.ordinal());
            result.setModeValue(recordValue);
            result.setCount(sessionCount);
            result.setCalorie(sessionCalorie);
            // Milliseconds; for example, 90 seconds gives 90000.
            result.setDuration(seconds * 1000L);
            // release clears recording before the report opens, so a second call makes no second
            // report of this kind.
            release(false, true);
            context.startActivity(new Intent(context, TrampolineReportActivity.class).putExtra("result", result));
            return;
        }
        // No lesson is playing, or it has already ended: there is nothing to report.
        if (sessionCourse == null) {
            return;
        }
        CourseInfo course = sessionCourse;
        // Cleared first, so the lesson is reported only once.
        sessionCourse = null;
        if (sessionOnDevice) {
            BluetoothListenerRegistry.removeListener(sessionListener);
            TrampolineTrainingManager.getInstance(context).setTraining(false, false);
        }
        // Learning is sent in the background; a failure is only logged, and the report opens
        // anyway.
        DcHttpUtils.learnCourse(course.getId(), sessionLesson, new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(int code, String message) {
                LogUtil.d("ZY", "learn " + code + " " + message);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("ZY", "learn " + e);
            }

            @Override
            public void onComplete() {
            }
        }, null);
        TrampolineResultRecord result = new TrampolineResultRecord();
        result.setCount(sessionCount);
        result.setCalorie(sessionCalorie);
        result.setDuration(seconds * 1000L);
        context.startActivity(new Intent(context, LessonReportActivity.class).putExtra("result", result)
                .putExtra("course", course).putExtra("duration", seconds));
    }

    /** Speaks the text (what comes next in a lesson). */
    public void announce(String text) {
        // Created on first use; an announcement made before the engine finishes starting may not
        // be spoken.
        if (speech == null) {
            speech = new TextToSpeech(context, status -> LogUtil.d("ZY", "speech " + status));
        }
        // QUEUE_FLUSH drops any text still being spoken, so only the latest announcement plays.
        speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "announce");
    }
}
