// Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb): turns on what web pages need (JavaScript,
// DOM storage) on the real WebSettings; subclasses adjust them in toSetting.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings webSettings;

    public abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
