package com.sellevan.fitness.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.BottomNavigationView;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class HomeBinding extends DcBinding {
    public final ViewPager viewPager;
    /**
     * Must be com.sellevan.fitness.views.BottomNavigationView in the layout, not the Material
     * class of the same name.
     */
    public final BottomNavigationView navBar;

    public HomeBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.viewPager);
        navBar = root.findViewById(R.id.navBar);
    }
}
