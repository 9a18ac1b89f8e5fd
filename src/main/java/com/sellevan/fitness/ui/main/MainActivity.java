/*
 * Hosts the four main tabs in a ViewPager2 and starts the app's work on creation: a permission
 * request, push setup, a user refresh when logged in, reconnection to the last Bluetooth device
 * and an update check. initPages fills the tab titles, icons, fragment list and page callback
 * before setupTabs builds the tab views, and each page change restyles every tab through
 * refreshTabs. Reconnection runs through a scan whose results come back to onDeviceFound through
 * the BluetoothScanCallback this activity implements; a match with the saved MAC connects and
 * stops the scan. The device status view follows DeviceInfoLiveData for as long as the activity
 * lives.
 */
package com.sellevan.fitness.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynora.pbj.bean.DeviceInfo;
import com.igexin.sdk.PushManager;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.ui.infocomplete.InfoCompleteActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BleDeviceManager;
import unnamed.BluetoothScanCallback;
import unnamed.BluetoothScanManager;
import unnamed.ClickUtils;
import unnamed.DeviceInfoLiveData;
import unnamed.DeviceStatusHelper;
import unnamed.DeviceUtils;
import unnamed.FourthTabFragment;
import unnamed.HomeFragment;
import unnamed.LogUtils2;
import unnamed.MainBinding;
import unnamed.MainPagerAdapter;
import unnamed.PermissionRequester;
import unnamed.ResumeTracker;
import unnamed.SecondTabFragment;
import unnamed.SpUtils;
import unnamed.TabPagerMediator;
import unnamed.ThirdTabFragment;

public class MainActivity extends BaseActivity<MainBinding, MainViewModel> implements BluetoothScanCallback {

    /**
     * Page order is tab order, and index 0 must be the home fragment because selectTab casts it to
     * HomeFragment.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public TabPagerMediator tabMediator;

    public ViewPager2.OnPageChangeCallback pageChangeListener;

    public String[] tabTitles;

    public Drawable[] tabIcons;
    public Drawable[] tabSelectedIcons;

    /**
     * Set in onPageSelected and stays null until a page is first selected.
     */
    public BaseFragment currentFragment;

    /**
     * Assigned in initView and used by onDeviceFound to check for and open a connection.
     */
    public BleDeviceManager deviceManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel createViewModel() {
        return new MainViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        requestPhonePermission();
        PushManager.getInstance().initialize(this);
        initPages();
        // User info and config are fetched only for a logged-in user.
        if (DeviceUtils.isLoggedIn()) {
            viewModel.refreshUserInfo();
            viewModel.preloadConfig();
        }
        // connectLastDevice looks up BleDeviceManager on its own, so it does not rely on
        // deviceManager, which is assigned on the next line.
        connectLastDevice();
        deviceManager = BleDeviceManager.getInstance(this);
        deviceManager.checkAppUpdate(this, false);

        TrampolineTrainingManager.getInstance(this).initTts();

        // the location result is not used here
        startLocation((latitude, longitude, cityName) -> {
        });

        // Draws the current device state at once, then redraws it on every change the observer
        // delivers while the activity is alive.
        DeviceStatusHelper.getInstance().updateStatus(this, DeviceInfoLiveData.getInstance().getValue(), binding.deviceStatusLayout);
        DeviceInfoLiveData.getInstance().observe(this, info -> {
            DeviceStatusHelper.getInstance().updateStatus(this, info, binding.deviceStatusLayout);
        });
    }

    /**
     * Only indexes 0 to 3, matching the four pages from initPages, are accepted; any other index
     * returns without effect. The page moves only when it differs from the current one.
     */
    public void selectTab(int tabIndex, int subTabIndex) {
        if (tabIndex < 0 || tabIndex > 3) {
            return;
        }
        if (binding.viewPager.getCurrentItem() != tabIndex) {
            binding.viewPager.setCurrentItem(tabIndex);
        }
        // Sub-tabs (For you, Courses, Featured) exist only on the home page, so subTabIndex is ignored for other tabs.
        if (tabIndex == 0) {
            // This cast depends on initPages adding the home fragment first.
            HomeFragment fragment = (HomeFragment) fragments.get(0);
            fragment.selectPage(subTabIndex, 0);
        }
    }

    /**
     * Starts a scan only when a device was saved earlier; with none saved it just logs and
     * returns.
     */
    public final void connectLastDevice() {
        DeviceInfo info = DeviceUtils.loadLastDevice(this);
        LogUtils2.log(MainActivity.class.getSimpleName(), "lastConnected " + info);
        if (info != null) {
            connectDevice(info.getDeviceType());
        }
    }

