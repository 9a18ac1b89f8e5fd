/*
 * Finds twelve views under the given root when constructed and keeps them final. They are two
 * RadioGroups for type and sort with one RadioButton, a toucher view, dropdown and filter
 * containers with their arrow images, sort and type texts, and a ViewPager with its TabLayout. The
 * lookups run once, so the fields reflect the root passed in.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityRankBinding extends DcBinding {
    public final RadioGroup rgType;
    public final RadioGroup rgSort;
    public final RadioButton rbRankValue;
    public final View toucher;
    public final View llDropdown;
    public final View llFilter;
    public final ImageView ivFilterArrow;
    public final ImageView ivDropdownArrow;
    public final TextView tvSort;
    public final TextView tvType;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public ActivityRankBinding(View root) {
        super(root);
        rgType = root.findViewById(R.id.rg_type);
        rgSort = root.findViewById(R.id.rg_sort);
        rbRankValue = root.findViewById(R.id.rb_rank_value);
        toucher = root.findViewById(R.id.toucher);
        llDropdown = root.findViewById(R.id.ll_dropdown);
        llFilter = root.findViewById(R.id.ll_filter);
        ivFilterArrow = root.findViewById(R.id.iv_filter_arrow);
        ivDropdownArrow = root.findViewById(R.id.iv_dropdown_arrow);
        tvSort = root.findViewById(R.id.tv_sort);
        tvType = root.findViewById(R.id.tv_type);
        // viewPager uses the camel-case id viewPager while tabLayout uses tab_layout, so both
        // spellings must match the layout.
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tab_layout);
    }
}
