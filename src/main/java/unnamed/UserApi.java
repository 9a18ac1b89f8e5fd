/*
 * Sends the app's user and account requests and reports each outcome through a ResultCallback2.
 * Every method builds a request through HttpClient, parses the reply into a bean or String, moves
 * delivery onto RxSchedulers.main() and subscribes. Most methods check that the callback is
 * non-null before calling it. Some methods also write shared state on the way: UserInfoLiveData,
 * values stored through SpUtils, and UserProfileCache. Several error handlers treat a specific
 * ApiException code, or one exact error message, as a success. A single instance is created on the
 * first getInstance call and then reused.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.bean.DcUpdateInfo;
import com.sellevan.fitness.bean.LoginInfo;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.bean.UserDietBean;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.bean.UserProfileBean;
import com.sellevan.fitness.bean.UserSettingData;
import com.sellevan.fitness.bean.UserSettingReqBean;
import com.sellevan.fitness.bean.WxUserInfo;

import java.math.BigDecimal;

/**
 * 用户接口
 */
public class UserApi {
    /**
     * Stays null until getInstance first runs; after that it holds the one shared instance.
     */
    public static UserApi instance;

    public static UserApi getInstance() {
        if (null == instance) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * Both branches post target, achievement and howFast to the same path and handle the reply in
     * the same way. They differ only in whether the id field is sent.
     */
    public void saveUserProfile(int id, int target, int achievement, int howFast, ResultCallback2<UserProfileBean> resultCallback2) {
        ApiRequest req;
        // Only a positive id is sent. For example, id 5 adds "id"=5 to the request, while id 0 or
        // -1 leaves the field out entirely.
        if (id > 0) {
            req = HttpClient.post("api/userprofile");
            req.add("id", id);
            req.add("target", target);
            req.add("achievement", achievement);
            req.add("howFast", howFast);
            req.parse(UserProfileBean.class).observeOn(RxSchedulers.main()).subscribe(userProfileBean -> {
                if (null != resultCallback2) {
                    resultCallback2.success(userProfileBean);
                }
            }, throwable -> {
                if (null != resultCallback2) {
                    // The error message is compared exactly with the app's localized
                    // user-state-lost string. On a match, the caller receives an empty
                    // UserProfileBean as a success instead of a failure, so editing that string
                    // resource changes which errors are converted.
                    if (StringUtils.areEqual(throwable.getMessage(), AppApplication.getInstance().getString(R.string.app_user_state_lost))) {
                        resultCallback2.success(new UserProfileBean());
                    } else {
                        resultCallback2.failed(throwable.getMessage());
                    }
                }
            });
        } else {
            req = HttpClient.post("api/userprofile");
            req.add("target", target);
            req.add("achievement", achievement);
            req.add("howFast", howFast);
            req.parse(UserProfileBean.class).observeOn(RxSchedulers.main()).subscribe(userProfileBean -> {
                if (null != resultCallback2) {
                    resultCallback2.success(userProfileBean);
                }
            }, throwable -> {
                if (null != resultCallback2) {
                    if (StringUtils.areEqual(throwable.getMessage(), AppApplication.getInstance().getString(R.string.app_user_state_lost))) {
                        resultCallback2.success(new UserProfileBean());
                    } else {
                        resultCallback2.failed(throwable.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 保存用户设置
     *
     * @param userSettingReqBean
     * @param resultCallback2
     */
    public void saveUserSetting(UserSettingReqBean userSettingReqBean, ResultCallback2<StringDataBean> resultCallback2) {
        // Uses PUT with a JSON body, handing the whole request bean to addAll instead of adding
        // fields one by one.
        ApiPostRequest req = HttpClient.putJson("api/user/setting");
        req.addAll(userSettingReqBean);
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 重置密码
     *
     * @param mobile
     * @param password
     * @param resultCallback2
     */
    public void resetPassword(String mobile, String password, ResultCallback2<String> resultCallback2) {
        // The password is checked locally before any network call. A non-empty result is treated
        // as the error text: it is passed to failed and no request is sent. This path calls failed
        // without a null check, so callers must pass a callback here.
        String passWordCheckResult = CryptoUtils.checkPassword(password);
        if (!StringUtils.isEmpty(passWordCheckResult)) {
            resultCallback2.failed(passWordCheckResult);
            return;
        }
        ApiRequest req = HttpClient.post("api/auth/reset/password");
        req.add("agentType", 0);
        // Along with the mobile number, the request carries the device uuid, the push client id
        // stored under USER_GETUI_CID and agentType 0.
        req.add("uuid", DeviceUtils2.getUuid());
        req.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        req.add("mobile", mobile);
        // Only the encrypted form of the password is sent, produced by Encryptor with the "utf-8"
        // argument.
        req.add("password", Encryptor.encrypt(password, "utf-8"));
        req.parse(String.class).observeOn(RxSchedulers.main()).subscribe(resultStr -> {
            // Clears the stored login flag before the callback runs, so the callback already sees
            // the logged-out state.
            SpUtils.setLoginState(false);
            if (null != resultCallback2) {
                resultCallback2.success(resultStr);
            }
        }, throwable -> {
            // An ApiException whose code parses to 200 is handled like a normal success: the login
            // flag is cleared and the callback receives "". getCode must return a numeric string,
            // otherwise parseInt throws inside this handler.
            if (throwable instanceof ApiException
                    && 200 == Integer.parseInt(((ApiException) throwable).getCode())) {
                SpUtils.setLoginState(false);
                resultCallback2.success("");
            } else if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 解绑设备
     *
     * @param deviceCode
     * @param resultCallback2
     */
    public void unbindDevice(String deviceCode, ResultCallback2<StringDataBean> resultCallback2) {
        // deviceCode is appended directly as the last path segment, and the request has no body
        // fields. For example, "D7" posts to api/devices/unbind/D7.
        ApiRequest req = HttpClient.post("api/devices/unbind/" + deviceCode);
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 注册激活解锁小腿类课程
     *
     * @param activeCode activeCode
     * @param resultCallback2
     */
    public void unlockCourse(String activeCode, ResultCallback2<StringDataBean> resultCallback2) {
        // Uses PUT and places the code into the path template. For example, activeCode "A1" gives
        // api/courses/A1/unlockLeadCalf.
        HttpClient.put("api/courses/{activeCode}/unlockLeadCalf".replace("{activeCode}", activeCode))
                .parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 检测设备固件更新
     *
     * @param deviceType      设备类型
     * @param deviceMode      设备型号
     * @param verCode         版本代码
     * @param mac             设备MAC地址
     * @param resultCallback2 回调接口
     */
    public void checkFirmwareUpdate(Integer deviceType, String deviceMode, Integer verCode, String mac, ResultCallback2<DcUpdateInfo> resultCallback2) {
        // Sends the four device values as parameters of a GET request and parses the reply into a
        // DcUpdateInfo.
        HttpClient.get("api/common/update/firmware").add("deviceType", deviceType)
                .add("deviceMode", deviceMode)
                .add("verCode", verCode)
                .add("mac", mac)
                .parse(DcUpdateInfo.class).observeOn(RxSchedulers.main())
                .subscribe(dcUpdateInfo -> {
                    if (null != resultCallback2) {
                        resultCallback2.success(dcUpdateInfo);
                    }
                }, throwable -> {
                    if (null != resultCallback2) {
                        resultCallback2.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 用户营养设置卡路里等
     *
     * @param sex
     * @param height
     * @param weight
     * @param sportsTime
     * @param sportsNumber
     * @param target
     */
    public void calculateDiet(int sex, int height, int weight, double sportsTime, int sportsNumber, double target, ResultCallback2<UserDietBean> resultCallback2) {
        // Builds the diet request from the arguments, so the values travel as one JSON bean
        // instead of separate fields.
        UserDietBean userDietBean = new UserDietBean();
        userDietBean.setGender(sex);
        userDietBean.setHeight(height);
        userDietBean.setWeight(weight);
        // BigDecimal.valueOf uses the double's string form, so 1.5 is sent as exactly 1.5 and not
        // as the long binary expansion of the double.
        userDietBean.setExecTime(BigDecimal.valueOf(sportsTime));
        userDietBean.setExecFreq(sportsNumber);
        userDietBean.setLoseWeight(BigDecimal.valueOf(target));
        // The id is attached only when the profile cache holds a value with a non-null id;
        // otherwise the bean goes out without one.
        if (null != UserProfileCache.getInstance().getValue() && null != UserProfileCache.getInstance().getValue().getId()) {
            userDietBean.setId(UserProfileCache.getInstance().getValue().getId());
        }
        ApiPostRequest apiPostRequest = HttpClient.postJson("api/userprofile/diet/calc");
        apiPostRequest.addAll(userDietBean);
        apiPostRequest.parse(UserDietBean.class)
                .observeOn(RxSchedulers.main())
                .subscribe(userDietBean1 -> {
                    // The server's computed result replaces the cached profile before the callback
                    // runs.
                    UserProfileCache.getInstance().update(userDietBean1);
                    if (null != resultCallback2) {
                        resultCallback2.success(userDietBean1);
                    }
                }, throwable -> {
                    // A failed calculation clears the cache by updating it with null, so no
                    // earlier diet value remains cached afterwards.
                    UserProfileCache.getInstance().update(null);
                    if (null != resultCallback2) {
                        resultCallback2.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取绑定列表
     *
     * @param resultCallback2
     */
    public void getBindDevices(ResultCallback2<BindDevicesBean> resultCallback2) {
        GetRequest req = HttpClient.get("api/devices");
        req.parse(BindDevicesBean.class).observeOn(RxSchedulers.main()).subscribe(bindDevicesBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(bindDevicesBean);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * On success, the user is stored in UserInfoLiveData and through SpUtils before the callback
     * runs. The callback may be null, as modifyMobile passes null only to refresh the stored user.
     */
    public void getUserInfo(ResultCallback2<UserInfo> resultCallback2) {
        GetRequest apiRequest = HttpClient.get("api/users/info");
        apiRequest.parse(UserInfo.class)
                .observeOn(RxSchedulers.main())
                .subscribe(userInfo -> {
                    UserInfoLiveData.getInstance().setUserInfo(userInfo);
                    SpUtils.saveUserInfo(userInfo);
                    if (null != resultCallback2) {
                        resultCallback2.success(userInfo);
                    }
                }, throwable -> {
                    if (null != resultCallback2) {
                        resultCallback2.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取营养设置
     *
     * @param resultCallback2
     */
    public void getUserDiet(CacheStrategy cacheStrategy, ResultCallback2<UserDietBean> resultCallback2) {
        GetRequest req = HttpClient.get("api/userprofile/diet");
        // The cache key ends with the stored USER_ID, so each user has a separate entry. For
        // example, user 42 maps to "api/userprofile/diet42".
        req.setCacheKey("api/userprofile/diet" + SpUtils.getValue("USER_ID"));
        // 7 × 24 × 3600 × 1000 = 604,800,000 ms, which is one week. The final 1000L makes the last
        // multiplication use long arithmetic.
        req.setCacheValidTime(7 * 24 * 3600 * 1000L);
        req.setCacheStrategy(cacheStrategy);
        req.parse(UserDietBean.class).observeOn(RxSchedulers.main()).subscribe(userDietBean -> {
            // Each delivered value, whether served from the cache or from the network, replaces
            // the profile cache's contents.
            UserProfileCache.getInstance().update(userDietBean);
            if (null != resultCallback2) {
                resultCallback2.success(userDietBean);
            }
        }, throwable -> {
            // With ONLY_CACHE, any error is ignored entirely and the callback is never told about
            // it.
            if (CacheStrategy.ONLY_CACHE == cacheStrategy) {
                return;
            }
            if (throwable instanceof ApiException
                    && 90002 == Integer.parseInt(((ApiException) throwable).getCode())) {
                // 错误码 90002 时清空缓存，不回调失败
                UserProfileCache.getInstance().update(null);
            } else if (null != resultCallback2) {
                // Any other error, whether it is an ApiException or not, reaches the callback only
                // when the callback is non-null.
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 用户修改手机号
     *
     * @param mobile
     * @param code
     * @param resultCallback2
     */
    public void modifyMobile(String mobile, String code, ResultCallback2<LoginInfo> resultCallback2) {
        // Sends the new mobile number and its code, together with the same device uuid, push
        // client id and agentType 0 fields used by resetPassword.
        ApiRequest req = HttpClient.post("/api/v2/users/modify/mobile/code");
        req.add("agentType", 0);
        req.add("uuid", DeviceUtils2.getUuid());
        req.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        req.add("mobile", mobile);
        req.add("code", code);
        req.parse(LoginInfo.class).observeOn(RxSchedulers.main()).subscribe(loginInfo -> {
            // When a LoginInfo arrives, a non-empty token overwrites the stored ACCESS_TOKEN. The
            // returned user is then pushed to UserInfoLiveData and SpUtils, and the callback still
            // runs even when loginInfo is null.
            if (null != loginInfo) {
                if (!StringUtils.isEmpty(loginInfo.getToken())) {
                    SpUtils.putString("ACCESS_TOKEN", loginInfo.getToken());
                }
                UserInfoLiveData.getInstance().setUserInfo(loginInfo.getUser());
                SpUtils.saveUserInfo(loginInfo.getUser());
            }
            if (null != resultCallback2) {
                resultCallback2.success(loginInfo);
            }
        }, throwable -> {
            // An ApiException with code 200 starts a separate getUserInfo refresh and reports
            // success with null. Callers must therefore accept a null LoginInfo on success.
            if (throwable instanceof ApiException
                    && 200 == Integer.parseInt(((ApiException) throwable).getCode())) {
                getUserInfo(null);
                resultCallback2.success(null);
            } else if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 获取用户简介
     *
     * @param resultCallback2
     */
    public void getUserProfile(ResultCallback2<UserProfileBean> resultCallback2) {
        // Applies the same user-state-lost rule as saveUserProfile: a matching message becomes an
        // empty UserProfileBean reported as a success.
        GetRequest req = HttpClient.get("api/userprofile");
        req.parse(UserProfileBean.class).observeOn(RxSchedulers.main()).subscribe(userProfileBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(userProfileBean);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                if (StringUtils.areEqual(throwable.getMessage(), AppApplication.getInstance().getString(R.string.app_user_state_lost))) {
                    resultCallback2.success(new UserProfileBean());
                } else {
                    resultCallback2.failed(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 更新用户信息(含上传文件)
     *
     * @param context
     * @param user
     * @param fileUri
     * @param resultCallback2
     */
    public void updateUserInfoWithAvatar(Context context, UserInfo user, Uri fileUri, ResultCallback2<String> resultCallback2) {
        // Sends every profile field of the user as a multipart part, plus a "file" part read from
        // fileUri through the given context.
        MultipartRequest req = HttpClient.postMultipart("api/users");
        req.add("nickName", user.getNickName());
        req.add("gender", user.getGender());
        // Birthday is sent as a date only, for example 1990-05-17; a user without one sends "".
        req.add("birthday", DateUtils.formatDate(user.getBirthday()));
        req.add("country", user.getCountry());
        req.add("province", user.getProvince());
        req.add("city", user.getCity());
        req.add("district", user.getDistrict());
        req.add("address", user.getAddress());
        req.add("profile", user.getProfile());
        req.add("avatarUrl", user.getAvatarUrl());
        req.add("height", user.getHeight());
        req.add("weight", user.getWeight());
        req.add("waist", user.getWaist());
        req.addFile(context, "file", fileUri);
        req.parse(String.class).observeOn(RxSchedulers.main()).subscribe(resultStr -> {
            if (null != resultCallback2) {
                resultCallback2.success(resultStr);
            }
        }, throwable -> {
            // An ApiException with code 10000 counts as success and the callback receives "". This
            // branch calls the callback without a null check.
            if (throwable instanceof ApiException
                    && 10000 == Integer.parseInt(((ApiException) throwable).getCode())) {
                resultCallback2.success("");
            } else if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 获取用户设置
     *
     * @param resultCallback2
     */
    public void getUserSetting(ResultCallback2<UserSettingData> resultCallback2) {
        GetRequest req = HttpClient.get("api/user/setting");
        req.parse(UserSettingData.class).observeOn(RxSchedulers.main()).subscribe(userSettingData -> {
            if (null != resultCallback2) {
                resultCallback2.success(userSettingData);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 更新用户信息（不带文件）
     *
     * @param user
     * @param resultCallback2
     */
    public void updateUserInfo(UserInfo user, ResultCallback2<String> resultCallback2) {
        // Sends the same profile fields in the same order as updateUserInfoWithAvatar, but with no
        // file part.
        MultipartRequest req = HttpClient.postMultipart("api/users");
        req.add("nickName", user.getNickName());
        req.add("gender", user.getGender());
        req.add("birthday", DateUtils.formatDate(user.getBirthday()));
        req.add("country", user.getCountry());
        req.add("province", user.getProvince());
        req.add("city", user.getCity());
        req.add("district", user.getDistrict());
        req.add("address", user.getAddress());
        req.add("profile", user.getProfile());
        req.add("avatarUrl", user.getAvatarUrl());
        req.add("height", user.getHeight());
        req.add("weight", user.getWeight());
        req.add("waist", user.getWaist());
        req.parse(String.class).observeOn(RxSchedulers.main()).subscribe(resultStr -> {
            if (null != resultCallback2) {
                resultCallback2.success(resultStr);
            }
        }, throwable -> {
            // Applies the same rule as the avatar variant: ApiException code 10000 becomes a
            // success with "".
            if (throwable instanceof ApiException
                    && 10000 == Integer.parseInt(((ApiException) throwable).getCode())) {
                resultCallback2.success("");
            } else if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 用户绑定QQ
     *
     * @param accessToken
     * @param resultCallback2
     */
    public void bindQq(String accessToken, ResultCallback2<StringDataBean> resultCallback2) {
        // The access token is the last path segment of the request. An ApiException with code 200
        // is reported as a success carrying an empty StringDataBean.
        MultipartRequest req = HttpClient.postMultipart("api/users/qq/" + accessToken);
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (throwable instanceof ApiException
                    && 200 == Integer.parseInt(((ApiException) throwable).getCode())) {
                resultCallback2.success(new StringDataBean());
            } else if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 用户解绑QQ
     *
     * @param resultCallback2
     */
    public void unbindQq(ResultCallback2<StringDataBean> resultCallback2) {
        // The unbind request carries no fields. An ApiException with code 200 is again reported as
        // a success with an empty bean.
        MultipartRequest req = HttpClient.postMultipart("api/users/close/qq");
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (throwable instanceof ApiException
                    && 200 == Integer.parseInt(((ApiException) throwable).getCode())) {
                resultCallback2.success(new StringDataBean());
            } else if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 用户绑定微信
     *
     * @param accessToken
     * @param resultCallback2
     */
    public void bindWx(String accessToken, ResultCallback2<StringDataBean> resultCallback2) {
        // Unlike the other bind and unbind calls, this one sends every error to failed; no error
        // code is treated as a success.
        MultipartRequest req = HttpClient.postMultipart("api/users/wx/" + accessToken);
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 用户解绑微信
     *
     * @param resultCallback2
     */
    public void unbindWx(ResultCallback2<StringDataBean> resultCallback2) {
        // Applies the same code-200-as-success rule as unbindQq.
        MultipartRequest req = HttpClient.postMultipart("api/users/close/wx");
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main()).subscribe(stringDataBean -> {
            if (null != resultCallback2) {
                resultCallback2.success(stringDataBean);
            }
        }, throwable -> {
            if (throwable instanceof ApiException
                    && 200 == Integer.parseInt(((ApiException) throwable).getCode())) {
                resultCallback2.success(new StringDataBean());
            } else if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }

    /**
     * 获取微信用户信息
     *
     * @param accessToken
     * @param appId
     * @param resultCallback2
     */
    public void getWxUserInfo(String accessToken, String appId, ResultCallback2<WxUserInfo> resultCallback2) {
        // Uses an absolute URL to an outside service instead of an api/ path. accessToken and
        // appId are concatenated into its query string, with appId sent as the openid parameter.
        GetRequest req = HttpClient.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + appId);
        req.parse(WxUserInfo.class).observeOn(RxSchedulers.main()).subscribe(wxUserInfo -> {
            if (null != resultCallback2) {
                resultCallback2.success(wxUserInfo);
            }
        }, throwable -> {
            if (null != resultCallback2) {
                resultCallback2.failed(throwable.getMessage());
            }
        });
    }
}
