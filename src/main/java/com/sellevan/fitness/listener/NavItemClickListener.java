package com.sellevan.fitness.listener;

/**
 * Hears which tab of the bottom navigation was tapped (0 to 4).
 */
public interface NavItemClickListener {
    /**
     * index runs from 0 to 4, one value for each tab of the bar.
     */
    void onNavItemClicked(int index);
}
