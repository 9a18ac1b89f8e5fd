/*
 * Keeps the medal list given to setMedals and, on each show, joins the medals' names into the
 * message of a new dialog; setMedals must come first, since a null list makes the loop throw.
 */
package com.sellevan.fitness.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.sellevan.fitness.R;
import com.sellevan.fitness.entities.MedalInfo;

import java.util.List;

/**
 * Tells the user of the medals won since they last looked, by name.
 */
public class MedalDialog {
    private final Context context;
    private List<MedalInfo> medals;

    public MedalDialog(Context context) {
        this.context = context;
    }

    public void setMedals(List<MedalInfo> medals) {
        this.medals = medals;
    }

    public void show() {
        StringBuilder names = new StringBuilder();
        for (MedalInfo medal : medals) {
            // A newline goes before every name but the first, so [A, B] becomes "A\nB" with no
            // trailing break; an empty list gives an empty message.
            names.append(names.length() == 0 ? "" : "\n").append(medal.getMedalName());
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.dc_new_medals)
                .setMessage(names)
                .setPositiveButton(R.string.dc_confirm, null)
                .show();
    }
}
