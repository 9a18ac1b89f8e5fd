package com.sellevan.fitness.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sellevan.fitness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed screen: one fragment a tab, each tab titled from the titles given and shown
 * in its own view (titleTV).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[0];
    private List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        // Only the page in front is resumed; the other pages' fragments stop at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * This does not notify the pager. Set the titles before setFragments, whose notify makes the
     * tabs read them.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With fewer titles than fragments, the tabs past the last title get a null title and show
        // no text.
        return position < titles.length ? titles[position] : null;
    }

    /** The tab's own view: its title in titleTV. */
    public View getTabView(Context context, int position) {
        // It is inflated without a parent, so the tab layout adds it and supplies its layout
        // parameters.
        View view = View.inflate(context, R.layout.item_tab_title, null);
        ((TextView) view.findViewById(R.id.titleTV)).setText(getPageTitle(position));
        return view;
    }
}
