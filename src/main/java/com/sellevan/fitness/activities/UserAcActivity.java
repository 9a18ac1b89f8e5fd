/*
 * Shows the user's activities in a tabbed pager, with one list fragment each for started, ended
 * and not-started status. Titles come from a string array resource, and the adapter pairs them
 * with the fragments by position.
 */
package com.sellevan.fitness.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.TabPagerAdapter;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.databinding.ActivityUserAcBinding;
import com.sellevan.fitness.views.UserActivityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's activities in tabs by status
 */
public class UserAcActivity extends BaseActivity {
    private ActivityUserAcBinding binding;
    private int tabMode = TabLayout.MODE_FIXED;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.activity_user_ac, R.string.my_activity);
        binding = (ActivityUserAcBinding) getBinding();
        setupViewPager();
    }

    /**
     * Set view pager
     */
    private void setupViewPager() {
        // Tabs
        final String[] tabs = getResources().getStringArray(R.array.user_ac_tabs);
        // Built on the support fragment manager, so the pages are fragments managed by this
        // activity.
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragment list
        final List<Fragment> fragmentList = new ArrayList<>();
        // The order of these fragments must match the order of titles in user_ac_tabs, because
        // titles and fragments are paired by index.
        fragmentList.add(new UserActivityFragment(AppConfig.ActivityStatus.STARTED));
        fragmentList.add(new UserActivityFragment(AppConfig.ActivityStatus.ENDED));
        fragmentList.add(new UserActivityFragment(AppConfig.ActivityStatus.NOT_STARTED));
        // Add tab and fragment to adapter
        adapter.setTitles(tabs);
        adapter.setFragments(fragmentList);
        // Configure ViewPager
        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs, so no
        // list has to be rebuilt.
        binding.viewPager.setOffscreenPageLimit(3);
        // Linking the tab bar to the pager makes the tabs take their labels from the adapter
        // titles and keeps the selected tab and page in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Configure TabLayout
        binding.tabLayout.setTabMode(tabMode);
    }

}
