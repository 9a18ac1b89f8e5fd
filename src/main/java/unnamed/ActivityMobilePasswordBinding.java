/*
 * Declares the screen's view fields and fills them from the arguments a concrete subclass passes
 * in. Nothing is bound here; binding the activity is left to the subclass's setActivity. Screen
 * code reaches the views through these public final fields, so each one is fixed for the binding's
 * life once the constructor returns.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.MobilePasswordActivity;

/**
 * Base of the mobile and password screen's binding (layout activity_password): the phone, code and
 * password sections, the six code boxes, and the activity.
 */
public abstract class ActivityMobilePasswordBinding extends ViewDataBinding {
    public final ConstraintLayout phoneLayout;
    public final ConstraintLayout passwordLayout;
    public final ConstraintLayout codeLayout;
    public final EditText confirmPasswordEdit;
    public final EditText phoneNumberEdit;
    public final AppCompatEditText verifyCodeEdit;
    public final EditText passwordEdit;
    public final ImageView confirmPasswordEye;
    public final ImageView passwordEye;
    public final TextView countdownText;
    public final TextView mobileDivider;
    public final TextView codeText1;
    public final TextView codeText2;
    public final TextView codeText3;
    public final TextView codeText4;
    public final TextView codeText5;
    public final TextView codeText6;
    public final TextView resendText;
    public final TextView submitButton;
    public final TextView sendCodeButton;
    public final TextView maskedPhoneText;
    public final TextView phoneHintText;
    public final TextView titleDivider;
    public final TextView passwordHintText;
    public final TextView loginPwdDivider;
    /**
     * Not assigned anywhere in this class, so it stays null unless a subclass's setActivity writes
     * it.
     */
    public MobilePasswordActivity mActivity;

    /**
     * The parameter order is the contract with the subclass. All views except verifyCodeEdit are
     * plain EditText or TextView, so two views of the same type swapped in the call would still
     * compile and land in the wrong fields. localFieldCount goes straight to the base class, which
     * sizes its table of observed fields from it.
     */
    public ActivityMobilePasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                         ConstraintLayout phoneLayout, ConstraintLayout passwordLayout, ConstraintLayout codeLayout,
                                         EditText confirmPasswordEdit, EditText phoneNumberEdit, AppCompatEditText verifyCodeEdit,
                                         EditText passwordEdit, ImageView confirmPasswordEye, ImageView passwordEye,
                                         TextView countdownText, TextView mobileDivider, TextView codeText1, TextView codeText2,
                                         TextView codeText3, TextView codeText4, TextView codeText5, TextView codeText6,
                                         TextView resendText, TextView submitButton, TextView sendCodeButton,
                                         TextView maskedPhoneText, TextView phoneHintText, TextView titleDivider,
                                         TextView passwordHintText, TextView loginPwdDivider) {
        // Views are stored as given, with no null checks; a missing view stays null here and fails
        // only where it is used.
        super(bindingComponent, root, localFieldCount);
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.codeLayout = codeLayout;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.phoneNumberEdit = phoneNumberEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEye = confirmPasswordEye;
        this.passwordEye = passwordEye;
        this.countdownText = countdownText;
        this.mobileDivider = mobileDivider;
        // The six code boxes are separate fields, so code that walks them must name all six.
        this.codeText1 = codeText1;
        this.codeText2 = codeText2;
        this.codeText3 = codeText3;
        this.codeText4 = codeText4;
        this.codeText5 = codeText5;
        this.codeText6 = codeText6;
        this.resendText = resendText;
        this.submitButton = submitButton;
        this.sendCodeButton = sendCodeButton;
        this.maskedPhoneText = maskedPhoneText;
        this.phoneHintText = phoneHintText;
        this.titleDivider = titleDivider;
        this.passwordHintText = passwordHintText;
        this.loginPwdDivider = loginPwdDivider;
    }

    /**
     * Each concrete binding supplies this; callers holding only the base type set the activity
     * through it.
     */
    public abstract void setActivity(MobilePasswordActivity activity);
}
