/*
 * Shows an activity's web page in an embedded browser and lets that page open native screens. The
 * launching intent carries a recommendation entry: initView takes the title from it, and loadWeb
 * builds the page address from it, adding the user id, the activity id and, for the app's own
 * backend, the stored access token. The page reaches native code through one bridge class
 * registered under three names, and its calls start a competition, open a ranking list or return
 * to the main screen. A screen started through resultLauncher can trigger a page reload on return,
 * and back presses walk the browser history before closing.
 */
package com.sellevan.fitness.ui.act;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.competition.CompetitionRankActivity;
import com.sellevan.fitness.ui.competition.CompetitionStartActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import unnamed.BleDeviceManager;
import unnamed.StringUtils;
import unnamed.ClickUtils;
import unnamed.ActActDetailBinding;
import unnamed.HomeFragment;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.ShareDialog;
import unnamed.PermissionManager;
import unnamed.LogUtils2;
import unnamed.SpUtils;

/**
 * 活动页面
 */
public class ActDetailActivity extends BaseActivity<ActActDetailBinding, HomeViewModel> {
    
    /**
     * Created in loadWeb. onBackPressed and onDestroy null-check it, but addJsInterfaces and
     * refreshPage rely on loadWeb having already run.
     */
    public AgentWeb agentWeb;
    /**
     * Holds the final page address after the query parameters are appended, so it may contain the
     * access token, which is masked before logging.
     */
    public String url;
    
    public HomeRecommendBean.RecommDTO recommendDto;
    /**
     * Taken from the entry's content, or 0 when the entry or its content is null.
     */
    public int actId;
    public String title;
    
