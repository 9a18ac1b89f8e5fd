/*
 * Backs the account screens: phone change, QQ and WeChat binding, devices and firmware, messages,
 * lessons, settings, minor mode and passwords. Each method sends one request through UserApi,
 * AuthRepository, LessonApi, DeviceRepository, MessageRepository or UserRepository and reports the
 * outcome through its own MutableLiveData field, toasts, or both. Most wrap the request in
 * setSuccess(true) and setSuccess(false). State shared between calls is the userSettings value,
 * which toggleSetting reads and edits in place, and the messagePage and lessonPage counters, which
 * advance only on success. Many paths end in refreshUserStatus, which calls refreshUserInfo; local
 * edits to the user are written both to SpUtils and to UserInfoLiveData.
 */
package com.sellevan.fitness.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.bean.DcUpdateInfo;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.bean.LoginInfo;
import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.bean.QQUserInfo;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.bean.UserSettingData;
import com.sellevan.fitness.bean.UserSettingReqBean;

import unnamed.AuthRepository;
import unnamed.CacheStrategy;
import unnamed.ClickUtils;
import unnamed.DeviceRepository;
import unnamed.DeviceUtils;
import unnamed.LessonApi;
import unnamed.LogUtils2;
import unnamed.MessageRepository;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.UserApi;
import unnamed.UserInfoLiveData;
import unnamed.UserRepository;
import unnamed.WxAuthHolder;

public class MyViewModel extends BaseViewModel {
    /**
     * Written only by sendVerifyCode: true when the SMS request succeeds, false when it fails.
     */
    public MutableLiveData<Boolean> submitState = new MutableLiveData<>();
    public MutableLiveData<Boolean> bindResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> phoneChangeResult = new MutableLiveData<>();
    public MutableLiveData<MsgDataBean> messages = new MutableLiveData<>();
    public MutableLiveData<Boolean> messagesClearedResult = new MutableLiveData<>();
    public MutableLiveData<MsgDataBean.RecordsDTO> selectedMessage = new MutableLiveData<>();
    public MutableLiveData<LessonListBean> lessons = new MutableLiveData<>();
    /**
     * Set by logout (true on success, false on failure) and also set true by a successful
     * readAllMessages.
     */
    public MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();
    public MutableLiveData<BindDevicesBean> boundDevices = new MutableLiveData<>();
    public MutableLiveData<DcUpdateInfo> firmwareUpdate = new MutableLiveData<>();
    public MutableLiveData<BindDevicesBean.BindDeviceInfo> deviceLevel = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifyResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> resetResult = new MutableLiveData<>();
    /**
     * Holds the settings from the last loadUserSettings; toggleSetting refuses to run while it is
     * null and edits this same object on success.
     */
    public MutableLiveData<UserSettingData> userSettings = new MutableLiveData<>();
    public MutableLiveData<Boolean> unbindLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> minorModeResult = new MutableLiveData<>();
    /**
     * The last message page that loaded successfully; it starts at 0, so the first non-refresh
     * loadMessages asks for page 1.
     */
    public int messagePage;
    /**
     * Same rule as messagePage, used by loadLessons.
     */
    public int lessonPage;

