/*
 * Keeps the views of the activity_change_phone_num layout, which DcBindingMapper pairs with this
 * class: the phone and SMS code inputs, a password pair and the submit button, each found once by
 * id under the given root and kept in a final field.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.CustomEditText;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ChangePhoneNumBinding extends DcBinding {
    public final CustomEditText phoneInput;
    public final CustomEditText smsCodeInput;
    public final CustomEditText passwordInput;
    public final CustomEditText confirmPasswordInput;
    public final Button submitButton;

    public ChangePhoneNumBinding(View root) {
        super(root);
        // findViewById searches the whole tree under the root and gives null for an id it lacks,
        // which leaves that field null.
        phoneInput = root.findViewById(R.id.phone_input);
        smsCodeInput = root.findViewById(R.id.sms_code_input);
        passwordInput = root.findViewById(R.id.password_input);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        submitButton = root.findViewById(R.id.btn_submit);
    }
}
