/*
 * Resolves eight views against the given root once, at construction, and keeps them in final
 * fields. A field is null if root has no view with its id, and the constructor throws
 * ClassCastException if the view's class does not match the field's type.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import android.widget.GridView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityLessonDetailBinding extends DcBinding {
    public final View contentLayout;
    public final TextView titleText;
    public final TextView durationText;
    public final View lessonLeft;
    public final View lessonRight;
    /**
     * Despite its name, this field holds a GridView.
     */
    public final GridView recyclerView;
    public final View emptyLessonView;
    public final View btnStart;

    public ActivityLessonDetailBinding(View root) {
        super(root);
        contentLayout = root.findViewById(R.id.content_layout);
        titleText = root.findViewById(R.id.title_text);
        durationText = root.findViewById(R.id.duration_text);
        lessonLeft = root.findViewById(R.id.lesson_left);
        lessonRight = root.findViewById(R.id.lesson_right);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyLessonView = root.findViewById(R.id.empty_lesson_view);
        // Found by the id start, not btn_start.
        btnStart = root.findViewById(R.id.start);
    }
}