    public void changePhone(String phone, String code) {
        // Only the code is checked locally (exactly 6 characters); the phone is passed to
        // modifyMobile as given.
        if (StringUtils.isEmpty(code) || 6 != code.length()) {
            ToastUtils.showLong(app.getString(R.string.code_format_error));
            return;
        }
        setSuccess(true);
        UserApi.getInstance().modifyMobile(phone, code, new ResultCallback2<LoginInfo>() {
            @Override
            public void success(LoginInfo data) {
                setSuccess(false);
                phoneChangeResult.setValue(true);
                ToastUtils.showLong(R.string.phone_change_success);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                phoneChangeResult.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void logout() {
        setSuccess(true);
        AuthRepository.getInstance().unregister(new ResultCallback<String>() {
            @Override
            public void success(String data) {
                setSuccess(false);
                logoutResult.setValue(true);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                logoutResult.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void updateUserInfo(UserInfo info) {
        // Whatever the outcome, the user info is fetched again, so the flag raised by a caller
        // such as bindQq is cleared in refreshUserInfo's callbacks.
        UserApi.getInstance().updateUserInfo(info, new ResultCallback2<String>() {
            @Override
            public void success(String data) {
                refreshUserStatus(MyViewModel.this);
            }

            @Override
            public void failed(String error) {
                refreshUserStatus(MyViewModel.this);
            }
        });
    }

    public void bindAccountWithCode(String phone, String code) {
        // Same 6-character rule as changePhone; a rejected code never raises setSuccess.
        if (StringUtils.isEmpty(code) || 6 != code.length()) {
            ToastUtils.showLong(app.getString(R.string.code_format_error));
            return;
        }
        setSuccess(true);
        AuthRepository.getInstance().verifySmsCode(code, phone, new ResultCallback<String>() {
            @Override
            public void success(String data) {
                setSuccess(false);
                bindResult.setValue(true);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                bindResult.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void bindQq(QQUserInfo info) {
        setSuccess(true);
        // Only the QQ id is sent; the avatar, nickname and gender in info are applied to the local
        // user after the server accepts the bind.
        UserApi.getInstance().bindQq(info.getQq(), new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                // userInfo may be null here; then the local copy is left alone and only the user
                // status is refreshed.
                UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
                if (userInfo == null) {
                    LogUtils2.d("bindQQ", "tencent bind qq success");
                    ToastUtils.showLong(R.string.bind_success);
                    refreshUserStatus(MyViewModel.this);
                    return;
                }
                boolean needUpdate = false;
                // The avatar and nickname only fill empty local fields; e.g. a QQ nickname "A"
                // over an existing local nickname "B" keeps "B" and leaves needUpdate as it was.
                if (!StringUtils.isEmpty(info.getFigureurl_qq()) && (userInfo == null || StringUtils.isEmpty(userInfo.getAvatarUrl()))) {
                    needUpdate = true;
                    userInfo.setAvatarUrl(info.getFigureurl_qq());
                }
                if (!StringUtils.isEmpty(info.getNickname()) && (userInfo == null || StringUtils.isEmpty(userInfo.getNickName()))) {
                    needUpdate = true;
                    userInfo.setNickName(info.getNickname());
                }
                // Unlike the two fields above, gender is overwritten whenever QQ supplies one,
                // after conversion through DeviceUtils.parseGender.
                if (!StringUtils.isEmpty(info.getGender())) {
                    needUpdate = true;
                    userInfo.setGender(DeviceUtils.parseGender(AppApplication.getInstance(), info.getGender()));
                }
                userInfo.setQq(info.getQq());
                // The edited user is saved to SpUtils and published through UserInfoLiveData
                // before any server update, so local state shows the bind at once.
                SpUtils.putUser(userInfo);
                UserInfoLiveData.getInstance().setUserInfo(userInfo);
                LogUtils2.d("bindQQ", "tencent bind qq success");
                ToastUtils.showLong(R.string.bind_success);
                // If a profile field changed, updateUserInfo pushes it to the server and then
                // refreshes; otherwise only the refresh runs. Either way setSuccess(false) comes
                // from refreshUserInfo's callbacks, because this success branch never calls it.
                if (needUpdate) {
                    updateUserInfo(userInfo);
                } else {
                    refreshUserStatus(MyViewModel.this);
                }
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void bindWeChat(String code) {
        setSuccess(true);
        UserApi.getInstance().bindWx(code, new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                setSuccess(false);
                LogUtils2.d("bindWX", "tencent bind wx success");
                ToastUtils.showLong(R.string.bind_success);
                refreshUserStatus(MyViewModel.this);
                WxAuthHolder.getInstance().setAuthInfo(null);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                WxAuthHolder.getInstance().setAuthInfo(null);
                // The failure toast puts the bind_message_wx text, then a full-width colon, before
                // the error.
                ToastUtils.showLong(app.getString(R.string.bind_message_wx) + "：" + error);
            }
        });
    }

    public void unbindDevice(String mac) {
        setSuccess(true);
        // On failure the error text, here named code, goes straight to the toast, and
        // unbindLiveData turns false.
        UserApi.getInstance().unbindDevice(mac, new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean result) {
                setSuccess(false);
                unbindLiveData.setValue(true);
            }

            @Override
            public void failed(String code) {
                setSuccess(false);
                ToastUtils.showLong(code);
                unbindLiveData.setValue(false);
            }
        });
    }

    public void setDeviceMode(String mac, int mode) {
        // Nothing sets the flag around this call; success is ignored, and a failure is only
        // toasted.
        DeviceRepository.getInstance().setDeviceLevel(mac, mode, new ResultCallback<String>() {
            @Override
            public void success(String data) {
            }

            @Override
            public void failed(String error) {
                ToastUtils.showLong(error);
            }
        });
    }

    public void loadLastDeviceLevel(String deviceId) {
        setSuccess(true);
        LessonApi.getInstance().getBindDeviceLevel(deviceId, new ResultCallback<BindDevicesBean.BindDeviceInfo>() {
            @Override
            public void success(BindDevicesBean.BindDeviceInfo data) {
                deviceLevel.setValue(data);
                setSuccess(false);

                LogUtils2.d("---------->", "获取用户上一次使用该设备的档位:" + data.getLevel());
            }

            @Override
            public void failed(String error) {
                // On failure a new BindDeviceInfo with level 0 is published, so observers always
                // receive a value and get level 0 when the load fails.
                BindDevicesBean.BindDeviceInfo levelInfo = new BindDevicesBean.BindDeviceInfo();
                ToastUtils.showLong(R.string.req_load_exception);
                levelInfo.setLevel(0);
                deviceLevel.setValue(levelInfo);
                setSuccess(false);

                LogUtils2.d("---------->", "获取用户上一次使用该设备的档位：" + error);
            }
        });
    }

    public void loadLessons(CacheStrategy strategy, boolean refresh) {
        // refresh restarts at page 1; otherwise the request is for the page after lessonPage.
        // lessonPage advances only on success, so with lessonPage 2 a failed load of page 3 leaves
        // it at 2 and the next call asks for page 3 again.
        final int page = (refresh ? 1 : (lessonPage + 1));
        LessonApi.getInstance().getActions(strategy, page, new ResultCallback<LessonListBean>() {
            @Override
            public void success(LessonListBean data) {
                lessons.setValue(data);
                lessonPage = page;
            }

            @Override
            public void failed(String error) {
                // Failure publishes null in place of the previous list value.
                lessons.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void checkDeviceUpdate(Integer devType, String ver, Integer verCode, String mcuVer) {
        setSuccess(true);
        UserApi.getInstance().checkFirmwareUpdate(devType, ver, verCode, mcuVer, new ResultCallback2<DcUpdateInfo>() {
            @Override
            public void success(DcUpdateInfo data) {
                // The verCode the caller passed in is stamped onto the returned update info before
                // it is published, so observers receive it together with the server's data.
                data.setVerCode(verCode);
                firmwareUpdate.setValue(data);
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                firmwareUpdate.setValue(null);
                ToastUtils.showLong(error);
                setSuccess(false);
            }
        });
    }

    public void loadBoundDevices() {
        setSuccess(true);
        UserApi.getInstance().getBindDevices(new ResultCallback2<BindDevicesBean>() {
            @Override
            public void success(BindDevicesBean data) {
                boundDevices.setValue(data);
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                // On failure null replaces any previously published device list.
                boundDevices.setValue(null);
                ToastUtils.showLong(error);
                setSuccess(false);
            }
        });
    }

    public void loadMessages(boolean refresh, CacheStrategy strategy) {
        // Paging works as in loadLessons, with messagePage as the counter.
        final int page = (refresh ? 1 : (messagePage + 1));
        MessageRepository.getInstance().loadMessages(strategy, page, new ResultCallback<MsgDataBean>() {
            @Override
            public void success(MsgDataBean data) {
                messages.setValue(data);
                messagePage = page;
            }

            @Override
            public void failed(String error) {
                messages.setValue(null);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loadUserSettings() {
        setSuccess(true);
        UserApi.getInstance().getUserSetting(new ResultCallback2<UserSettingData>() {
            @Override
            public void success(UserSettingData data) {
                userSettings.setValue(data);
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                userSettings.setValue(null);
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void markMessageRead(final MsgDataBean.RecordsDTO record) {
        setSuccess(true);
        // On success the record passed in, not the server's reply, is published; on failure
        // selectedMessage becomes null.
        MessageRepository.getInstance().markMessageRead(record.getId(), new ResultCallback<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                selectedMessage.setValue(record);
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                selectedMessage.setValue(null);
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void clearMessages() {
        setSuccess(true);
        MessageRepository.getInstance().clearMessages(new ResultCallback<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                setSuccess(false);
                messagesClearedResult.setValue(true);
                ToastUtils.showLong(R.string.msg_cleared);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
                messagesClearedResult.setValue(false);
            }
        });
    }

    /**
     * Reloads page 1 from the network in either outcome, so the list reflects whatever the server
     * now holds; on success logoutResult turns true, which the message list reads to clear the
     * unread count.
     */
    public void readAllMessages() {
        MessageRepository.getInstance().readAllMessages(new ResultCallback<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                logoutResult.setValue(true);
                loadMessages(true, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            }

            @Override
            public void failed(String error) {
                ToastUtils.showLong(error);
                loadMessages(true, CacheStrategy.NETWORK_SUCCESS_WRITE_CACHE);
            }
        });
    }

    public void uploadDeviceData(String deviceSn, int secs) {
        // Both outcomes are ignored; no flag or LiveData changes.
        DeviceRepository.getInstance().uploadDeviceData(deviceSn, secs, new ResultCallback<String>() {
            @Override
            public void success(String data) {
            }

            @Override
            public void failed(String error) {
            }
        });
    }

    /** settingType 0 toggles the exercise reminder, 1 toggles system messages. */
    public void toggleSetting(int settingType) {
        // Without loaded settings there is no id to send, so the toggle is refused; this check
        // runs before the fast-click check.
        if (null == userSettings.getValue()) {
            ToastUtils.showLong(R.string.setting_action_failue);
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        setSuccess(true);

        UserSettingReqBean reqBean = new UserSettingReqBean();
        reqBean.setId(userSettings.getValue().getId());
        int valueNew = 0;
        // A settingType other than 0 or 1 still sends a request, carrying only the id with
        // valueNew left at 0, and the success branch then changes no field.
        switch (settingType) {
            case 0:
                // Flips the flag: 0 becomes 1, and any other value, e.g. 1, becomes 0.
                valueNew = (0 == userSettings.getValue().getExecRemind()) ? 1 : 0;
                reqBean.setExecRemind(valueNew);
                break;

            case 1:
                valueNew = (0 == userSettings.getValue().getSysMsg()) ? 1 : 0;
                reqBean.setSysMsg(valueNew);
                break;
        }
        // valueNew is reassigned above, so the anonymous callback captures this final copy of it.
        final int finalValue = valueNew;
        UserApi.getInstance().saveUserSetting(reqBean, new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                // Reads the current settings object again, changes the one toggled field and sets
                // it back, so observers are notified with the new value.
                UserSettingData newSettings = userSettings.getValue();
                switch (settingType) {
                    case 0:
                        newSettings.setExecRemind(finalValue);
                        break;

                    case 1:
                        newSettings.setSysMsg(finalValue);
                        break;
                }
                userSettings.setValue(newSettings);
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                ToastUtils.showLong(error);
                setSuccess(false);
            }
        });
    }

    /**
     * Minor mode goes on with a new minor-mode password and off only with the password set before;
     * the server checks it.
     */
    public void saveMinorMode(boolean on, String password) {
        setSuccess(true);
        UserSettingReqBean reqBean = new UserSettingReqBean();
        // The request holds only childMode (1 for on, 0 for off) and the password; unlike
        // toggleSetting, no settings id is set.
        reqBean.setChildMode(on ? 1 : 0);
        reqBean.setPassword(password);
        UserApi.getInstance().saveUserSetting(reqBean, new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                setSuccess(false);
                minorModeResult.setValue(true);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
                minorModeResult.setValue(false);
            }
        });
    }

    /**
     * Both callbacks end with setSuccess(false), which is how paths that only call
     * refreshUserStatus, such as bindQq's success, clear the flag; the fetched UserInfo is not
     * stored here.
     */
    public final void refreshUserInfo() {
        UserApi.getInstance().getUserInfo(new ResultCallback2<UserInfo>() {
            @Override
            public void success(UserInfo data) {
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * The same local phone check as on the login screen, but the outcome goes to submitState.
     */
    public void sendVerifyCode(String phone) {
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showLong(app.getString(R.string.phone_format_error));
            return;
        }
        AuthRepository.getInstance().requestSmsCode(phone, new ResultCallback<String>() {
            @Override
            public void success(String data) {
                submitState.setValue(true);
                ToastUtils.showLong(app.getString(R.string.msg_vcode_sent));
            }

            @Override
            public void failed(String error) {
                submitState.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void changePassword(String oldPwd, String newPwd) {
        setSuccess(true);
        // Neither password is checked locally; both are sent to resetPassword as given.
        UserApi.getInstance().resetPassword(oldPwd, newPwd, new ResultCallback2<String>() {
            @Override
            public void success(String data) {
                setSuccess(false);
                ToastUtils.showLong(R.string.pwd_change_success);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void verifyPhoneCode(String code) {
        setSuccess(true);
        UserRepository.getInstance().verifyPhoneCode(code, new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                setSuccess(false);
                ToastUtils.showLong(R.string.unbind_success);
                verifyResult.setValue(true);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
                verifyResult.setValue(false);
            }
        });
    }

    public void unbindQq(final UserInfo info) {
        setSuccess(true);
        UserApi.getInstance().unbindQq(new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                setSuccess(false);
                LogUtils2.d("unbindQQ", "unBindQQ success");
                ToastUtils.showLong(R.string.unbind_success);
                // Clears the stored QQ info string, sets qq to null on the passed user, then
                // publishes it and persists it before refreshing from the server.
                SpUtils.putString("USER_QQ_INFO", "");
                info.setQq(null);
                UserInfoLiveData.getInstance().setUserInfo(info);
                SpUtils.putUser(info);
                refreshUserStatus(MyViewModel.this);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(R.string.bind_message_wx);
            }
        });
    }

    public void unbindWeChat() {
        setSuccess(true);
        // The user is read once when the call starts; on success that same object is edited and
        // republished, even if UserInfoLiveData has changed since.
        final UserInfo info = UserInfoLiveData.getInstance().getValue();
        UserApi.getInstance().unbindWx(new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                setSuccess(false);
                LogUtils2.d("unbindWX", "unbindWX success");
                ToastUtils.showLong(R.string.unbind_success);
                SpUtils.putString("USER_WX_INFO", "");
                info.setWx(null);
                UserInfoLiveData.getInstance().setUserInfo(info);
                SpUtils.putUser(info);
                refreshUserStatus(MyViewModel.this);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(R.string.bind_message_wx);
            }
        });
    }

    public void resetPassword(String pwd) {
        // Activation codes shorter than 5 characters, or empty, are rejected without a request.
        if (StringUtils.isEmpty(pwd) || 5 > pwd.length()) {
            ToastUtils.showLong(R.string.pwd_unqualified);
            return;
        }
        setSuccess(true);
        UserApi.getInstance().unlockCourse(pwd, new ResultCallback2<StringDataBean>() {
            @Override
            public void success(StringDataBean data) {
                setSuccess(false);
                ToastUtils.showLong(R.string.reset_success);
                resetResult.setValue(true);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
                resetResult.setValue(false);
            }
        });
    }

    /**
     * Callers pass MyViewModel.this from inside the anonymous callbacks; it calls refreshUserInfo
     * on the given instance.
     */
    public static void refreshUserStatus(MyViewModel vm) {
        vm.refreshUserInfo();
    }
}
