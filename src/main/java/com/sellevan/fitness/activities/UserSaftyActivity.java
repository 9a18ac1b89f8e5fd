/*
 * Account security screen: it shows the stored phone number with its middle digits replaced, marks
 * the QQ and WeChat buttons as selected when the user's profile holds an account of that kind, and
 * opens VerifyOldPhoneNumActivity to change the phone number or the password. Tapping an
 * unselected social button starts that SDK's login. Tapping a selected one opens LoginDialog,
 * whose onLoginType callback clears the button and, for QQ, logs out through QQLoginUtil. QQ
 * results come back through onActivityResult, and onLoginResult sets the QQ button. The button
 * states are re-read from the stored user info on every resume.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.databinding.ActivityUserSaftyBinding;
import com.sellevan.fitness.dialog.LoginDialog;
import com.sellevan.fitness.listener.LoginView;
import com.sellevan.fitness.listener.OnLoginTypeListener;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.qqapi.QQLoginUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class UserSaftyActivity extends BaseActivity implements View.OnClickListener, OnLoginTypeListener, LoginView {

    private ActivityUserSaftyBinding binding;
    private LoginDialog loginDialog;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_user_safty, R.string.user_security);

        binding = (ActivityUserSaftyBinding) getBinding();

        binding.btnQq.setOnClickListener(this);
        binding.btnWechat.setOnClickListener(this);
        binding.btnPhone.setOnClickListener(this);
        binding.btnModifyPwd.setOnClickListener(this);

        phoneNumber = UserUtils.getPhone(this);

        try{
            // For example, "13812345678" becomes its first 3 characters, then the phone_num_x4
            // string, then "5678". A null number or one shorter than 7 characters throws, and the
            // label is left as it was.
            String temp = phoneNumber.substring(0,3) + getString(R.string.phone_num_x4) + phoneNumber.substring(7);
            binding.tvPhone.setText(temp);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.btn_wechat:
                // Selected means the profile already holds a WeChat id, as set by
                // refreshLoginState.
                if(binding.btnWechat.isSelected()){
                    showLoginDialog(AppConfig.LoginType.WChat);
                    break;
                }
                loginWeChat();
                break;
            case R.id.btn_qq:
                if(binding.btnQq.isSelected()){
                    showLoginDialog(AppConfig.LoginType.QQ);
                    break;
                }
                loginQQ();
                break;
            case R.id.btn_phone:
                intent.setClass(this, VerifyOldPhoneNumActivity.class);
                // is_user true puts VerifyOldPhoneNumActivity into the signed-in flow, which
                // compares the typed number with the stored one.
                intent.putExtra("is_user", true);
                startActivity(intent);
                break;
            case R.id.btn_logout:
                showLoginDialog(AppConfig.LoginType.LogOut);
                break;
            case R.id.btn_modify_pwd:
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(this, VerifyOldPhoneNumActivity.class);
                // modify_pwd makes the next screen verify the user and then continue to
                // ChangePwdActivity instead of ChangePhoneNumActivity.
                intent.putExtra("modify_pwd", true);
                intent.putExtra("is_user", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.d("ZY", "UserSaftyActivity onResume");
        // Re-reads the stored user info each time the screen comes back to the foreground.
        refreshLoginState();
    }

    void refreshLoginState() {
        // With no user info, both buttons are cleared; otherwise each button follows whether its
        // id is empty.
        if(UserUtils.getUserInfo(this) == null){
            binding.btnQq.setSelected(false);
            binding.btnWechat.setSelected(false);
            return;
        }

        if (UserUtils.isEmpty(UserUtils.getUserInfo(this).getQq())) {
            binding.btnQq.setSelected(false);
        } else {
            binding.btnQq.setSelected(true);
        }

        if (UserUtils.isEmpty(UserUtils.getUserInfo(this).getWx())) {
            binding.btnWechat.setSelected(false);
        } else {
            binding.btnWechat.setSelected(true);
        }
    }

    @Override
    public void onLoginType(AppConfig.LoginType loginType) {
        switch (loginType){
            case WChat:
                binding.btnWechat.setSelected(false);
                break;
            case QQ:
                binding.btnQq.setSelected(false);
                if (mQQLogin != null) {
                    mQQLogin.logoutWithQQ();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtil.d("ZY", "-->onActivityResult " + requestCode + " resultCode="+resultCode+";"+(intent==null?"null":intent.getDataString()));
        // request codes of the QQ login SDK
        if (requestCode == 11101 || requestCode == 10102) {
            // mQQLogin is created in loginQQ, or here when the screen was recreated before the
            // QQ result arrived.
            if (mQQLogin == null) {
                mQQLogin = new QQLoginUtil(this, true);
            }
            // Lets QQLoginUtil finish the login that loginWithQQ started.
            mQQLogin.onActivityResultData(requestCode, resultCode, intent);
        }
        // super is still called for every request code.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void loginQQ() {
        if (mQQLogin == null) {
            mQQLogin = new QQLoginUtil(this, true);
        }
        mQQLogin.loginWithQQ();
    }

    /**
     * Shared by loginQQ, onActivityResult and onLoginType; created when first needed.
     */
    private QQLoginUtil mQQLogin;

    private void loginWeChat() {
        if (mWxApi == null) {
            registerWeChat();
        }

        // If WeChat is not installed, only the dialog is shown and no request is sent.
        if (mWxApi.isWXAppInstalled() == false) {
            DialogUtils.showWechatNotInstalled(this);
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The WeChat SDK returns state unchanged in its auth response.
        req.state = "wechat_sdk_demo_test";
        mWxApi.sendReq(req);
    }

    private IWXAPI mWxApi;

    /**
     * One dialog is reused; its type and listener are set again before each show.
     */
    private void showLoginDialog(AppConfig.LoginType type) {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(this);
        }

        loginDialog.setLoginType(type);
        loginDialog.setOnLoginTypeListener(this);
        loginDialog.show();
    }

    private void registerWeChat() {
        // The true argument turns on the SDK's signature check; registerApp must run before
        // sendReq is used.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onLoginResult(boolean isConnected) {
        // Only the QQ button is updated by this callback.
        binding.btnQq.setSelected(isConnected);
    }
}
