/*
 * Handles the result intent the WeChat SDK delivers after an authorization request: onCreate
 * passes the launching intent to IWXAPI.handleIntent with this activity as the handler, and the
 * SDK then calls onResp. A successful SendAuth response publishes its auth code through
 * WechatLiveData, and every outcome finishes the activity. The private helpers fetch WeChat user
 * info through UserApi and store it with SpUtils, show an error and close, or send the nickname,
 * avatar and gender to the server.
 */
package com.sellevan.fitness.wxapi;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.bean.WxUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.LogUtils2;
import unnamed.ResultCallback2;
import unnamed.SpUtils;
import unnamed.UserApi;
import unnamed.WechatLiveData;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI mIwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The final false skips the SDK's app signature check; handleIntent then dispatches the
        // intent to onReq or onResp on this handler.
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mIwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every response is logged with its error code, message and transaction before branching.
        LogUtils2.debug("WXEntryActivity", "onResp " + baseResp.errCode + ";" + baseResp.errStr + ";" + baseResp.transaction);
        switch (baseResp.errCode) {
            // Denial and cancellation only close the activity, and no code is published.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                try {
                    // Only a SendAuth response carries a code; any other successful response type
                    // finishes without publishing anything.
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        LogUtils2.debug("WXEntryActivity", "wx request ok");
                        // The auth code is handed on through WechatLiveData to the screen that asked for it, and
                        // this activity finishes right away.
                        WechatLiveData.getInstance().setValue(code);
                    }
                } catch (Exception e) {
                    // A failure while publishing is only printed, and the activity still finishes
                    // below.
                    e.printStackTrace();
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void wxLoginSuccess(WxUserInfo info) {
        // Success neither finishes the activity nor shows anything; it only changes the stored
        // preferences.
        SpUtils.putString("USER_WX_INFO", new Gson().toJson(info));
        SpUtils.remove("ACCESS_TOKEN");
    }

    private void wxLoginError() {
        // The toast is shown before closing, so the message stays on screen after the activity is
        // gone.
        Toast.makeText(this, R.string.tip_login_error, Toast.LENGTH_LONG).show();
        finish();
    }

    private void getUserInfo(String accessToken, String openid) {
        // This URL string is built but never used. The request goes through UserApi using the
        // same two values.
        String getUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
        // The access token and openid go to UserApi; success stores the result through
        // wxLoginSuccess, and failure shows the error and finishes through wxLoginError.
        UserApi.getInstance().getWxUserInfo(accessToken, openid, new ResultCallback2<WxUserInfo>() {
            @Override
            public void success(WxUserInfo wxUserInfo) {
                LogUtils2.debug("WXEntryActivity", "onResponse2: " + wxUserInfo);
                wxLoginSuccess(wxUserInfo);
            }

            @Override
            public void failed(String message) {
                LogUtils2.debug("WXEntryActivity", "getUserInfo error : " + message);
                wxLoginError();
            }
        });
    }

    private void updateUserInfo(UserInfo info, WxUserInfo wxUserInfo) {
        // A fresh UserInfo carries only the avatar URL, nickname and gender from WeChat, and both
        // callbacks are empty, so the update's outcome changes nothing here.
        UserInfo obj = new UserInfo();
        obj.setAvatarUrl(wxUserInfo.getHeadimgurl());
        obj.setNickName(wxUserInfo.getNickname());
        obj.setGender(wxUserInfo.getSex());
        UserApi.getInstance().updateUserInfo(obj, new ResultCallback2<String>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void failed(String message) {

            }
        });
    }


}
