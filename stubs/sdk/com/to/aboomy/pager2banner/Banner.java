// Stand-in for Pager2Banner's Banner (com.to.aboomy.pager2banner), which no registry serves: a RelativeLayout
// holding a real ViewPager2 that turns to the next page every interval (wrapping to the first), pauses while
// touched, and drives an IndicatorView laid over it. The short method names are the ones the app calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    private final ViewPager2 pager;
    private IndicatorView indicator;
    private long intervalMillis = 3000;
    private boolean attached;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = itemCount();
            if (count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                // Wrapping to page 0 jumps without animation here, unlike Pager2Banner, which
                // loops on smoothly.
                pager.setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pagesChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pagesChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pagesChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    /** Time between automatic page turns, in milliseconds. */
    public Banner x(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        schedule();
        return this;
    }

    /** Lays the indicator over the pages, with the layout params it was given. */
    public Banner z(IndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        ViewGroup.LayoutParams params = indicatorView.getBannerParams();
        addView(indicatorView, params != null ? params
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pagesChanged();
        return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Banner setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = pager.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        pager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        pagesChanged();
        return this;
    }

    private int itemCount() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void pagesChanged() {
        if (indicator != null) {
            indicator.setPageCount(itemCount());
            indicator.setCurrent(pager.getCurrentItem());
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (attached && intervalMillis > 0 && itemCount() > 1) {
            postDelayed(turnPage, intervalMillis);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
