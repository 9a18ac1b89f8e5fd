package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.viewpager.widget.ViewPager;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class GalleryBinding extends DcBinding {
    public final ViewPager viewPager;
    public final RadioGroup radioGroup;

    public GalleryBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.view_pager);
        // radio_group must be a RadioGroup; it is null if the layout lacks that id.
        radioGroup = root.findViewById(R.id.radio_group);
    }
}
