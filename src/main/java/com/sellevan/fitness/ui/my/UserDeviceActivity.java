/*
 * Shows the user's bound devices in two tabs over a ViewPager2. initView observes boundDevices and
 * then asks for the list. onDevicesLoaded splits the result by device type and passes the two
 * lists to setupPager. setupPager builds one DeviceListFragment per list, sets the adapter and
 * page callback, and only then links the TabLayout through setupTabs. A null or empty result
 * leaves the page without tabs or pages.
 */
package com.sellevan.fitness.ui.my;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUserDeviceBinding;
import unnamed.CollectionUtils;
import unnamed.DeviceFragmentAdapter;
import unnamed.DeviceListFragment;

/**
 * 我的设备
 * 主要是显示用户目前已经绑定的设备
 */
public class UserDeviceActivity extends BaseActivity<ActivityUserDeviceBinding, MyViewModel> {
    /**
     * Links tab i to page i; it is created and attached in setupTabs after the adapter is set.
     */
    public TabLayoutMediator tabLayoutMediator;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Index 0 is the title for the type-1 list and index 1 for the type-6 list, matching the
     * fragments order.
     */
    public String[] tabTitles;
    /**
     * Filled by setupPager; the fragment at index i is the page shown at position i and is shared
     * with the adapter.
     */
    public List<DeviceListFragment> fragments = new ArrayList<>();
    /**
     * Set only in onPageSelected, so it stays null until ViewPager2 reports a selected page.
     */
    public DeviceListFragment currentFragment; // 当前选中的Fragment

    public static void start(Context context) {
        Intent intent = new Intent(context, UserDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_device;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setLifecycleOwner(this);
        // Registered before loadBoundDevices, so the loaded result reaches onDevicesLoaded.
        viewModel.boundDevices.observe(this, this::onDevicesLoaded);
        // 加载已绑定的设备
        viewModel.loadBoundDevices();
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    public final void onDevicesLoaded(BindDevicesBean bindDevicesBean) {
        if (null == bindDevicesBean) {
            return;
        }

        List<BindDevicesBean.BindDeviceInfo> bindDeviceInfoList = bindDevicesBean.getList();
        // An empty list returns before setupPager, so no tabs are built.
        if (CollectionUtils.isEmpty(bindDeviceInfoList)) {
            return;
        }

        List<BindDevicesBean.BindDeviceInfo> sportDevices = new ArrayList<>();
        List<BindDevicesBean.BindDeviceInfo> diagnosisDevices = new ArrayList<>();

        // 按设备类型分组
        for (BindDevicesBean.BindDeviceInfo bindDeviceInfo : bindDeviceInfoList) {
            // Type 1 goes to the first tab and type 6 to the second; devices of any other type
            // appear in neither tab.
            if (1 == bindDeviceInfo.getDeviceType()) {
                sportDevices.add(bindDeviceInfo);
            } else if (6 == bindDeviceInfo.getDeviceType()) {
                diagnosisDevices.add(bindDeviceInfo);
            }
        }

        setupPager(sportDevices, diagnosisDevices);
    }

    public final void setupTabs() {
        // Tab titles are looked up by position, so tabTitles must be filled first. attach() also
        // needs the pager to have an adapter already, which is why setupPager calls this last.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabTitles[position]));
        tabLayoutMediator.attach();

        // 监听 TabLayout 的选项卡选择事件
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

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
     * Order matters here: titles, then fragments, then adapter and page callback, then the tab
     * link.
     */
    public final void setupPager(List<BindDevicesBean.BindDeviceInfo> sportDevices, List<BindDevicesBean.BindDeviceInfo> diagnosisDevices) {
        // 初始化选项卡标题
        tabTitles = new String[]{getString(R.string.tab_sport_devices), getString(R.string.tab_diagnosis_devices)};

        // 创建两个 Fragment 实例
        fragments.add(DeviceListFragment.newInstance(sportDevices));
        // Always two pages, even when one of the lists is empty.
        fragments.add(DeviceListFragment.newInstance(diagnosisDevices));

        // 设置适配器并注册页面监听
        binding.viewPager.setAdapter(new DeviceFragmentAdapter(this, fragments));
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Position indexes the same fragments list the adapter uses: 0 is the type-1 list
                // and 1 is the type-6 list.
                currentFragment = fragments.get(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Swiping between the two pages is allowed in addition to tapping tabs.
        binding.viewPager.setUserInputEnabled(true);

        // 关联 TabLayout 和 ViewPager2
        setupTabs();
    }

}