    /**
     * Registered in initView, because the activity result API needs registration before the
     * activity is started.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    
    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // Null when the activity was started without the extra, so every later read checks for
        // null first.
        recommendDto = (HomeRecommendBean.RecommDTO) getIntent().getSerializableExtra("ACT_URL_KEY");
    
        // Falls back to the default string resource when there is no entry or its name is empty.
        title = recommendDto == null || StringUtils.isEmpty(recommendDto.getName())
                ? getString(R.string.act_title_default)
                : recommendDto.getName();
        binding.setTitle(title);
    
        binding.titleBar.leftPlaceholder.setVisibility(View.INVISIBLE);
        
        binding.titleBar.backButton.setVisibility(View.VISIBLE);
        binding.titleBar.backButton.setOnClickListener(v -> onBackPressed());
        binding.titleBar.shareButton.setOnClickListener(v-> showShareDialog());
        
        // Registered before loadWeb so the bridge can pass it to the competition screen. Only
        // result code 65552 calls refreshPage, and any other result is ignored.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (65552 == result.getResultCode()) {
                refreshPage();
            }
        });
    
        loadWeb();
    }
    
    /**
     * The entry is stored under the same key that initView reads back, and it must be Serializable
     * to go into the intent.
     */
    public static void start(Context context, HomeRecommendBean.RecommDTO data) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        intent.putExtra("ACT_URL_KEY", data);
        context.startActivity(intent);
    }
    
    /**
     * Asks the training manager for a connect-only session. The first callback closes the dialog
     * and shows a toast. The second closes the dialog, then retries once with no callbacks if
     * Bluetooth is on, or otherwise opens the system prompt to enable Bluetooth with request code
     * 1000.
     */
    public final void connectTrampoline() {
        TrampolineTrainingManager.getInstance(ActDetailActivity.this).checkNoticeAndStart(ActDetailActivity.this, Constants.JR_JUMP_MODE.ONLY_CONNECT, 1,
                0, null, true,
                true, null,
                () -> {
                    DialogHelper.dismissNormal();
                    ToastUtils.showLong(R.string.connect_success_discontinuity);
                }, () -> {
                            DialogHelper.dismissNormal();
                            if (PermissionManager.getInstance().isBluetoothEnabled()) {
                                TrampolineTrainingManager.getInstance(ActDetailActivity.this).checkNoticeAndStart(ActDetailActivity.this, Constants.JR_JUMP_MODE.ONLY_CONNECT, 1,
                                        0, null, true,
                                        true, null,
                                        null, null);
                            } else {
                                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1000);
                            }
                        });
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_act_detail;
    }
    
    @Override
    public HomeViewModel createViewModel() {
        return new HomeViewModel();
    }
    
    
    /**
     * 加载网页
     */
    public final void loadWeb() {
        // For example, a null entry or a null content gives actId 0, which is still sent in the
        // query.
        actId = recommendDto == null || null == recommendDto.getContent() ? 0 : recommendDto.getContent();
        url = recommendDto == null || StringUtils.isEmpty(recommendDto.getLink())? "http://www.activity-page.example/" : recommendDto.getLink();
        url = url + "?userId=" + DeviceUtils.getUserId() + "&activityId=" + actId;
        // the access token goes only to the app's own backend
        if (url.startsWith(getString(R.string.base_url))) {
            url = url + "&SSToken=" + SpUtils.getString("ACCESS_TOKEN");
        }
        // Masks the token value up to the next '&', so "...&SSToken=abc" is logged as
        // "...&SSToken=***".
        LogUtils2.d(this.getClass().getSimpleName(), "url:" + url.replaceAll("SSToken=[^&]*", "SSToken=***"));
        // The browser fills the container (-1 is MATCH_PARENT for both sides), shows the default
        // progress indicator and starts loading url at once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient())
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                    }
                    
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings webSetting = super.toSetting(webView);
                        WebSettings settings = webSetting.getWebSettings();
                        // Turns caching off, so every load, including those after refreshPage,
                        // fetches the page from the network.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        return webSetting;
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        
        addJsInterfaces();
    }
    
    /**
     * 添加js方法给web调用
     */
    public final void addJsInterfaces() {
        // The same bridge class is exposed under three names, so the page can reach all three
        // methods through any of them.
        agentWeb.getJsInterfaceHolder().addJavaObject("moreActs", new JsBridge(this, agentWeb));
        agentWeb.getJsInterfaceHolder().addJavaObject("rankList", new JsBridge(this, agentWeb));
        agentWeb.getJsInterfaceHolder().addJavaObject("competitionStart", new JsBridge(this, agentWeb));
    }
    
    @Override
    public void onBackPressed() {
        // back() returns true when the browser stepped back in its own history. Only when it can't
        // go back is the activity finished.
        if (agentWeb != null && agentWeb.back()) {
            LogUtils2.d(this.getClass().getSimpleName(), "onBackPressed     go back");
        } else {
            LogUtils2.d(this.getClass().getSimpleName(), "onBackPressed     finish");
            finish();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the last share dialog so it is not kept past the activity.
        if (shareDialog != null) {
            shareDialog.dismissDialog();
            shareDialog = null;
        }
        if (agentWeb != null) {
            agentWeb.destroy();
        }
    }
    
    public class JsBridge {
        
        public JsBridge(Context context, AgentWeb agent) {
        
        }
        
        /**
         * 开始比赛
         */
        @JavascriptInterface
        public void jsCallComptStart(String actId, String actName, int groupType) {
            // The fast-click guard drops repeated calls that arrive in quick succession, so one
            // tap opens one screen.
            if (ClickUtils.isFastClick()) {
                return;
            }
            LogUtils2.d(ActDetailActivity.class.getSimpleName(), "jsCallComptStart");
            // When the device manager reports no support for feature 1, the competition is not
            // started. A connection attempt runs on the main thread instead, and a toast is shown.
            if (!BleDeviceManager.getInstance(ActDetailActivity.this).supportsFeature(1)) {
                runOnUiThread(ActDetailActivity.this::connectTrampoline);
                ToastUtils.showLong(R.string.started_only_bluetooth_protocol);
                return;
            }
            CompetitionStartActivity.start2(ActDetailActivity.this, actId, actName, groupType, resultLauncher);
        }
        
        @JavascriptInterface
        public void jsCallMoreActs() {
            if (ClickUtils.isFastClick()) {
                //防止重复点击
                return;
            }
            LogUtils2.d(ActDetailActivity.class.getSimpleName(), "jsCallMoreActs");
            // the page calls on the bridge's thread; the screens change on the main thread
            runOnUiThread(() -> {
                // The main activity is looked up before finishAllExcept closes every other screen,
                // this one included. If it is found and showing the home fragment, it switches
                // tab.
                Activity mainActivity = AppApplication.getManager().getActivity(MainActivity.class);
                AppApplication.getManager().finishAllExcept(MainActivity.class);
                if (mainActivity != null) {
                    MainActivity activity = (MainActivity) mainActivity;
                    // 当前为首页时切换到对应标签
                    if (activity.currentFragment instanceof HomeFragment) {
                        activity.selectTab(0, 1);
                    }
                }
            });
        }
        
        
        /**
         * 排行榜
         */
        @JavascriptInterface
        public void jsCallRankList(String actId, String actName, boolean isRankEnd, int groupType) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            LogUtils2.d(ActDetailActivity.class.getSimpleName(), "jsCallRankList");
            // The ranking screen's state label depends on whether the page reports the ranking as
            // ended.
            String rankState = getString(isRankEnd ? R.string.ranking_title_state_end_flag
                    : R.string.ranking_title_state);
            CompetitionRankActivity.start(ActDetailActivity.this, actId, actName, rankState, groupType);
        }
    }
    
    public ShareDialog shareDialog;
    
    public void showShareDialog() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        
        // A new dialog is built on each tap and kept in shareDialog so onDestroy can dismiss it.
        // The isAdded check avoids showing the same fragment twice.
        ShareDialog fragment = ShareDialog.newInstance();
        fragment.setShareType(0);
        fragment.setShareContent("", title, "");
        this.shareDialog = fragment;
        if(!fragment.isAdded()){
            fragment.show(getSupportFragmentManager(), "shareDialog");
        }
    }
    
    public final void refreshPage() {
        // Calls the page's own refreshPage JavaScript function, so the reload logic lives in the
        // page.
        agentWeb.getJsAccessEntrace().quickCallJs("refreshPage");
    }
}
