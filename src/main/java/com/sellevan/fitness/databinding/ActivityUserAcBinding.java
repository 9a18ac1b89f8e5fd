package com.sellevan.fitness.databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityUserAcBinding extends DcBinding {
    /**
     * Looked up by the camel-case id viewPager; a layout that names it view_pager leaves this
     * field null.
     */
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public ActivityUserAcBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tab_layout);
    }
}
