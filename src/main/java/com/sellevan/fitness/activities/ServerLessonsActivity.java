/*
 * Lesson browsing screen with two tabs, each a CourseListFragment (built with true and false),
 * titled from the ucokr_course_class_types array. setupTabs gives each tab a custom view from the
 * adapter and shows tab 0 with the large title size. When the "type" extra is 2 it selects the
 * second tab. After setup, onTabsSelected enlarges the selected tab's title and shrinks the one
 * that was unselected.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.TabPagerAdapter;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.databinding.ActivityServerLessonsBinding;
import com.sellevan.fitness.views.CourseListFragment;

import java.util.ArrayList;
import java.util.List;

public class ServerLessonsActivity
        extends BaseActivity {
    private ActivityServerLessonsBinding binding;

    private int tabMode = TabLayout.MODE_FIXED;
    /**
     * Read from the "type" extra. Only the value 2 changes behaviour, by selecting tab index 1.
     */
    private int type = 1;

    public ServerLessonsActivity() {
        // this callback is created but never used
        new DcResponseCallback<BaseListInfo<CourseInfo>>() {
            @Override
            public void onSuccess(BaseListInfo<CourseInfo> result) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_server_lessons, R.string.tab_title_server_lessons);
        binding = (ActivityServerLessonsBinding) getBinding();

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
        }
        setupTabs();
    }

    private TabLayout.OnTabSelectedListener onTabsSelected = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value from
        // getDimensionPixelSize.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Depends on each tab having the custom view with titleTV that setupTabs installs.
            TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.titleTV);
            tab_text.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.bottom_tab_text_size));
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.titleTV);
            tab_text.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.bottom_tab_text_large_size));
        }
    };

    private void setupTabs() {
        String[] titles = getResources().getStringArray(R.array.ucokr_course_class_types);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CourseListFragment(true));
        fragments.add(new CourseListFragment(false));

        adapter.setTitles(titles);
        adapter.setFragments(fragments);

        binding.viewPager.setAdapter(adapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(tabMode);
        // Custom views are set after setupWithViewPager, because that call rebuilds the tabs from
        // the adapter's titles.
        for (int tabIdx = 0; tabIdx < binding.tabLayout.getTabCount(); ++tabIdx) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(tabIdx);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(ServerLessonsActivity.this, tabIdx));
                // Tags each tab's parent view with its index as an Integer.
                if (tab.getCustomView() != null) {
                    ((View) tab.getCustomView().getParent()).setTag(Integer.valueOf(tabIdx));
                }
                // Tab 0 starts selected before the listener exists, so its large title size is set
                // by hand.
                if (tabIdx == 0){
                    TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.titleTV);
                    tab_text.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.bottom_tab_text_large_size));
                }
            }
        }

        if (type == 2) {
            TabLayout.Tab onlineTab = binding.tabLayout.getTabAt(1);
            onlineTab.select();
        }

        // Registered only after the tabs are configured, so the setup above does not trigger size
        // changes.
        binding.tabLayout.addOnTabSelectedListener(onTabsSelected);
    }
}
