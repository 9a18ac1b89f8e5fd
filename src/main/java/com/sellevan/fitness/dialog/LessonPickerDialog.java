/*
 * Builds a fresh multi-choice AlertDialog from the current steps each time show runs, with every
 * row ticked. updateLessons swaps the lesson number and step list, and the next show uses them. A
 * tick array is shared by the row listener and the OK handler, so OK turns the user's picks into
 * one DownloadFileInfo per ticked step, in list order, and passes them to the callback if one is
 * set.
 */
package com.sellevan.fitness.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.sellevan.fitness.R;
import com.sellevan.fitness.devdatas.DownloadFileInfo;
import com.sellevan.fitness.entities.LessonDetailInfo;
import com.sellevan.fitness.listener.DownloadListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user tick the steps of a lesson to download (all ticked at first); OK hands the ticked
 * ones on as download entries.
 */
public class LessonPickerDialog {
    private final Context context;
    private Integer lesson;
    private List<LessonDetailInfo> steps;
    private DownloadListCallback callback;

    public LessonPickerDialog(Context context, Integer lesson, List<LessonDetailInfo> steps) {
        this.context = context;
        // The constructor reuses updateLessons, so both paths set the same two fields; steps must
        // be non-null before show, which reads its size.
        updateLessons(lesson, steps);
    }

    public void updateLessons(Integer lesson, List<LessonDetailInfo> steps) {
        this.lesson = lesson;
        this.steps = steps;
    }

    public void setDownloadListCallback(DownloadListCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // The arrays are sized from steps at show time, so an empty list gives a dialog with no
        // rows, and OK then delivers an empty list.
        String[] names = new String[steps.size()];
        boolean[] ticked = new boolean[steps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = steps.get(i).getName();
            ticked[i] = true;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.training_program)
                .setMultiChoiceItems(names, ticked, (d, which, checked) -> ticked[which] = checked)
                .setPositiveButton(R.string.yes, (d, which) -> {
                    ArrayList<DownloadFileInfo> files = new ArrayList<>();
                    for (int i = 0; i < ticked.length; i++) {
                        if (ticked[i]) {
                            // The lambda reads the lesson field when OK is tapped; e.g. ticks
                            // [true, false, true] over three steps give two entries, for steps 0
                            // and 2.
                            files.add(new DownloadFileInfo(lesson, null, false, steps.get(i)));
                        }
                    }
                    // Without a callback, OK only closes the dialog and the picks are dropped.
                    if (callback != null) {
                        callback.onDownloadList(files);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
