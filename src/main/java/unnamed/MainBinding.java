package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** The main screen's binding as MainActivity sees it: the page pager, the tab bar and the device strip. */
public abstract class MainBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final LinearLayout deviceStatusLayout;

    /**
     * Three views in a fixed order, already found by the concrete binding; this base only keeps
     * them for MainActivity.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager, TabLayout tabLayout, LinearLayout deviceStatusLayout) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.deviceStatusLayout = deviceStatusLayout;
    }
}
