package com.sellevan.fitness.ui.lesson;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import unnamed.WebPageBinding;

/**
 * A trampoline game: the H5 page of the "gameUrl" extra, played while the training manager counts
 * the jumps. Leaving the page ends the training and reports it.
 */
public class GameActivity extends BaseActivity<WebPageBinding, LessonViewModel> {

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
        gameUrl = getIntent().getStringExtra("gameUrl");
        binding.webView.getSettings().setJavaScriptEnabled(true);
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
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        TrampolineTrainingManager.getInstance(this).finishTraining(0, 0, 0, 0);
        super.onBackPressed();
    }
}
