/*
 * Backs the main screen's ViewPager2 with the given fragment list: one page per tab, in list
 * order, with the page count taken from the list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** The main screen's pages: one fragment a tab, in the given order. */
public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * The list is kept as passed, not copied; the pager sees changes only after the adapter is
     * notified.
     */
    public final List<? extends Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than creating a new one, and an out-of-range
        // position throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
