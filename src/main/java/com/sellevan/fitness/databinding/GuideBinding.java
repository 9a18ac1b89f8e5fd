package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class GuideBinding extends DcBinding {
    public final RadioGroup radioGroup;
    public final ViewPager viewPager;

    public GuideBinding(View root) {
        super(root);
        // Uses camel-case ids radioGroup and viewPager, not GalleryBinding's radio_group and
        // view_pager; mixing them gives null.
        radioGroup = root.findViewById(R.id.radioGroup);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
