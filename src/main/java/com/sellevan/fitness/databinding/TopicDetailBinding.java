/*
 * Keeps the views of the activity_topic_detail layout, which DcBindingMapper pairs with this
 * class. These are the cover image and three header texts, a follow control, two tab texts, the
 * moments list in its refresh layout, and a release control, each found once under the given root.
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
public class TopicDetailBinding extends DcBinding {
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView countText;
    public final TextView infoText;
    /**
     * followButton, both tabs and releaseButton are TextView fields, so their layout views must be
     * TextView or a subclass such as Button. Otherwise the assignment throws ClassCastException.
     */
    public final TextView followButton;
    public final TextView tabFirst;
    public final TextView tabSecond;
    public final RecyclerView momentsList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView releaseButton;

    public TopicDetailBinding(View root) {
        super(root);
        coverImage = root.findViewById(R.id.cover_image);
        nameText = root.findViewById(R.id.name_text);
        countText = root.findViewById(R.id.count_text);
        infoText = root.findViewById(R.id.info_text);
        followButton = root.findViewById(R.id.follow_button);
        tabFirst = root.findViewById(R.id.tab_first);
        tabSecond = root.findViewById(R.id.tab_second);
        momentsList = root.findViewById(R.id.moments_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        releaseButton = root.findViewById(R.id.release_button);
    }
}
