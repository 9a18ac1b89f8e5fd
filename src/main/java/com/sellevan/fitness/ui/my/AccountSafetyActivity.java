/*
 * Lets the user manage account links: bind or change the mobile number, set the password, bind or
 * unbind QQ and WeChat, and delete the account. The screen's state lives in four LiveData fields
 * that updateAccountInfo fills from UserInfoLiveData once at start and again on every change. Each
 * click handler reads the matching field to choose between binding and unbinding, then passes the
 * work to MyViewModel. QQ results return through onActivityResult and onQqUserInfo, and a WeChat
 * openId arrives through WechatLiveData, where an observer set up in initView binds it.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.QQUserInfo;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.viewmodel.MyViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AccountSafetyBinding;
import unnamed.ClickUtils;
import unnamed.DialogHelper;
import unnamed.LogUtils2;
import unnamed.QqUserInfoCallback;
import unnamed.QqAuthHelper;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.UserInfoLiveData;
import unnamed.WechatLiveData;

public class AccountSafetyActivity extends BaseActivity<AccountSafetyBinding, MyViewModel> implements QqUserInfoCallback {

    /**
     * The raw number drives the set-or-change and password checks; maskedMobile holds the form
     * that is displayed.
     */
    public MutableLiveData<String> mobile = new MutableLiveData<>();
    public MutableLiveData<String> maskedMobile = new MutableLiveData<>();

    public MutableLiveData<String> wechatId = new MutableLiveData<>();
    public MutableLiveData<String> qqId = new MutableLiveData<>();
    public IWXAPI wxApi;
    public QqAuthHelper qqAuth;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSafetyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.initStatusBar(this);
        //点击修改密码
        binding.passwordRow.rowLayout.setOnClickListener((v) -> {
            //跳转页面
            onPasswordClick();
        });
        updateAccountInfo(UserInfoLiveData.getInstance().getValue());

        // Empty openIds are skipped, so only a real id reaches bindWeChat.
        WechatLiveData.getInstance().observe(this, (openId) -> {
            if (StringUtils.isEmpty(openId)) {
                return;
            }
            viewModel.bindWeChat(openId);
        });

        // A successful logout, started from onDeleteAccountClick, shows a sticky prompt whose
        // dismiss listener saves false through SpUtils.saveFlag.
        viewModel.logoutResult.observe(this, success -> {
            if (success) {
                DialogHelper.showDialogStickyListener(
                        this,
                        getString(R.string.msg_please_login_again),
                        false,
                        null,
                        () -> {
                            DialogHelper.dismissNormal(true);
                        },
                        true,
                        (dialog) -> SpUtils.saveFlag(false));
            }
        });

        UserInfoLiveData.getInstance().observe(this, this::updateAccountInfo);
    }

    public void updateAccountInfo(UserInfo userInfo) {
        // A null user gives empty strings, so every handler treats that case as nothing bound.
        mobile.setValue(userInfo == null ? "" : userInfo.getMobile());
        String mobileMasked = "";
        // Masking needs exactly 11 characters: "13812345678" keeps indexes 0 to 2 and 7 to 10,
        // giving "138****5678"; any other length leaves maskedMobile empty.
        if (!StringUtils.isEmpty(mobile.getValue()) && 11 == mobile.getValue().length()) {
            String phonePr = mobile.getValue().substring(0, 3);
            CharSequence phoneSu = mobile.getValue().subSequence(7, 11);
            mobileMasked = phonePr + "****" + phoneSu;
        }
        maskedMobile.setValue(mobileMasked);

        wechatId.setValue(userInfo == null ? "" : userInfo.getWx());
        qqId.setValue(userInfo == null ? "" : userInfo.getQq());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils2.log("AccountSafetyActivity", "-->onActivityResult " + requestCode + " resultCode=" + resultCode + ";" + (data == null ? "null" : data.getDataString()));
        // Only these two request codes go to the QQ helper, which is created here if needed so the
        // result is handled even when onQqClick never ran on this instance.
        if (requestCode == 11101 || requestCode == 10102) {
            if (qqAuth == null) {
                qqAuth = new QqAuthHelper(this, true);
            }
            qqAuth.handleResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 绑定/重设 手机号
     */
    public void onMobileClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // With no mobile number the set flow opens; otherwise the change flow opens.
        if (StringUtils.isEmpty(mobile.getValue())) {
            MobilePasswordActivity.start(this, Constants.MOBILE_PASSWORD_TYPE.SET_MOBILE);
        } else {
            MobilePasswordActivity.start(this, Constants.MOBILE_PASSWORD_TYPE.CHANGE_MOBILE);
        }
    }

    public void onPasswordClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // A password can be set only once a mobile number is bound; without one a toast is shown
        // and nothing opens.
        if (StringUtils.isEmpty(mobile.getValue())) {
            ToastUtils.showLong(R.string.msg_bind_mobile_first);
            return;
        }
        MobilePasswordActivity.start(this, Constants.MOBILE_PASSWORD_TYPE.SET_PASSWORD);
    }

    public void onQqClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Created on first use and reused later by onActivityResult.
        if (qqAuth == null) {
            qqAuth = new QqAuthHelper(this, true);
        }
        if (StringUtils.isEmpty(qqId.getValue())) {
            //绑定qq账号
            DialogHelper.showLoading(this, "", true);
            qqAuth.login(false);
        } else {
            //解绑
            DialogHelper.showTwoButtonDialog(this, getString(R.string.unbind_msg), null, () -> {
                // Unbinding passes the current UserInfo to the view model and then logs out of the
                // QQ session.
                viewModel.unbindQq(UserInfoLiveData.getInstance().getValue());
                qqAuth.logout(false);
                DialogHelper.dismissNormal();
            });
        }
    }

    @Override
    public void onQqUserInfo(QQUserInfo qqUserInfo) {
        LogUtils2.log("+++++++++++\u7ed1\u5b9aQQ++++++++++++", "userInfo.getQq():" + qqUserInfo.getQq());
        viewModel.bindQq(qqUserInfo);
    }

    /**
     * 绑定微信
     */
    public void onWechatClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The WeChat API is created and registered once, on the first tap.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
            wxApi.registerApp("WECHAT_APP_ID");
        }
        if (StringUtils.isEmpty(wechatId.getValue())) {
            //绑定微信
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showLong(R.string.err_msg_need_install_wechat);
            } else {
                handleLoading(true);

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // The request asks for the snsapi_userinfo scope; the observer in initView binds
                // whatever non-empty openId WechatLiveData later publishes.
                wxApi.sendReq(req);
            }
        } else {
            DialogHelper.showTwoButtonDialog(this, getString(R.string.unbind_msg), null, () -> {
                viewModel.unbindWeChat();
                DialogHelper.dismissNormal();
            });
        }
    }

    public void onDeleteAccountClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        // The last listener calls logout, and the logoutResult observer in initView handles the
        // result.
        DialogHelper.showTwoButtonDialogListener(this, getString(R.string.msg_delete_account_sure), false, () -> {
                    DialogHelper.dismissDialog(0);
                },
                null,
                dialog -> {
                    viewModel.logout();
                });
    }
}
