/*
 * Binds a GridView of medals, a SmartRefreshLayout and a medal count text from the given root,
 * once in the constructor. Any id missing from the layout leaves its field null, and a mismatched
 * class throws ClassCastException there.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityUserMedalBinding extends DcBinding {
    public final GridView gvMedals;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvMedalCount;

    public ActivityUserMedalBinding(View root) {
        super(root);
        gvMedals = root.findViewById(R.id.gv_medals);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        tvMedalCount = root.findViewById(R.id.tv_medal_count);
    }
}
