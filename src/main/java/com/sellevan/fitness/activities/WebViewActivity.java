/*
 * Shows a web page in a WebView, either for plain browsing or, when the launching intent sets the
 * "game" extra, in a landscape game mode that passes trampoline device data into the page.
 * onCreate reads the intent, then initWebView loads the URL and installs the clients. When a game
 * page finishes loading, the stored user id and nickname are pushed into it through syncUserData.
 * While resumed in game mode the activity is registered with BluetoothListenerRegistry, so
 * onRealTimeData and onDeviceStatusChanged forward speed, acceleration, height and connection
 * state to page JavaScript. A one-second timer, restarted on each resume, counts unpaused seconds
 * that exitActivity passes to DownloadManager before finishing.
 */
package com.sellevan.fitness.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineRealTimeDataBean;
import com.sellevan.fitness.R;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.manager.DownloadManager;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.listener.DeviceStateListener;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * 主要展示web内容
 */
public class WebViewActivity extends BaseActivity implements BluetoothDataListener, DeviceStateListener, BluetoothCallback {

    private WebView webView;
    //允许弹框
    private boolean showDeviceDialog = true;
    private String gameUrl = "http://www.baidu.com";
    private ProgressBar progressBar = null;
    /**
     * Set once in onCreate from the "game" extra. It gates back handling, orientation, listener
     * registration, device status handling and exit.
     */
    private boolean isGame = false;

    private Disposable pendingSubscription = null;
    /**
     * Incremented by the timer and never reset, so it accumulates across pause/resume cycles: 30
     * s, a pause, then 20 s gives 50 to recordDuration.
     */
    private int elapsedSeconds = 0;
    /**
     * Only set in game mode, so outside game mode the timer counts every tick.
     */
    private boolean isPaused = false;
    /**
     * Disposable of the latest timer, captured in onSubscribe. It is disposed before each restart
     * in onResume, in onStop and in exitActivity, so only one interval is counting at a time.
     */
    private Disposable timerSubscription =null;

    private void initWebView() {

        webView = findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.pbLoading);
        progressBar.setMax(100);
        progressBar
                .setProgressDrawable(getResources().getDrawable(R.drawable.web_loading));

        webView.loadUrl(gameUrl);

