package com.sellevan.fitness.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynora.pbj.bean.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.QQUserInfo;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.listener.ReloadCallback;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.views.EmptyView;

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
    /**
     * These keys name the stored values. Renaming one loses what earlier runs saved under it.
     */
    private static final String FIRST_LAUNCH = "DC_FIRST_LAUNCH";
    private static final String USER = "DC_USER_INFO";
    private static final String ACCOUNT_PHONE = "DC_ACCOUNT_PHONE";
    private static final String ACCOUNT_PASSWORD = "DC_ACCOUNT_PASSWORD";
    private static final String QQ_INFO = "DC_QQ_INFO";
    /**
     * Dates in the stored JSON keep only the day, so any time of day is lost on the way through.
     * Values saved with this Gson must be read back with it.
     */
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
        // matches() must cover the whole text, so 7 characters, 17 characters, or any symbol or
        // space fails.
        return password != null && password.matches("[A-Za-z0-9]{8,16}");
    }

    public static AppConfig.LaunchState getLaunchState(Context context) {
        // A flag that was never stored counts as a first start, so a fresh install shows the guide
        // before any login check.
        if (SpUtils.getValue(FIRST_LAUNCH) == null || SpUtils.getBoolean(FIRST_LAUNCH)) {
            return AppConfig.LaunchState.SHOW_GUIDE;
        }
        // Being signed in needs both a token and a stored user. Either one alone leads to login.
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
        // The key is the one the splash's prompt writes. Renaming it here alone would bring the
        // prompt back.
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
        // A null or blank stored value reads as no user.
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

    /** Remembers the device connected last (null forgets it). */
    public static void saveDeviceInfo(Context context, DeviceInfo device) {
        DeviceUtils.saveLastDevice(context, device);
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
        // This matches either QQ's text or the label in the current language. Null or any other
        // text falls through to 0.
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
        // Any code other than 1 or 2, null included, gives an empty label.
        return gender != null && gender == 2 ? context.getString(R.string.dc_gender_female) : "";
    }

    /** The digits of a value such as "170cm". */
    public static String digitsOnly(String text) {
        // Every non-digit goes, the decimal point too: "1.75m" gives "175".
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /** The avatar file as the multipart part named "file". */
    public static MultipartBody.Part toMultipartPart(File file) {
        // The file must not be null. The part's filename is the file's own name.
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** Puts the empty view, with the hint, in the parent of a list that has nothing to show; a tap on it reloads. */
    public static void showEmptyView(Context activity, ViewParent parent, String hint, ReloadCallback callback) {
        // An existing empty view is reused, so repeated calls update one view instead of stacking
        // new ones.
        EmptyView empty = emptyView(activity, parent);
        empty.setHint(hint);
        empty.setReloadCallback(callback);
    }

    /** The same with an icon and a hint, the icon sized by the two dimensions. */
    public static void showEmptyView(Context activity, ViewParent parent, int icon, int hint, int widthDimenId,
                                     int heightDimenId, ReloadCallback callback) {
        emptyView(activity, parent).setIconAndHint(icon, hint, widthDimenId, heightDimenId, callback);
    }

    public static void hideEmptyView(Context activity, ViewParent parent) {
        // The parent must be a ViewGroup. Nothing happens when no empty view is there.
        View empty = ((ViewGroup) parent).findViewById(R.id.empty_view);
        if (empty != null) {
            ((ViewGroup) parent).removeView(empty);
        }
    }

    private static EmptyView emptyView(Context activity, ViewParent parent) {
        ViewGroup group = (ViewGroup) parent;
        // The view is found by R.id.empty_view, the id that later calls and hideEmptyView look
        // for.
        EmptyView empty = group.findViewById(R.id.empty_view);
        if (empty == null) {
            empty = new EmptyView(activity);
            empty.setId(R.id.empty_view);
            // It is added last and fills the whole parent.
            group.addView(empty, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return empty;
    }

    /** A user's avatar, round, or the default head without one. */
    public static void showAvatar(Context context, String avatarUrl, ImageView view) {
        Glide.with(context).load(avatarUrl).placeholder(R.mipmap.header_icon_default).error(R.mipmap.header_icon_default)
                .circleCrop().into(view);
    }

    public static void showNickName(Context context, String nickName, TextView view) {
        view.setText(nickName);
    }

    /** The signed-in user's avatar. */
    public static void showUserAvatar(Context context, ImageView view) {
        UserInfo user = getUserInfo(context);
        showAvatar(context, user == null ? null : user.getAvatarUrl(), view);
    }

    public static void showUserNickName(Context context, TextView view) {
        UserInfo user = getUserInfo(context);
        showNickName(context, user == null ? null : user.getNickName(), view);
    }

    /** A course's level as text (1 beginner ... 3 advanced); with the label it reads "Level: ...". */
    public static String getLevelText(Context context, Integer level, boolean withLabel) {
        String[] levels = context.getResources().getStringArray(R.array.course_levels);
        // The level is clamped into the array: null or 0 gives the first entry, and a level past
        // the end gives the last. The array must hold at least one entry.
        int index = Math.max(1, Math.min(levels.length, level == null ? 1 : level)) - 1;
        return withLabel ? context.getString(R.string.course_level_label, levels[index]) : levels[index];
    }

    /** Shows the signed-in user's nickname in the view. */
    public static void setupUserView(Context context, TextView view) {
        UserInfo user = getUserInfo(context);
        // The stored mobile is shown when the nickname is blank. With no user at all, the text is
        // null.
        view.setText(user == null || isEmpty(user.getNickName()) ? getPhone(context) : user.getNickName());
    }

    /** The jump reminder: its kind (3 unless one was chosen), whether it is on, and its interval in seconds for the kind. */
    public static int getAlertType(Context context) {
        return SpUtils.getValue("ALERT_TYPE") == null ? 3 : SpUtils.getInt("ALERT_TYPE");
    }

    public static boolean isAlertOn(Context context) {
        // A value that was never stored counts as on.
        return SpUtils.getValue("ALERT_ON") == null || SpUtils.getBoolean("ALERT_ON");
    }

    public static int getAlertInterval(int type, Context context) {
        // Each kind has its own key. A kind that was never set gives 10.
        return SpUtils.getValue("ALERT_INTERVAL_" + type) == null ? 10 : SpUtils.getInt("ALERT_INTERVAL_" + type);
    }

    /** Moves the view below the status bar, which the screen draws under. */
    public static void adjustView(Context context, View view) {
        // The height is looked up by name among the platform's resources. When it is absent the id
        // is 0 and the padding stays as it is.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // This adds to the current top padding, so calling it twice for one view shifts the view
        // down twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** The app's trampoline type 6 is the older server's device type 1. */
    public static int toDeviceType(int type) {
        // Every other type passes through unchanged.
        return type == 6 ? 1 : type;
    }

    /** A MAC address with separators, such as C8:47:8C:6A:10:2E or c8-47-8c-6a-10-2e. */
    public static boolean isMac(String text) {
        // Each separator is matched on its own, so a mix of ":" and "-" passes too. The text must
        // not be null.
        return text.matches("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}");
    }

    /** A MAC address of 12 hex digits without separators. */
    public static boolean isPlainMac(String text) {
        return text.matches("[0-9A-Fa-f]{12}");
    }

    /** The MAC address as the device list keeps it: 12 upper-case hex digits. */
    public static String formatMac(String text) {
        // "c8-47-8c-6a-10-2e" gives "C8478C6A102E". Any other characters are kept as they are.
        return text.replaceAll("[:-]", "").toUpperCase();
    }

    /** Whether text is null or only blanks. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
