/*
 * Keeps the title, the new and confirm password inputs and the submit button of the
 * activity_set_password layout, each found once by id under the given root.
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
public class SetPasswordBinding extends DcBinding {
    public final TextView titleText;
    public final CustomEditText newPasswordInput;
    public final CustomEditText confirmPasswordInput;
    public final Button submitButton;

    public SetPasswordBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.title_text);
        newPasswordInput = root.findViewById(R.id.new_password_input);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        // The submit button's id here is submit_button, not the btn_submit read by the
        // change-password bindings.
        submitButton = root.findViewById(R.id.submit_button);
    }
}
