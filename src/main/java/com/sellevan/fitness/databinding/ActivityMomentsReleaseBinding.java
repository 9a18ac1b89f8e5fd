/*
 * Keeps six views found under the given root at construction: the title bar, the content input
 * with its text counter, and the txtvSelectTopic view with the topic name text and arrow. A field
 * is null if its id is absent, and construction throws ClassCastException if the view's class does
 * not match.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityMomentsReleaseBinding extends DcBinding {
    public final View titleBar;
    public final EditText contentEdit;
    public final TextView textCounter;
    public final View txtvSelectTopic;
    public final TextView topicNameText;
    public final ImageView topicArrow;

    public ActivityMomentsReleaseBinding(View root) {
        super(root);
        titleBar = root.findViewById(R.id.title_bar);
        contentEdit = root.findViewById(R.id.content_edit);
        textCounter = root.findViewById(R.id.text_counter);
        txtvSelectTopic = root.findViewById(R.id.txtv_select_topic);
        topicNameText = root.findViewById(R.id.topic_name_text);
        topicArrow = root.findViewById(R.id.topic_arrow);
    }
}
