/*
 * Binds seven views from the given root once, at construction: an all button with its text and
 * indicator, two ListViews for types and topics, a SmartRefreshLayout and a content layout. A
 * missing id leaves its field null.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityTopicMainBinding extends DcBinding {
    public final View allButton;
    public final TextView allText;
    public final View allIndicator;
    public final ListView typeList;
    public final ListView topicList;
    public final SmartRefreshLayout refreshLayout;
    public final View contentLayout;

    public ActivityTopicMainBinding(View root) {
        super(root);
        // allButton is found by the bare id all.
        allButton = root.findViewById(R.id.all);
        allText = root.findViewById(R.id.all_text);
        allIndicator = root.findViewById(R.id.all_indicator);
        typeList = root.findViewById(R.id.type_list);
        topicList = root.findViewById(R.id.topic_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        contentLayout = root.findViewById(R.id.content_layout);
    }
}
