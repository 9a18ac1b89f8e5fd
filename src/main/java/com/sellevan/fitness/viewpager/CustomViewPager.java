/*
 * A ViewPager whose page changes go through a ScrollLock from its own ScrollLockManager: jumps of
 * more than one page run with the lock set, and nearer moves run with it cleared.
 */
package com.sellevan.fitness.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private ScrollLockManager scrollLockManager = new ScrollLockManager(this);

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {

        // Example: from page 1, item 4 differs by 3, so the lock is set during the call and
        // cleared after it; item 2 differs by 1, so the lock is cleared first.
        ScrollLock scrollLock = scrollLockManager.getScrollLock();
        // jumps over more than one page are made with the lock held
        if (Math.abs(getCurrentItem() - item) > 1) {
            scrollLock.setLocked(true);
            super.setCurrentItem(item, smoothScroll);
            scrollLock.setLocked(false);
        } else {
            scrollLock.setLocked(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }
}
