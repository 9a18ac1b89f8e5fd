package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.bean.UserInfo;

/**
 * The app's key-value preferences. Values are kept as text, so a key written as a number or a flag
 * can be read back with getString as well as with getInt or getBoolean.
 */
public class SpUtils {
    private static final String NAME = "app_sp";

    private static SharedPreferences sp() {
        return AppApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        // A null value removes the key instead of storing the text "null".
        if (value == null) {
            remove(key);
        } else {
            // Every value is stored as text: put(k, 5) stores "5" and put(k, true) stores "true".
            // apply() writes asynchronously.
            sp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getString(String key) {
        // A missing key reads as "".
        return sp().getString(key, "");
    }

    public static Object getValue(String key) {
        // A missing key reads as null, unlike getString.
        return sp().getString(key, null);
    }

    public static boolean getBoolean(String key) {
        // Only "true", in any case, reads as true; a missing key or any other text reads as false.
        return Boolean.parseBoolean(sp().getString(key, "false"));
    }

    public static int getInt(String key) {
        try {
            // A missing key reads as 0.
            return Integer.parseInt(sp().getString(key, "0"));
        } catch (NumberFormatException e) {
            // Text that is not an int, such as "1.5", also reads as 0.
            return 0;
        }
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }

    public static void setLoginState(boolean loggedIn) {
        put("LOGIN_STATE", loggedIn);
    }

    public static void saveFlag(boolean loggedIn) {
        setLoginState(loggedIn);
    }

    /**
     * Ends the session: the token goes and the login state is cleared. With keepUser the stored
     * user stays (for example to offer the last phone number again).
     */
    public static void clearLoginInfo(boolean keepUser) {
        // Both changes share one editor, so a single apply() commits them together. "false" is
        // stored as text, as put would store it.
        SharedPreferences.Editor editor = sp().edit().remove("ACCESS_TOKEN").putString("LOGIN_STATE", "false");
        if (!keepUser) {
            editor.remove("USER_INFO").remove("USER_ID").remove("USER_PHONE_NUM").remove("USER_PORTRAIT");
        }
        editor.apply();
    }

    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // put removes a key when the value is null, so a user with no mobile number clears any
        // number stored before.
        put("USER_INFO", new Gson().toJson(userInfo));
        put("USER_ID", userInfo.getId());
        put("USER_PHONE_NUM", userInfo.getMobile());
        put("USER_PORTRAIT", userInfo.getAvatarUrl());
    }

    public static void saveUser(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    public static void putUser(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }
}
