/*
 * Hands a ViewPager2 the caller's ready-made DeviceListFragment pages, one per list position, with
 * the page count taken from the list size.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the "my devices" screen, one device list per device kind.
 */
public class DeviceFragmentAdapter extends FragmentStateAdapter {
    public final List<DeviceListFragment> fragments;

    public DeviceFragmentAdapter(@NonNull FragmentActivity activity, List<DeviceListFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance rather than building a new one, so the list must hold
        // one distinct fragment per page.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