        //webview的一些属性设置
        webView.setWebViewClient(new WebViewClient() {
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Replaces the client set just above. It keeps http, https and file links in the WebView
        // and sends every other scheme, including the alipays platform scheme, to the system as an
        // ACTION_VIEW intent.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 系统处理的协议主动去系统处理并跳转
                if (url.contains("alipays://platformapi")) {
                    // If no app handles the scheme, startActivity throws; the exception is only
                    // printed and the current page stays.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returns true exactly for URLs handed to an external intent: a tel: link returns
                // true, an https link returns false.
                return !(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://"));
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reaching 100 marks the load as done. Game mode then pushes the stored user so
                // page scripts can use it; with no stored user nothing is sent.
                if (newProgress == 100) {
                    if (isGame) {
                        UserInfo info = UserUtils.getUserInfo(WebViewActivity.this);
                        if (info != null) {
                            Log.v("Trampoline","setUserInfo "+info.getId()+";"+ info.getNickName());
                            syncUserData2(info.getId() + "" ,info.getNickName());
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    private ConfirmDialog confirmDialog;
    /**
     * The dialog is built once and reused on later back presses. The activity is its listener, so
     * confirming arrives at onExitRequested.
     */
    private void showExitDialog() {
        if( confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, getString(R.string.tt_dialog_confirm), getString(R.string.pb_exit_game_dlg)
                    , getString(R.string.tt_yes), getString(R.string.tt_no));
        }
        confirmDialog.setListener(this);
        confirmDialog.show();
    }

    /**
     * Dismissing first keeps the dialog window from outliving the activity. The duration is then
     * recorded, the activity is unregistered from both listener lists and the timers are disposed
     * so elapsedSeconds stops before finish.
     */
    private void exitActivity() {

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        DownloadManager.getInstance(this).recordDuration(this, elapsedSeconds);
        BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
        BluetoothListenerRegistry.removeListener((DeviceStateListener) this);

        if ( pendingSubscription!=null && !pendingSubscription.isDisposed() ) {
            pendingSubscription.dispose();
        }
        if ( timerSubscription!=null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
        finish();
    }

    /**
     * Calls the page's notifyDeviceStatus with the code as a string: 0 for device status 0, 1 for
     * status 2. The result is ignored and exceptions are swallowed.
     */
    private void notifyDeviceStatusToWeb(int i) {
        String s = "javascript:notifyDeviceStatus ('" + i  + "')";
        try {
            webView.evaluateJavascript(s, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * The interval first fires after one second and then every second. It runs on an io thread but
     * is observed on the main thread, so elapsedSeconds and isPaused are only touched there.
     */
    private void startElapsedTimer(){
        Observable.just("dur");
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerSubscription = d;
                    }

                    @Override
                    public void onNext(Long v) {
                        if ( !isPaused ) {
                            elapsedSeconds++;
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
     * Removes all views from the decor view before finishing. Any exception is printed so
     * super.finish still runs.
     */
    @Override
    public void finish() {
        try {
            ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();
            decorView.removeAllViews();
        }catch ( Exception e){
            e.printStackTrace();
        }

        super.finish();

    }

    @Override
    public void dismissConfirmDialog(){
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Web history is walked back first. With no history left, game mode asks for confirmation
     * instead of closing.
     */
    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if ( isGame ) {
                showExitDialog();
            }else{
               super.onBackPressed();
            }
        }
    }

    /**
     * The extras are read before initWebView so that it loads the requested URL. A missing or
     * empty "url" keeps the default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        String url  = getIntent().getStringExtra("url");
        isGame  = getIntent().getBooleanExtra("game",false);
        if ( url != null && !url.isEmpty()) {
            gameUrl = url;
        }
        setContentView(R.layout.activity_web_view);

        initWebView();

        // Game mode forces landscape, keeps the screen on and clears the cache including disk
        // files. This happens after loadUrl was already issued in initWebView.
        if ( isGame ) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            webView.clearCache(true);
        }


    }


    /**
     * In game mode, DownloadManager is also released and the data listener removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.destroy();
            }
        }catch ( Exception e){
            e.printStackTrace();
        }
        if ( isGame ) {
            DownloadManager.getInstance(this).release(false,true);
            BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
        }
    }

    /**
     * Only the new intent's data URI is loaded; its extras are ignored, so the mode chosen in
     * onCreate stays.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ( intent != null ) {
            if (webView != null && intent.getData() != null) {
                webView.loadUrl(intent.getData().toString());
            }
        }
    }

    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Requests transient music-stream audio focus with a listener that does nothing. onResume
     * abandons it again.
     */
    @Override
    protected void onPause() {

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        super.onPause();
        // Marking the activity paused stops the timer from counting while it is in the background.
        if ( isGame ) {
            LogUtil.log("ZY", "onPause ");
            isPaused = true;
            DownloadManager.getInstance(this).pause();
        }
        if (webView != null){
            webView.onPause();
            // pauseTimers acts on all WebViews in the process, and is undone by resumeTimers in
            // onResume.
            webView.pauseTimers();
        }
    }

    /**
     * Releases the audio focus taken in onPause, re-registers for device callbacks in game mode,
     * resumes the WebView and restarts the elapsed timer.
     */
    @Override
    protected void onResume() {

        if ( audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager = null;
        }

        super.onResume();
        if ( isGame ) {
            // Paired with the removals in onStop and exitActivity, so callbacks arrive only while
            // the activity is in the foreground.
            BluetoothListenerRegistry.addListener((BluetoothDataListener) this);
            BluetoothListenerRegistry.addListener((DeviceStateListener) this);

            DownloadManager.getInstance(this).resume();

            isPaused = false;
        }
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }


        if ( pendingSubscription!=null && !pendingSubscription.isDisposed() ) {
            pendingSubscription.dispose();
        }

        if ( timerSubscription!=null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }

        // Restarted on every resume, in both modes, after any earlier timer was disposed above.
        startElapsedTimer();
    }

    /**
     * Unregisters the device listeners and stops the timer, so nothing is counted or forwarded
     * while the activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if ( isGame ) {
            BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
            BluetoothListenerRegistry.removeListener((DeviceStateListener) this);
        }
        if ( pendingSubscription!=null && !pendingSubscription.isDisposed() ) {
            pendingSubscription.dispose();
        }
        if ( timerSubscription!=null && !timerSubscription.isDisposed() ) {
            timerSubscription.dispose();
        }
    }

    /**
     * Returns the mode chosen from the launching intent.
     */
    public boolean isGameMode(){
        return isGame;
    }

    /**
     * The page's return value is only logged, and any failure to evaluate is swallowed.
     */
    private void syncUserData2(String userId,String nickName) {
        // quoted as JS string literals so that quotes in the values cannot break out of the call
        String s = "javascript:syncUserData(" + JSONObject.quote(String.valueOf(userId)) + "," + JSONObject.quote(String.valueOf(nickName)) + ")";
        try {
            webView.evaluateJavascript(s,new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.d("ZY", "getPayId onReceiveValue setUserData " + s);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The three values are passed as quoted strings, so 12, 3 and 40 become
     * notifyDeviceData('12','3','40').
     */
    private void notifyDeviceData2(int mSpeed, int mStrength, int mHeight) {
        String s = "javascript:notifyDeviceData('" + mSpeed + "','" + mStrength + "','" + mHeight + "')";
        try {
            webView.evaluateJavascript(s,new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } catch (Exception e) {
        }
    }



    /**
     * Only TrampolineRealTimeDataBean instances are forwarded to the page; null and other bean
     * types are ignored.
     */
    @Override
    public void onRealTimeData(TrampolineBaseBean bean) {

        if ( bean == null ) return;

        if (bean instanceof TrampolineRealTimeDataBean) {

            TrampolineRealTimeDataBean dataBean = (TrampolineRealTimeDataBean) bean;

            Log.v("Trampoline","receive jm data "+dataBean.getSpeed2()+";"+ dataBean.getAccelerate2()+";"+dataBean.getHeight2());
            notifyDeviceData2(dataBean.getSpeed2(),  dataBean.getAccelerate2(), dataBean.getHeight2());

        }
    }


    /**
     * Only statuses 0 and 2 are handled. showDeviceDialog allows one dialog per status 0 until a
     * status 2 re-arms it: the sequence 0, 0, 2, 0 shows two dialogs and notifies the page with 0,
     * 1, 0.
     */
    @Override
    public void onDeviceStatusChanged(int status, DeviceInfo deviceInfo) {
        if ( !isGame)
            return;
        if (status == 0) {

            if (showDeviceDialog) {
                notifyDeviceStatusToWeb(0);
                showDeviceDialog = false;

                // This dialog has no cancel button and cannot be dismissed by touching outside it.
                ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.tt_dialog_confirm), getString(R.string.tv_talk_to_service), null,  getString(R.string.tt_sure));
                dialog.setListener(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setShowCancel(false);
                dialog.show();
            }
        } else if (status == 2) {
            notifyDeviceStatusToWeb(1);
            showDeviceDialog = true;
        }
    }

    @Override
    public void onDeviceInfoUpdated(DeviceInfo deviceInfo) {

    }

    @Override
    public void onFlagChanged(Boolean aBoolean) {

    }

    @Override
    public void onDataSyncDone() {

    }

    /**
     * Outside game mode the request is ignored and the activity stays open.
     */
    @Override
    public void onExitRequested() {
        if (isGame){
            exitActivity();
        }
    }
}
