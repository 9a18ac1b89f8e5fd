/*
 * Hosts the game in a WebView with JavaScript on and a progress bar that hides once loading
 * reaches 100. From onResume until onStop it listens to the Bluetooth device manager and forwards
 * frames and disconnects to the page as JavaScript calls built by callPage. Back first walks the
 * page's history; only when no history is left does it finish training with zeroes and close.
 */
package com.sellevan.fitness.ui.lesson;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import unnamed.BleDeviceManager;
import unnamed.BluetoothConnectListener;
import unnamed.FitnessDataPacket;
import unnamed.FrameParser;
import unnamed.WebPageBinding;

/**
 * A trampoline game: the H5 page of the "gameUrl" extra, played while the training manager counts
 * the jumps. The page gets each real-time frame of the trampoline (notifyDeviceData: speed, strength, height) and
 * a lost connection (notifyDeviceStatus 0). Leaving the page ends the training and reports it.
 */
public class GameActivity extends BaseActivity<WebPageBinding, LessonViewModel> implements BluetoothConnectListener {

    public String gameUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public LessonViewModel createViewModel() {
        return new LessonViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no gameUrl extra the WebView stays empty, but the device listener is still
        // registered.
        gameUrl = getIntent().getStringExtra("gameUrl");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links inside this WebView instead of handing them to a
        // browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (gameUrl != null) {
            binding.webView.loadUrl(gameUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and removed on stop, so frames reach the page only while the
        // screen is in use.
        BleDeviceManager.getInstance(this).addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BleDeviceManager.getInstance(this).removeListener(this);
    }

    public final void callPage(String script) {
        // The null callback discards whatever the page's function returns.
        binding.webView.evaluateJavascript("javascript:" + script, null);
    }

    @Override
    public void onTrampolineData(FitnessDataPacket data) {
        // Each value is wrapped in single quotes, so the page receives three strings.
        callPage("notifyDeviceData('" + data.getSpeed2() + "','" + data.getAccelerate2() + "','" + data.getHeight2() + "')");
    }

    @Override
    public void onDisconnected() {
        callPage("notifyDeviceStatus('0')");
    }

    /**
     * Name and firmware events are not passed on to the game.
     */
    @Override
    public void onNameUpdated(DeviceInfo device) {
    }

    @Override
    public void onFirmwareResult(Boolean result) {
    }

    @Override
    public void onFirmware(FrameParser frame) {
    }

    @Override
    public void onBackPressed() {
        // Page history is used up first, so training is finished only on the back press that
        // leaves the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        TrampolineTrainingManager.getInstance(this).finishTraining(0, 0, 0, 0);
        super.onBackPressed();
    }
}
