/*
 * Runs the main screen: a ViewPager of five fragments kept in step with a bottom navigation bar,
 * plus startup work. onCreate builds the pages and registers with BluetoothListenerRegistry for
 * connect events. It then asks for missing camera, storage and location permissions, tries to
 * reconnect the last stored device, and shows unread medals fetched from the server. Connect
 * callbacks compare the connected device with the stored last device and stop scanning on a match.
 * Back press ends the whole process only when pressed twice within two seconds, releasing the
 * registry first.
 */
package com.sellevan.fitness.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import bluetooth.lib.core.connect.BluetoothConnector;
import bluetooth.lib.core.callback.OnDismissHandler;

import com.fm.openinstall.OpenInstall;
import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.TrampolineApplication;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.MedalInfo;
import com.sellevan.fitness.databinding.HomeBinding;
import com.sellevan.fitness.dialog.MedalDialog;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.NavItemClickListener;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.views.DashboardFragment;
import com.sellevan.fitness.views.ProfileFragment;
import com.sellevan.fitness.views.ReportFragment;
import com.sellevan.fitness.views.SettingsFragment;
import com.sellevan.fitness.views.SportFragment;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivity extends BaseActivity implements NavItemClickListener, OnDismissHandler {
    private HomeBinding binding;
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Maps four nav tab view ids to page positions; page 3, the sport fragment, has no entry.
     */
    private SparseIntArray tabToPageIndex;
    private List<String> permissionsToRequest;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always take the toast branch.
     */
    private long lastBackPressTime = 0;

    private BluetoothCallback bluetoothCallback = new BluetoothCallback() {
        @Override
        public void onEnabled() {
            onBluetoothEnabled();
        }

        @Override
        public void onDisabled() {
            Toast.makeText(HomeActivity.this, R.string.dc_bluetooth_disabled, Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onNavItemClicked(final int index) {
        // Only moves the pager; the nav bar follows through the page-change listener registered in
        // initPages.
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms shows the toast and records that time; a second press at
        // 11,500 ms gives 1,500, not over 2,000, so the app exits; a press at 12,500 ms instead
        // shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, getString(R.string.dc_press_again_exit), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
        else {
            // The registry is released here because killing the process skips onDestroy.
            BluetoothListenerRegistry.release();
            // 完全关闭进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        initPages();
        // The registry is initialised before this activity registers for connect events; onDestroy
        // and the exit path release it.
        BluetoothListenerRegistry.init();
        BluetoothListenerRegistry.addConnectListener(false, this);
        OpenInstall.init(this);
        checkPermissions();
        // Reconnecting does not wait for the user's permission answer, since requestPermissions
        // returns at once and answers later.
        connectLastDevice();
        checkUnreadMedals();
        TrampolineApplication.requestLocation(getApplicationContext());
        DcHttpUtils.postUserActive(null, this);
        // Opens page 2, the settings fragment, as the first page shown; the nav bar is updated by
        // the page-change listener.
        onNavItemClicked(2);

        LogUtil.d("ZY", "UM init " + UMConfigure.getInitStatus());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothListenerRegistry.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "fid" selects a page index; values outside 0 to 4, including the -1 default when the
        // extra is absent, leave the current page unchanged.
        int position = intent.getIntExtra("fid", -1);
        if (position >= 0 && position < fragments.size()) {
            binding.viewPager.setCurrentItem(position);
            binding.navBar.setCurrentItem(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.log("test", Arrays.toString(grantResults));
        // A single denial ends the method; location is requested only when every result is
        // granted. An empty result array skips the loop and still requests location.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        TrampolineApplication.requestLocation(getApplicationContext());

    }

    /**
     * Switches to the first ReportFragment in the list, page 1 as built by initPages, and asks it
     * to reload its records; does nothing before the pages exist.
     */
    public void refreshRecordPage() {
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof ReportFragment) {
                binding.viewPager.setCurrentItem(i);
                ((ReportFragment) fragments.get(i)).refreshRecords();
                break;
            }
        }
    }

    @Override
    public void onDeviceConnected(DeviceInfo info) {
        // Devices are matched by MAC address with colons stripped against the stored last device;
        // a null event or no stored device ends here.
        DeviceInfo di = UserUtils.getLastDevice(this);
        if (info == null || di == null) {
            return;
        }
        if (info.getMacWithoutColons().equals(di.getMacWithoutColons())) {
            DeviceInfo app = BluetoothListenerRegistry.getCurrentDevice();
            // A current device already held by the registry is kept; the stored device is set only
            // when none is.
            if (app == null) {
                BluetoothListenerRegistry.setCurrentDevice(di);
            }
            // The expected device has connected, so scanning stops.
            BluetoothConnector.getInstance().stopScan();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onStateChanged(boolean bondState, int connectState) {
    }

    private void initPages() {
        // The order of adds below fixes page indexes: 0 dashboard, 1 report, 2 settings, 3 sport,
        // 4 profile; onCreate, onNewIntent and the tab map rely on these positions.
        fragments = new ArrayList<>(5);
        tabToPageIndex = new SparseIntArray(5);
        final Fragment day = new DashboardFragment();
        // A fresh Bundle per fragment keeps each fragment's "title" argument separate.
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.dc_tab_day));
        day.setArguments(args);
        final Fragment week = new ReportFragment();
        args = new Bundle();
        args.putString("title", getString(R.string.dc_tab_report));
        week.setArguments(args);
        final Fragment settings = new SettingsFragment();
        args = new Bundle();
        args.putString("title", getString(R.string.dc_tab_settings));
        settings.setArguments(args);
        final Fragment sports = new SportFragment();
        args = new Bundle();
        args.putString("title", getString(R.string.dc_tab_sport));
        sports.setArguments(args);
        final Fragment profile = new ProfileFragment();
        args = new Bundle();
        args.putString("title", getString(R.string.dc_tab_profile));
        profile.setArguments(args);
        fragments.add(day);
        fragments.add(week);
        fragments.add(settings);
        fragments.add(sports);
        fragments.add(profile);
        tabToPageIndex.put(R.id.tab_day, 0);
        tabToPageIndex.put(R.id.tab_report, 1);
        tabToPageIndex.put(R.id.tab_settings, 2);
        tabToPageIndex.put(R.id.tab_profile, 4);
        // The adapter holds this same list object and serves pages from it by position.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers the other four pages, so no fragment is destroyed and recreated when
        // switching tabs.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.navBar.setOnNavItemClicked(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int s) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the nav bar in step with both swipes and programmatic page changes.
                binding.navBar.setCurrentItem(i);
            }
        });

    }

    private void checkUnreadMedals() {
        DcHttpUtils.getUnreadMedalLst(new DcResponseCallback<BaseListInfo<MedalInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<MedalInfo> result) {
                LogUtil.d("ZY", "medal new " + result);
                // The dialog appears only for a non-empty list; a null result, a null or empty
                // list, errors and server failures are only logged.
                if (result != null && (result.getList() != null && result.getList().size() > 0)) {
                    MedalDialog dialog = new MedalDialog(HomeActivity.this);
                    dialog.setMedals(result.getList());
                    dialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("ZY", "medal new " + e.toString());
            }

            @Override
            public void onFail(int code, String msg) {
                LogUtil.d("ZY", "medal new " + msg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        }, this);
    }

    private void checkPermissions() {
        // Runtime permission checks apply only from API 23; below that nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsToRequest = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissionsToRequest.size() == 0) {
            }
            else {
                // Request code 4; onRequestPermissionsResult handles the results without checking
                // the code.
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                        4);
            }
        }
    }

    private void connectDeviceByType(int type) {
        // A non-null connect state in AccountManager stops here, so no second connect is started.
        if (AccountManager.getInstance(this).getConnectState() != null) {
            return;
        }
        BluetoothConnector.getInstance().connect(type, null, HomeActivity.this);
    }

    private void connectLastDevice() {
        // Only a stored last device triggers a connect, chosen by its device type.
        DeviceInfo di = UserUtils.getLastDevice(this);
        LogUtil.d("ZY", "lastConnected " + di);
        if (di != null) {
            connectDeviceByType(di.getDeviceType());
        }
    }

    /**
     * Pages come from the shared fragment list; getCount follows its size, five here.
     */
    private static class FragmentListAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
