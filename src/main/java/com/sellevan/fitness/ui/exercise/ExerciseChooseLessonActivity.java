/*
 * Shows two tabbed pages of lessons for one date key, which start passes in or which defaults to
 * today. initView settles dateKey before calling initViewPager, because both page fragments are
 * built with that key. initViewPager fills fragments, sets the adapter, registers a page callback
 * and then calls initTabs, which links the TabLayout to the ViewPager2. The page callback keeps
 * selectedFragment pointing at the visible page, and the tab reselect listener reads it.
 */
package com.sellevan.fitness.ui.exercise;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.DetailViewModel;
import unnamed.ExerciseChooseLessonBinding;
import unnamed.LessonListFragment;
import unnamed.LessonPagerAdapter;
import unnamed.StringUtils;

public class ExerciseChooseLessonActivity extends BaseActivity<ExerciseChooseLessonBinding, ExerciseViewModel> {

    /**
     * The extra name must match the one read in initView.
     */
    public static void start(Context context, String dateKey) {
        Intent intent = new Intent(context, ExerciseChooseLessonActivity.class);
        intent.putExtra("DATE_KEY", dateKey);
        context.startActivity(intent);
    }


    /**
     * The date string both fragments are created with; it is set once in initView.
     */
    public String dateKey;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public String[] tabTitles;
    public BaseFragment selectedFragment;
    public List<BaseFragment> fragments = new ArrayList<>();
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // A missing or empty extra falls back to today's date, formatted by DateUtils.formatDate.
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("DATE_KEY"))) {
            dateKey = getIntent().getStringExtra("DATE_KEY");
        } else {
            dateKey = DateUtils.formatDate(Calendar.getInstance().getTime());
        }
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_choose_lesson;
    }

    @Override
    public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }

    public final void initTabs() {
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        // Tab text is taken from tabTitles by position, so tabTitles must be filled before attach.
        // initViewPager fills it before calling here.
        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> tab.setText(tabTitles[position]);
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
        // attach builds the tabs from the pager's adapter, so the adapter has to be set first;
        // initViewPager sets it before it calls initTabs.
        tabLayoutMediator.attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Acts only on a reselected tab that is still selected, after a page has been
                // shown, and only when ClickUtils.isFastClick returns true.
                if (selectedFragment != null && tab.isSelected() && ClickUtils.isFastClick()) {
                    tab.select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    public final void initViewPager() {
        // The titles follow the order of fragments: index 0 is my lessons and index 1 is the other
        // list.
        tabTitles = new String[]{getString(R.string.exercise_my_lessons), getString(R.string.exercise_else_lessons)};
        fragments.add(LessonListFragment.newInstance(dateKey));
        fragments.add(DetailViewModel.newInstance(dateKey));
        LessonPagerAdapter courseFragmentAdapter = new LessonPagerAdapter(this, fragments);
        binding.viewPager.setAdapter(courseFragmentAdapter);

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes fragments directly. This holds because the adapter was
                // built from this same list.
                selectedFragment = fragments.get(position);
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        binding.viewPager.setUserInputEnabled(true);

        initTabs();
    }


}
