/*
 * Supplies a ViewPager2 from a fixed list of fragment instances: page n is the list's n-th
 * fragment, and the page count is the list's size.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one given fragment a page.
 */
public class LessonPagerAdapter extends FragmentStateAdapter {
    /**
     * The list is kept by reference, so later changes to it reach the pager only through the
     * adapter's notify calls.
     */
    public final List<? extends Fragment> fragments;

    public LessonPagerAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position outside the list throws, so the list and getItemCount must stay in step.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