    public final void setupTabs() {
        // A one-element array lets the tab lambda store a new holder on each call while the array
        // reference stays effectively final.
        final TabHolder[] holder = {null};

        tabMediator = new TabPagerMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> {
                    // Each tab gets its own inflated main_tab_layout; refreshTabs later finds
                    // icon, selected_icon and title inside it, so those ids must exist in that
                    // layout.
                    tab.setCustomView(LayoutInflater.from(MainActivity.this).inflate(R.layout.main_tab_layout, null));
                    holder[0] = new TabHolder(tab.getCustomView());
                    // position indexes tabTitles and tabIcons, which initPages fills before it
                    // calls setupTabs.
                    holder[0].title.setText(tabTitles[position]);
                    holder[0].icon.setImageDrawable(tabIcons[position]);
                });
        tabMediator.attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (currentFragment != null && tab.isSelected()) {
                    if (ClickUtils.isFastDoubleClick()) {
                        tab.getPosition();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The order matters: the arrays and fragments must exist before the adapter and the tab
     * callback read them, which is why setupTabs runs last.
     */
    public final void initPages() {
        tabTitles = new String[]{getString(R.string.main_tab0), getString(R.string.main_tab1), getString(R.string.main_tab2), getString(R.string.main_tab3)};
        tabIcons = new Drawable[]{
                getDrawable(R.drawable.ic_tab_0),
                getDrawable(R.drawable.ic_tab_1),
                getDrawable(R.drawable.ic_main_tab_3),
                getDrawable(R.drawable.ic_tab_3),
        };
        tabSelectedIcons = new Drawable[]{
                getDrawable(R.drawable.ic_tab_0_selected),
                getDrawable(R.drawable.ic_tab_1_selected),
                getDrawable(R.drawable.ic_main_tab_3_selected),
                getDrawable(R.drawable.ic_tab_3_selected),
        };

        fragments.add(HomeFragment.newInstance());
        fragments.add(SecondTabFragment.newInstance());
        fragments.add(ThirdTabFragment.newInstance());
        fragments.add(FourthTabFragment.newInstance());

        binding.viewPager.setAdapter(new MainPagerAdapter(this, fragments));

        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 and 1 pass true to setStatusBarMode, and pages 2 and 3 pass false.
                switch (position) {
                    case 0:
                        AppApplication.getInstance().setStatusBarMode(MainActivity.this, true);
                        break;
                    case 1:
                        AppApplication.getInstance().setStatusBarMode(MainActivity.this, true);
                        break;
                    case 2:
                        AppApplication.getInstance().setStatusBarMode(MainActivity.this, false);
                        break;
                    case 3:
                        AppApplication.getInstance().setStatusBarMode(MainActivity.this, false);
                        break;
                }
                // position maps directly into fragments, which holds one fragment per page.
                currentFragment = fragments.get(position);
                //刷新Tab显示
                refreshTabs(position);
            }
        };

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        binding.viewPager.setUserInputEnabled(true);

        setupTabs();
    }

    @Override
    public void onDestroy() {
        // The mediator and the page callback are released before super.onDestroy; the null checks
        // cover a destroy that comes before initPages has set them.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        if (pageChangeListener != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not finish this activity: the other activities tracked by the app manager are
        // closed, the task moves to the background, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppApplication.getManager().finishOthers(MainActivity.class);
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        ResumeTracker.track(this);
        // USER_FRESH is cleared before InfoCompleteActivity starts, so the info screen opens on
        // one resume only, not on every return here.
        if (SpUtils.getBoolean("USER_FRESH")) {
            SpUtils.put("USER_FRESH", Boolean.FALSE);
            InfoCompleteActivity.start(this);
        }
    }

    /**
     * Calls refreshData(null) on every page fragment in order.
     */
    public void refreshFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).refreshData(null);
        }
    }

    public final void requestPhonePermission() {
        new PermissionRequester(this).request("android.permission.READ_PHONE_STATE")
                .subscribe(success -> success.booleanValue());
    }

    @Override
    public void onDeviceFound(DeviceInfo device) {
        // The saved device is read again for each result, so the scan reacts only to the device
        // stored most recently.
        DeviceInfo lastDevice = DeviceUtils.loadLastDevice(this);
        if (device == null || lastDevice == null) {
            return;
        }
        // Both MACs are compared with colons removed.
        if (device.getMacWithoutColons().equals(lastDevice.getMacWithoutColons())) {
            DeviceInfo connectedDevice = deviceManager.getConnectedDeviceInfo();
            // A connection is opened only if none exists yet, but the scan stops on any match.
            if (connectedDevice == null) {
                deviceManager.connectDevice(lastDevice);
            }
            BluetoothScanManager.getInstance().stopScan();
        }
    }

    @Override
    public void onStatus(boolean success, int code) {
    }

    @Override
    public void onScanFinished() {
    }

    public final void connectDevice(final int deviceType) {
        BleDeviceManager manager = BleDeviceManager.getInstance(this);
        // An existing connection skips the scan entirely, so onDeviceFound is never reached.
        if (manager.getConnectedDeviceInfo() != null) {
            return;
        }
        // Scan results come back to this activity's BluetoothScanCallback methods.
        BluetoothScanManager.getInstance().startScan(deviceType, null, this);
    }

    /**
     * Example with position 2: tab 2 shows selected_icon, hides its title and uses
     * tabSelectedIcons[2], while tabs 0, 1 and 3 hide selected_icon, show their titles and use
     * their plain icons. Each call looks the tab views up again instead of caching them.
     */
    public final void refreshTabs(int position) {
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            TabHolder tabHolder = new TabHolder(tabAt.getCustomView());
            tabHolder.selectedIcon.setVisibility(tabAt.getPosition() == position ? View.VISIBLE : View.INVISIBLE);
            tabHolder.title.setVisibility(tabAt.getPosition() == position ? View.INVISIBLE : View.VISIBLE);
            tabHolder.icon.setImageDrawable(tabAt.getPosition() == position ? tabSelectedIcons[tabAt.getPosition()] : tabIcons[tabAt.getPosition()]);
        }
    }

    /**
     * Finds the three child views of one tab's custom view; setupTabs and refreshTabs each build a
     * new holder every time they use one.
     */
    public class TabHolder {
        public ImageView selectedIcon;
        public TextView title;
        public ImageView icon;

        public TabHolder(View view) {
            icon = view.findViewById(R.id.icon);
            selectedIcon = view.findViewById(R.id.selected_icon);
            title = view.findViewById(R.id.title);
        }
    }

}
