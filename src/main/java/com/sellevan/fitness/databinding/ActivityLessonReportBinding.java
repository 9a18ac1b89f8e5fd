/*
 * Finds fourteen views under the given root in its constructor and keeps them in final fields. Ten
 * are texts: title, the two user views, date, count, duration, calorie, level, lesson duration and
 * learn count. There is also a cover image, and three plain views for the screenshot area, the
 * action area and the share button. The lookups run once, so the fields stay tied to that root.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityLessonReportBinding extends DcBinding {
    public final TextView titleText;
    /**
     * userView and extraUserView are TextViews despite their names, so changing either one to
     * another view class in the layout makes this constructor throw ClassCastException.
     */
    public final TextView userView;
    public final TextView extraUserView;
    public final TextView dateText;
    public final TextView countText;
    public final TextView durationText;
    public final TextView calorieText;
    public final ImageView coverImage;
    public final TextView levelText;
    public final TextView lessonDurationText;
    public final TextView learnCountText;
    public final View screenshotLayout;
    public final View actionLayout;
    public final View shareButton;

    public ActivityLessonReportBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.title_text);
        userView = root.findViewById(R.id.user_view);
        extraUserView = root.findViewById(R.id.extra_user_view);
        dateText = root.findViewById(R.id.date_text);
        countText = root.findViewById(R.id.count_text);
        durationText = root.findViewById(R.id.duration_text);
        calorieText = root.findViewById(R.id.calorie_text);
        coverImage = root.findViewById(R.id.cover_image);
        levelText = root.findViewById(R.id.level_text);
        lessonDurationText = root.findViewById(R.id.lesson_duration_text);
        learnCountText = root.findViewById(R.id.learn_count_text);
        screenshotLayout = root.findViewById(R.id.screenshot_layout);
        actionLayout = root.findViewById(R.id.action_layout);
        shareButton = root.findViewById(R.id.share_button);
    }
}
