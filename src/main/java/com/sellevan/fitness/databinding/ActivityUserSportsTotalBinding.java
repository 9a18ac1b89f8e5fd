/*
 * Holds seven views found under the given root when constructed: a header layout, two record
 * views, a total button, and texts for total days, continuous days and calorie. A missing id
 * leaves its field null.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import com.sellevan.fitness.R;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityUserSportsTotalBinding extends DcBinding {
    public final View layoutHeader;
    public final View recordView1;
    public final View recordView2;
    public final View btnTotal;
    public final TextView tvTotalDays;
    public final TextView tvContinuousDays;
    public final TextView tvCalorie;

    public ActivityUserSportsTotalBinding(View root) {
        super(root);
        layoutHeader = root.findViewById(R.id.layout_header);
        // recordView1 and recordView2 are bound to the ids view1 and view2.
        recordView1 = root.findViewById(R.id.view1);
        recordView2 = root.findViewById(R.id.view2);
        btnTotal = root.findViewById(R.id.btn_total);
        tvTotalDays = root.findViewById(R.id.tv_total_days);
        tvContinuousDays = root.findViewById(R.id.tv_continuous_days);
        tvCalorie = root.findViewById(R.id.tv_calorie);
    }
}
