/*
 * Keeps the password pair and the submit button of the activity_change_pwd layout, looked up once
 * under the given root when DcBindingMapper builds this binding for that layout.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.CustomEditText;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ChangePwdBinding extends DcBinding {
    public final CustomEditText passwordInput;
    public final CustomEditText confirmPasswordInput;
    public final Button submitButton;

    public ChangePwdBinding(View root) {
        // The base constructor tags the root with this binding before the lookups run.
        super(root);
        passwordInput = root.findViewById(R.id.password_input);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        submitButton = root.findViewById(R.id.btn_submit);
    }
}
