/*
 * Binds a title text, CustomEditText inputs for phone and code, a switch-mode layout with its
 * text, and the next Button. Each is found once under the given root in the constructor, and a
 * missing id leaves its field null.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.CustomEditText;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityVerifyOldPhoneNumBinding extends DcBinding {
    public final TextView tvTitle;
    public final CustomEditText inputPhone;
    public final CustomEditText inputCode;
    public final View layoutSwitchMode;
    public final TextView tvSwitchMode;
    public final Button btnNext;

    public ActivityVerifyOldPhoneNumBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
        inputPhone = root.findViewById(R.id.input_phone);
        inputCode = root.findViewById(R.id.input_code);
        layoutSwitchMode = root.findViewById(R.id.layout_switch_mode);
        // tvSwitchMode is looked up by btn_switch_mode, yet it is typed as a TextView.
        tvSwitchMode = root.findViewById(R.id.btn_switch_mode);
        btnNext = root.findViewById(R.id.btn_next);
    }
}
