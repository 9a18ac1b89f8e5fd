/*
 * Application class that on startup configures UMeng analytics from manifest meta-data, doing only
 * a pre-init while the privacy prompt is still due. It then initializes the account, download,
 * Bluetooth and service managers and opens the greenDAO session. Activity lifecycle callbacks keep
 * a list of live activities and a count of started ones. These drive the foreground/background
 * flag and let callers find the home activity or finish activities in bulk. The database session
 * and the last one-shot AMap location are shared through static fields and getters.
 */
package com.sellevan.fitness;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.sellevan.fitness.activities.HomeActivity;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.manager.DownloadManager;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.ServiceManager;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.utils.bluetooth.greendao.gen.DeviceRecordDao;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import unnamed.DaoMaster;
import unnamed.DaoSession;

import bluetooth.lib.core.connect.BluetoothConnector;
import bluetooth.lib.core.callback.StateChangeListener;

public class TrampolineApplication extends Application {

    /**
     * Filled by readUmengMetaData from manifest meta-data; either stays null when its key is
     * absent, and onCreate then skips UMeng setup entirely.
     */
    public static String umengChannel, appKey;

    /**
     * Written only by a successful requestLocation callback; null until then.
     */
    private static AMapLocation lastLocation;

    /**
     * Starts true so the first activity to start triggers onEnterForeground.
     */
    private boolean isBackground = true;
    /**
     * Counts activities between onStart and onStop; reaching zero marks the app as backgrounded.
     */
    private int startedActivityCount = 0;
    private int createdActivityCount = 0;
    private Activity currentActivity;
    /**
     * Activities in creation order, added on create and removed on destroy or by
     * finishAllExceptHome.
     */
    private List<Activity> activities = new ArrayList<>();
    /**
     * Consumes the message with code 10001 that onEnterBackground schedules and onEnterForeground
     * cancels; returning true marks every message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    break;
            }
            return true;
        }
    });
    static {
        // Registered in a static initializer so the defaults are in place before any
        // SmartRefreshLayout is built. Every layout created afterward gets this header and the
        // footer below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Sets the layout's primary colors to the app's refresh color with white as the
                // accent.
                layout.setPrimaryColorsId(R.color.refresh_header_primary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setDrawableSize(20.0F);
                return classicsFooter;
            }
        });
    }

    /**
     * Returns null until a requestLocation call has produced a fix without error.
     */
    public static AMapLocation getLastLocation() {
        return lastLocation;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every created activity is recorded, so getHomeActivity and finishAll can reach
                // activities that are not currently visible.
                createdActivityCount++;
                Log.v("Application", "onAcCreated " + activity + ";count " + createdActivityCount);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                // On Android, a newly launched activity starts before the previous one stops.
                // Example: with A started, launching B raises the count to 2 and A's stop drops it
                // to 1, so no false background transition occurs.
                if (isBackground) {
                    onEnterForeground(activity);
                }
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // Only the stop that takes the count to zero, when the last visible activity
                // leaves, switches to background.
                if (startedActivityCount == 0) {
                    onEnterBackground(activity);
                }
                Log.v("Application", "2 appCount " + startedActivityCount + ";isBackground " + isBackground);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdActivityCount--;
                // remove returns false when finishAllExceptHome has already dropped this activity,
                // and that result is what gets logged.
                Log.v("Application", "remove ac " + activities.remove(activity));
            }
        });
    }

    private void onEnterBackground(Activity activity) {
        isBackground = true;

        // Clearing any pending message first keeps at most one delayed 10001 message queued.
        handler.removeMessages(10001);

        Message message = Message.obtain();
        message.what = 10001;
        // Delivered after 1000 ms unless onEnterForeground removes it first.
        handler.sendMessageDelayed(message, 1000);
    }

    private void onEnterForeground(Activity activity) {
        isBackground = false;

        // Returning within the delay cancels the pending background message.
        handler.removeMessages(10001);
    }

    private static DaoSession daoSession;
    private static DaoMaster.DevOpenHelper dbHelper;
    /**
     * Guarded by the static helper, so repeated calls reuse one session until closeDatabase nulls
     * it.
     */
    private void initDatabase() {
        if (dbHelper == null) {
            dbHelper = new DaoMaster.DevOpenHelper(this, "training_record", null) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    int upgradedVersion;
                    if (oldVersion <= 2) {
                        // The true argument is greenDAO's if-not-exists flag, so the table is
                        // created only when it is missing.
                        DeviceRecordDao.createDeviceRecordTable(db, true);
                        upgradedVersion = newVersion;
                    } else {
                        // Example: oldVersion 2 sets upgradedVersion to newVersion and skips the
                        // default path, keeping existing data. oldVersion 3 gives 0 here, so
                        // super.onUpgrade runs. For DevOpenHelper, that path drops and recreates
                        // all tables.
                        upgradedVersion = 0;
                    }
                    // Old versions only need the device record table; others use the default upgrade
                    if (upgradedVersion != newVersion) {
                        super.onUpgrade(db, oldVersion, newVersion);
                    }
                }
            };
            // Opening the writable database is what runs onCreate or the onUpgrade above when the
            // stored schema version differs.
            Database database = dbHelper.getWritableDb();
            DaoMaster daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 读取友盟配置
        readUmengMetaData();

        // 是否需要展示隐私协议
        boolean showPrivacy = UserUtils.shouldShowPrivacy(this);

        LogUtil.d("RK", "showPrivacy is " + showPrivacy);

        if (appKey != null && umengChannel != null) {
            // While the privacy prompt is pending, only the pre-init is done; full init and
            // automatic page collection wait.
            if (showPrivacy) {
                UMConfigure.preInit(this, appKey, umengChannel);
            } else {
                UMConfigure.init(this, appKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            }
        }

        initExtras();

        AccountManager.init(getApplicationContext());
        DownloadManager.init(this);

        // The state listener is empty, so connection changes are not acted on here.
        BluetoothConnector connector = BluetoothConnector.getInstance();
        connector.init(this, new StateChangeListener() {
            @Override
            public void onStateChanged(boolean connected, int errCode) {

            }
        });

        // Registered inside onCreate, before any activity is created, so the counts and list see
        // every activity.
        registerActivityCallbacks();

        ServiceManager.getInstance(this);
        // Runs last; getDaoSession returns null for any code that asks earlier.
        initDatabase();
    }



    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this cleanup is not
        // reached on ordinary devices.
        super.onTerminate();
        // 销毁蓝牙
        BluetoothConnector.getInstance().destroy(this);

        ServiceManager.getInstance(this).release();
        // 数据库关闭
        closeDatabase();
    }

    private void closeDatabase() {
        // Nulling both statics lets a later initDatabase build a fresh helper and session, since
        // it checks only dbHelper.
        dbHelper.close();
        dbHelper = null;
        daoSession.clear();
        daoSession = null;
    }

    private void readUmengMetaData() {
        try {
            // GET_META_DATA is needed, or the metaData bundle is not populated.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return;
            }
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            appKey = appInfo.metaData.getString("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            // On failure both fields stay null, which disables UMeng setup in onCreate.
            e.printStackTrace();
        }
    }

    private void initExtras() {
    }

    /**
     * Returns the earliest-created live HomeActivity, or null when none is in the list.
     */
    public HomeActivity getHomeActivity() {
        if (activities != null && activities.size() > 0) {
            for (Activity activity : activities) {
                if (activity instanceof HomeActivity) {
                    return (HomeActivity) activity;
                }
            }
        }
        return null;
    }

    /**
     * Stays true from launch until the first activity starts.
     */
    public boolean isInBackground() {
        return isBackground;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Only calls finish; entries leave the list later, when onActivityDestroyed fires for each
     * one.
     */
    public void finishAll() {
        if (activities != null && activities.size() > 0) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
    }

    /**
     * 保留首页，其余Activity结束。
     */
    public void finishAllExceptHome() {
        if (activities != null && activities.size() > 0) {
            // Walking from the end means removing index i never shifts the lower indexes still to
            // visit. Example: [Home, A, B] finishes and removes B at i=2 and A at i=1, then keeps
            // Home at i=0.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (!(activities.get(i) instanceof HomeActivity)) {
                    activities.get(i).finish();
                    activities.remove(i);
                }
            }
        }
    }

    /**
     * Runs a one-shot, high-accuracy AMap fix. The result lands asynchronously in lastLocation, so
     * getLastLocation may still return an older fix or null right after this call.
     */
    public static void requestLocation(Context context) {
        try {
            final AMapLocationClient locationClient = new AMapLocationClient(context);
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            clientOption.setOnceLocation(true);
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // Error code 0 is AMap's success code; on failure the previous
                        // lastLocation is kept.
                        if (aMapLocation.getErrorCode() == 0) {
                            LogUtil.i("Robin", "Amap success : " + aMapLocation.getAddress());
                            lastLocation = aMapLocation;
                        } else {
                            LogUtil.e("Robin", "Amap error : " + aMapLocation.getErrorCode() + " ; " + aMapLocation.getErrorInfo());
                        }
                    }
                    // The client is stopped and destroyed after its first callback, whether it
                    // succeeded or not, so each request builds a new client.
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
            });
        } catch (Exception e) {
            // Client setup failures are only printed and leave lastLocation unchanged.
            e.printStackTrace();
        }
    }
}
