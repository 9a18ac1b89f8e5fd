/*
 * Holds eight views found once under the given root. They are an agreement check box with its
 * layout and text, the change-method and forgotten-password texts, the login Button, and two
 * CustomEditText inputs for the phone number and the verification code. A missing id leaves its
 * field null.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.CustomEditText;

/**
 * The views of its older screen's layout that the screen uses.
 */
public class ActivityLoginBinding extends DcBinding {
    public final CheckBox agreeCheckBox;
    public final View agreementLayout;
    public final TextView agreementText;
    public final TextView changeMethodText;
    public final TextView forgetPwdText;
    public final Button loginButton;
    public final CustomEditText phoneInput;
    public final CustomEditText verifyInput;

    public ActivityLoginBinding(View root) {
        super(root);
        agreeCheckBox = root.findViewById(R.id.agree_check_box);
        agreementLayout = root.findViewById(R.id.agreement_layout);
        agreementText = root.findViewById(R.id.agreement_text);
        // From here, ids differ from the field names: change_method, forget_text and submit.
        changeMethodText = root.findViewById(R.id.change_method);
        forgetPwdText = root.findViewById(R.id.forget_text);
        loginButton = root.findViewById(R.id.submit);
        phoneInput = root.findViewById(R.id.phone_input);
        verifyInput = root.findViewById(R.id.verify_input);
    }
}
