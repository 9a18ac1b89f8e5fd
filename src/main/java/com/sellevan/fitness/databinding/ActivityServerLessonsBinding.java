package com.sellevan.fitness.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityServerLessonsBinding extends DcBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityServerLessonsBinding(View root) {
        super(root);
        // Camel-case ids tabLayout and viewPager; they must match the layout exactly.
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
