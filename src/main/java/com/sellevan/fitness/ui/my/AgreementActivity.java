/*
 * Opens a web page inside an embedded AgentWeb view. The URL comes from the AGREEMENT_URL_KEY
 * extra that start writes, with a fixed fallback when that extra is missing or empty, and initView
 * loads the page once.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.ui.act.ActDetailActivity;
import com.sellevan.fitness.viewmodel.SplashViewModel;

import unnamed.AgreementBinding;
import unnamed.LogUtils2;
import unnamed.StringUtils;

public class AgreementActivity extends BaseActivity<AgreementBinding, SplashViewModel> {

    public static void start(Context context, String agreementUrl) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("AGREEMENT_URL_KEY", agreementUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public SplashViewModel createViewModel() {
        return new SplashViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.initStatusBar(this);
        loadAgreement();
    }

    public final void loadAgreement() {
        String akIntent = getIntent().getStringExtra("AGREEMENT_URL_KEY");
        String url;
        // A null or empty extra falls back to the default site.
        if (StringUtils.isEmpty(akIntent)) {
            url = "http://www.brand.example/";
        } else {
            url = getIntent().getStringExtra("AGREEMENT_URL_KEY");
        }
        LogUtils2.log(ActDetailActivity.class.getSimpleName(), "url:" + url);
        // -1 is MATCH_PARENT, so the web view fills webContainer in both directions.
        AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient())
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) { }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        // Starts from the library's default settings and changes only the cache
                        // mode.
                        IAgentWebSettings webSettings = super.toSetting(webView);
                        // LOAD_NO_CACHE fetches the page from the network on every open, so an
                        // edited document shows up immediately.
                        webSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return webSettings;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

}
