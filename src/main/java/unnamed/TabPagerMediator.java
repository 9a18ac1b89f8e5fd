package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Keeps a TabLayout and a ViewPager2 in step; each tab is set up by the given strategy. */
public class TabPagerMediator {
    public final TabLayoutMediator mediator;

    public TabPagerMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        // Tabs and pages are not linked until attach().
        mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void attach() {
        // TabLayoutMediator throws IllegalStateException when attached twice or when the
        // ViewPager2 has no adapter yet.
        mediator.attach();
    }

    public void detach() {
        mediator.detach();
    }
}
