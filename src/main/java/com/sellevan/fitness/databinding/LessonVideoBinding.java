/*
 * Keeps the views of the dc_activity_lesson_video layout, built by DcBindingMapper. These are a
 * VideoWaitView, a progress SeekBar, the lesson texts for time, name, part progress, calorie and
 * count, the previous, next and pause controls, and the touch layer and control bar, each looked
 * up once under the given root.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.VideoWaitView;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class LessonVideoBinding extends DcBinding {
    public final VideoWaitView partTipView;
    public final SeekBar progressBar;
    public final TextView tvTotalTime;
    public final TextView tvPlayedTime;
    public final TextView tvLessonName;
    public final TextView tvPartProgress;
    public final TextView tvTrainingTime;
    public final TextView tvCalorie;
    public final TextView tvCount;
    public final View btnPrev;
    public final View btnNext;
    public final View btnPause;
    public final View touchLayer;
    public final View controlBar;

    public LessonVideoBinding(View root) {
        super(root);
        partTipView = root.findViewById(R.id.part_tip_view);
        // The field name differs from its id: progressBar reads R.id.lesson_progress. It is a
        // SeekBar, so the user can drag it as well as watch it.
        progressBar = root.findViewById(R.id.lesson_progress);
        tvTotalTime = root.findViewById(R.id.tv_total_time);
        tvPlayedTime = root.findViewById(R.id.tv_played_time);
        tvLessonName = root.findViewById(R.id.tv_lesson_name);
        tvPartProgress = root.findViewById(R.id.tv_part_progress);
        tvTrainingTime = root.findViewById(R.id.tv_training_time);
        tvCalorie = root.findViewById(R.id.tv_calorie);
        tvCount = root.findViewById(R.id.tv_count);
        // The three controls read the short ids pre, next and pause, not names matching their
        // fields.
        btnPrev = root.findViewById(R.id.pre);
        btnNext = root.findViewById(R.id.next);
        btnPause = root.findViewById(R.id.pause);
        touchLayer = root.findViewById(R.id.touch_layer);
        controlBar = root.findViewById(R.id.control_bar);
    }
}
