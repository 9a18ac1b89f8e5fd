/*
 * Binds six views from the given root in its constructor: a no-account text, CustomEditText inputs
 * for the phone number and SMS code, an extra container, a hint text and the submit Button. Each
 * field is null when root lacks its id.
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
public class ActivityRegPhoneBinding extends DcBinding {
    public final TextView tvNoAccount;
    public final CustomEditText phoneInput;
    public final CustomEditText smsCodeView;
    public final View llExtra;
    public final TextView tvHint;
    public final Button btnSubmit;

    public ActivityRegPhoneBinding(View root) {
        super(root);
        tvNoAccount = root.findViewById(R.id.tv_no_account);
        phoneInput = root.findViewById(R.id.phone_input);
        smsCodeView = root.findViewById(R.id.sms_code_view);
        llExtra = root.findViewById(R.id.ll_extra);
        tvHint = root.findViewById(R.id.tv_hint);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
