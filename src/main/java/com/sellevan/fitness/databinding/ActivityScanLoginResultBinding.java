/*
 * Keeps a finish Button, an agree CheckBox and a terms text, each found once under the given root;
 * a missing id leaves its field null.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityScanLoginResultBinding extends DcBinding {
    public final Button btnFinish;
    public final CheckBox cbAgree;
    public final TextView tvTerms;

    public ActivityScanLoginResultBinding(View root) {
        super(root);
        // The id here is cmnbtnFinish.
        btnFinish = root.findViewById(R.id.cmnbtnFinish);
        cbAgree = root.findViewById(R.id.cb_agree);
        tvTerms = root.findViewById(R.id.tv_terms);
    }
}
