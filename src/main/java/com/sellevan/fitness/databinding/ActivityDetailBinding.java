/*
 * Looks up the sign button, the rank RecyclerView and its SmartRefreshLayout once, in the
 * constructor, from the given root. Each field is null if root has no view with that id, and
 * throws ClassCastException here if the view is of another class.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityDetailBinding extends DcBinding {
    public final TextView signButton;
    public final RecyclerView rankList;
    public final SmartRefreshLayout refreshLayout;

    public ActivityDetailBinding(View root) {
        super(root);
        signButton = root.findViewById(R.id.sign_button);
        rankList = root.findViewById(R.id.rank_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
    }
}
