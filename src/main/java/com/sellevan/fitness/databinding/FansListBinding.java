package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class FansListBinding extends DcBinding {
    public final SmartRefreshLayout refreshLayout;
    public final ListView recyclerView;

    public FansListBinding(View root) {
        super(root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // The field is a ListView, so recycler_view must be a ListView, not a RecyclerView, or
        // construction throws.
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
