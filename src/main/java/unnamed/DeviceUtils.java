/*
 * Static helpers for the app. They estimate calories from the current user's profile, check the
 * login state, make view ids, parse gender labels and build time-based codes. They also store and
 * reload the last connected device as JSON in shared preferences. Both calorie methods read the
 * user from UserInfoLiveData, first pick defaults by gender and then replace them with any weight
 * (or height) stored on the profile.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.gson.Gson;
import com.sellevan.fitness.R;
import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.ui.login.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceUtils {
    /**
     * 计算某种运动类型在某段时间内的 kCal
     *
     * @param type     类型
     * @param quickSec 单位时间-毫秒
     * @return
     */
    public static float calcExerciseCalories(int type, long quickSec) {

        // A type other than 1 or 2 leaves this at 0. Without a user, weight 60 and height 168 are
        // used.
        float kcal = 0;
        //性别 1.男 2女
        int gender = 0;
        //体重
        float weight = 60.0f;
        float height = 168.0f;
        //获取当前用户性别信息
        Object value = UserInfoLiveData.getInstance().getValue();
        if (null != value) {
            UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
            gender = userInfo.getGender();
            if (1 == gender) {
                weight = 70.0f;
            } else if (2 == gender) {
                weight = 55.0f;
            }
            //获取当前用户体重信息
            if (null != userInfo.getWeight()) {
                // The stored weight is divided by 10 to get kilograms, so a stored 650 becomes 65.
                weight = (userInfo.getWeight() / 10);
            }
            if (1 == gender) {
                height = 175.0f;
            } else if (2 == gender) {
                height = 160.0f;
            }
            //获取当前用户身高
            if (null != userInfo.getHeight()) {
                height = userInfo.getHeight();
            }
        }

        switch (type) {
            case 1:
                //分钟数*身高（厘米）/60*体重（公斤）/60*1.4
                float bodyKCal = (quickSec / (60.0f * 1000)) * (height / 60.0f) * (weight / 60.0f);
                kcal = bodyKCal * 1.4f;
                break;
            case 2:
                //分钟数*6*体重（公斤）/60
                float exerciseKCal = (quickSec / (60.0f * 1000)) * 6.0f * (weight / 60.0f);
                kcal = exerciseKCal;
                break;
        }
        LogUtils2.d("kCal ", "cal " + kcal + ";" + ((quickSec / (60.0f)) * 2.0f * (weight / 60.0f)));

        return kcal;

    }

    /**
     * 根据用户信息，计算出综合塑形机的热量消耗
     * @param cal
     * @param quickSec
     * @return
     */
    public static float calcComprehensiveCalories(float cal, float quickSec) {

        //性别 1.男 2女
        int gender = 0;
        //体重
        float weight = 65.0f;
        // The age used is never read from the profile; only gender changes it, to 32 or 25.
        float age = 29.0f;
        //获取当前用户性别信息
        Object value = UserInfoLiveData.getInstance().getValue();
        float kcal = 0;
        float kf = 0.95f;
        if (null != value) {
            UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
            gender = userInfo.getGender();
            if (1 == gender) {
                kf = 1.0f;
            } else if (2 == gender) {
                kf = 0.9f;
            } else {
                kf = 0.95f;
            }
            if (1 == gender) { //男
                age = 32.0f;
            } else if (2 == gender) { //女
                age = 25.0f;
            }
            if (1 == gender) {
                weight = 75.0f;
            } else if (2 == gender) {
                weight = 50.0f;
            }
            //获取当前用户体重信息
            if (null != userInfo.getWeight()) {
                weight = (userInfo.getWeight() / (float) 10);
            }
        }
        // Example with no user (kf 0.95, weight 65, age 29): cal 1 and quickSec 60000 give 1 ×
        // 117.6 × 60 / 4.186 / 1000 ≈ 1.686. Then × 0.95 × (65/29 + 2 ≈ 4.241) ≈ 6.79.
        kcal = cal * 117.6F * (quickSec / 1000.0f) / 4.186f / 1000.0f * kf * ((weight) / age + 2);
        LogUtils2.d("kCal ", "综合塑形机 kCal: " + kcal);
        return kcal;
    }

    public static boolean isLoggedIn() {
        return SpUtils.getBoolean("LOGIN_STATE");
    }

    public static boolean ensureLoggedIn(Context context) {
        if (!isLoggedIn()) {
            // Opens the login screen and returns false so the caller can stop what it was about to
            // do.
            LoginActivity.start(context);
            return false;
        }
        return true;
    }

    /** An activity that is neither finishing nor destroyed can still start screens and show dialogs. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void resetAppState() {
        AppApplication.getManager().reset();
    }


    /**
     * Used only on API levels below JELLY_BEAN_MR1. The first id it hands out is 1.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * Generate a unique ID for a view.
     *
     * @return A unique int ID.
     */
    public static int generateId() {
        // Older platforms lack View.generateViewId, so this loop uses compare-and-set. If another
        // thread changed the counter between the get and the set, it retries, so no two callers
        // get the same value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (; ; ) {
                int result = idCounter.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF)
                    newValue = 1; // Roll over to 1, not 0.
                if (idCounter.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }

    public static String getAppDirectory() {
        return FileUtils.getRootPath() + "/17hi/";
    }

    public static int parseGender(Context context, String strGender) {
        int genderValue = 0;
        if (context != null) {
            if (!StringUtils.isEmpty(strGender)) {
                // Compares against the localized man and woman labels. A null context, an empty
                // string or any other text gives 0.
                if (strGender.equals(context.getString(R.string.dialog_man))) {
                    genderValue = 1;
                } else if (strGender.equals(context.getString(R.string.dialog_woman))) {
                    genderValue = 2;
                }
            }
        }
        return genderValue;
    }

    // 当前时间的时分秒 + 6位随机数字
    public static String generateUniqueCode() {
        Calendar calendar = Calendar.getInstance();
        Random rand = new Random();
        // nextInt gives 0..999998, % 900000 folds that into 0..899999, and + 100000 keeps it six
        // digits (100000..999999). So the code is "HHmmss" plus six digits, twelve characters in
        // all.
        int randNum = rand.nextInt(999999) % (999999 - 100000 + 1) + 100000;
        // Formats with the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        return sdf.format(calendar.getTime()) + randNum;
    }

    public static String getDateString() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        return sdf.format(calendar.getTime());
    }

    /**
     * 去除冒号
     *
     * @param mac
     * @return
     */
    public static String removeColons(String mac) {
        if (mac != null && mac.contains(":")) {
            // Example: "AA:BB:CC:DD" becomes "AABBCCDD". A null or colon-free value is returned
            // unchanged.
            mac = mac.replaceAll(":", "");
        }
        return mac;
    }

    /**
     * 保存上次连接的设备，传入null则清除
     */
    public static void saveLastDevice(Context context, DeviceInfo lastDev) {

        // With a null context nothing is saved or cleared, although the context is not otherwise
        // used.
        if (context == null) {
            return;
        }
        if (null == lastDev) {
            SpUtils.remove("DEV_CONN_LAST");
        } else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(lastDev);
            SpUtils.putString("DEV_CONN_LAST", jsonString);
        }
    }

    public static int getUserId() {
        UserInfo userInfo = UserInfoLiveData.getInstance().getValue();
        if (null != userInfo) {
            return userInfo.getId();
        }
        // When no user is loaded in memory, falls back to the id persisted in preferences.
        return SpUtils.getInt("USER_ID");
    }

    /**
     * 读取 上次保存的设备
     *
     * @param context
     * @return
     */
    public static DeviceInfo loadLastDevice(Context context) {

        if (context == null) {
            return null;
        }

        DeviceInfo lastDev = null;
        String devJson = SpUtils.getString("DEV_CONN_LAST");
        // A missing or empty value yields null. Otherwise the JSON written by saveLastDevice is
        // parsed back into the same class.
        if (!StringUtils.isEmpty(devJson)) {
            Gson gson = new Gson();
            lastDev = gson.fromJson(devJson, DeviceInfo.class);
        }

        return lastDev;
    }

    public static int normalizeType(int type) {

        // Only 1 and 2 map to themselves; every other value, negatives included, becomes 0.
        return switch (type) {
            case 1 -> 1;
            case 2 -> 2;
            default -> 0;
        };
    }
}
