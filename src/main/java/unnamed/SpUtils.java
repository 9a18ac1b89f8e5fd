package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellevan.fitness.base.AppApplication;

/**
 * The app's key-value store. Every value is kept as text, so one key can be read back as a string, a
 * number or a flag (USER_ID is read with getString, getInt and getValue).
 */
public class SpUtils {
    private static final String NAME = "fitness_sp";

    private static SharedPreferences prefs() {
        return AppApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            prefs().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public static int getInt(String key) {
        try {
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
