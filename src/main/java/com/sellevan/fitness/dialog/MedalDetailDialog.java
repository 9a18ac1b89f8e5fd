/*
 * Creates one AlertDialog up front with an empty title and message, so the dialog is built with
 * both areas in place and setMedalInfo can later fill them; show and isShowing reuse that same
 * dialog.
 */
package com.sellevan.fitness.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.sellevan.fitness.R;
import com.sellevan.fitness.entities.MedalInfo;

/**
 * One medal: its name, what wins it and how far the user is.
 */
public class MedalDetailDialog {
    private final AlertDialog dialog;

    public MedalDetailDialog(Context context) {
        dialog = new AlertDialog.Builder(context).setTitle("").setMessage("")
                .setPositiveButton(R.string.dc_confirm, null).create();
    }

    public void setMedalInfo(MedalInfo medal) {
        dialog.setTitle(medal.getMedalName());
        // A medal counts as won only when getHas is exactly TRUE; null or false shows the progress
        // text, with a null progress shown as 0.
        String progress = Boolean.TRUE.equals(medal.getHas()) ? dialog.getContext().getString(R.string.medal_won)
                : dialog.getContext().getString(R.string.medal_progress, medal.getProgress() == null ? 0 : medal.getProgress());
        // Remarks, when present, go above the progress on their own line.
        dialog.setMessage(medal.getRemarks() == null ? progress : medal.getRemarks() + "\n" + progress);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
