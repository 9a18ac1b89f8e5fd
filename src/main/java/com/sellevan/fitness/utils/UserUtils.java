package com.sellevan.fitness.utils;

import android.content.Context;

import com.cynora.pbj.bean.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.QQUserInfo;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.manager.AccountManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.DeviceUtils;
import unnamed.SpUtils;
import unnamed.StringUtils;

/**
 * The older screens' account and input helpers. The signed-in user, the remembered account and
 * the first-start flag live in the app's preferences; the token is the one AccountManager keeps,
 * and the privacy consent the one the splash's prompt stores (SHOW_PRIVACY).
 */
public class UserUtils {
    private static final String FIRST_LAUNCH = "DC_FIRST_LAUNCH";
    private static final String USER = "DC_USER_INFO";
    private static final String ACCOUNT_PHONE = "DC_ACCOUNT_PHONE";
    private static final String ACCOUNT_PASSWORD = "DC_ACCOUNT_PASSWORD";
    private static final String QQ_INFO = "DC_QQ_INFO";
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A mainland mobile number, by the rule the newer screens use. */
    public static boolean isPhoneValid(String phone) {
        return StringUtils.isMobile(phone);
    }

    /** 8 to 16 letters and digits. */
    public static boolean isPasswordValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{8,16}");
    }

    public static AppConfig.LaunchState getLaunchState(Context context) {
        if (SpUtils.getValue(FIRST_LAUNCH) == null || SpUtils.getBoolean(FIRST_LAUNCH)) {
            return AppConfig.LaunchState.SHOW_GUIDE;
        }
        if (!isEmpty(AccountManager.getInstance(context).getToken()) && getUserInfo(context) != null) {
            return AppConfig.LaunchState.REG_OK;
        }
        return AppConfig.LaunchState.NEED_LOGIN;
    }

    public static void setFirstLaunch(Context context, boolean first) {
        SpUtils.put(FIRST_LAUNCH, first);
    }

    /** True until the privacy prompt has been accepted. */
    public static boolean shouldShowPrivacy(Context context) {
        return !SpUtils.getBoolean("SHOW_PRIVACY");
    }

    public static void saveToken(Context context, String token) {
        AccountManager.getInstance(context).setToken(token);
    }

    public static void saveUserInfo(Context context, UserInfo user) {
        SpUtils.put(USER, user == null ? null : GSON.toJson(user));
    }

    public static UserInfo getUserInfo(Context context) {
        String json = SpUtils.getString(USER);
        return isEmpty(json) ? null : GSON.fromJson(json, UserInfo.class);
    }

    /** The signed-in user's mobile number, or null. */
    public static String getPhone(Context context) {
        UserInfo user = getUserInfo(context);
        return user == null ? null : user.getMobile();
    }

    /** Remembers the account last used to sign in (the mobile and the password as sent). */
    public static void saveAccount(Context context, String phone, String password) {
        SpUtils.put(ACCOUNT_PHONE, phone);
        SpUtils.put(ACCOUNT_PASSWORD, password);
    }

    /** The device connected last (the one the newer screens remember too), or null. */
    public static DeviceInfo getLastDevice(Context context) {
        return DeviceUtils.loadLastDevice(context);
    }

    public static void saveQQUserInfo(Context context, QQUserInfo info) {
        SpUtils.put(QQ_INFO, info == null ? null : GSON.toJson(info));
    }

    public static QQUserInfo getQQUserInfo(Context context) {
        String json = SpUtils.getString(QQ_INFO);
        return isEmpty(json) ? null : GSON.fromJson(json, QQUserInfo.class);
    }

    /** The gender code (1 male, 2 female, 0 unknown) of QQ's gender text or of a label shown here. */
    public static int convertGender(Context context, String gender) {
        if ("男".equals(gender) || context.getString(R.string.dc_gender_male).equals(gender)) {
            return 1;
        }
        if ("女".equals(gender) || context.getString(R.string.dc_gender_female).equals(gender)) {
            return 2;
        }
        return 0;
    }

    public static String genderLabel(Context context, Integer gender) {
        if (gender != null && gender == 1) {
            return context.getString(R.string.dc_gender_male);
        }
        return gender != null && gender == 2 ? context.getString(R.string.dc_gender_female) : "";
    }

    /** The digits of a value such as "170cm". */
    public static String digitsOnly(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /** The avatar file as the multipart part named "file". */
    public static MultipartBody.Part toMultipartPart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** Whether text is null or only blanks. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
