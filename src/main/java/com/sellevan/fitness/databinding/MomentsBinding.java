/*
 * Keeps the views of the moments layout for DcBindingMapper: a refresh layout around the comment
 * list, the comment input bar with its send control and count, and a like icon with its count,
 * each looked up once under the given root.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class MomentsBinding extends DcBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView commentRecyclerView;
    public final TextView commentInput;
    public final TextView commentSend;
    public final TextView commentCount;
    public final ImageView likeAction;
    public final TextView likeCount;

    public MomentsBinding(View root) {
        super(root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        commentRecyclerView = root.findViewById(R.id.comment_recycler_view);
        // Names and ids differ here. The input and send controls read mi_comment_input and
        // mi_comment_go, and the like icon and count read pdh_like_button and pdh_like_button_2.
        commentInput = root.findViewById(R.id.mi_comment_input);
        commentSend = root.findViewById(R.id.mi_comment_go);
        commentCount = root.findViewById(R.id.comment_count);
        likeAction = root.findViewById(R.id.pdh_like_button);
        likeCount = root.findViewById(R.id.pdh_like_button_2);
    }
}
