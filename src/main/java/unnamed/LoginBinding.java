/*
 * Abstract base that holds the login layout's views found by id, taken from the bindings array at
 * fixed slots 8 to 37. It also holds the activity and the view model that the concrete binding
 * reads on each pass. The subclass owns the dirty-flag logic, and its setActivity and setViewModel
 * write these public fields directly before marking flags and requesting a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.login.LoginActivity;
import com.sellevan.fitness.viewmodel.LoginViewModel;

/**
 * Base of the login binding: the SMS form (w), the code-entry screen (x), the password form (z)
 * with its registration part (N, O), the other-login row (y) and the agreement row (P).
 */
public abstract class LoginBinding extends ViewDataBinding {
    /** Phone of the SMS form, phone of the password form, code of the registration part. */
    public final EditText loginPhoneEdit;
    public final EditText loginPwdPhoneEdit;
    public final EditText loginRegisterCodeEdit;
    /** Password and its confirmation. */
    public final EditText loginPasswordEdit;
    public final EditText loginConfirmPasswordEdit;
    /** The agreement checkbox. */
    public final CheckBox loginAgreeCheck;
    /**
     * Layout containers. The shown binding writes nothing to them, so their visibility is left to
     * code outside the binding passes.
     */
    public final View loginConfirmLayout;
    public final View loginRegisterCodeLayout;
    public final View loginSmsLayout;
    public final View loginCodeLayout;
    public final View loginOtherLayout;
    public final View loginPasswordLayout;
    public final View loginAgreementLayout;
    public final TextView loginProblemText;
    public final ImageView loginCodeBack;
    public final TextView loginOneKeyText;
    public final TextView loginSwitchText;
    public final TextView loginAgreementText;
    /** The six boxes of the code-entry screen. */
    public final TextView loginCode1;
    public final TextView loginCode2;
    public final TextView loginCode3;
    public final TextView loginCode4;
    public final TextView loginCode5;
    public final TextView loginCode6;
    /** Countdown and resend of the code-entry screen, then of the registration part. */
    public final TextView loginCodeCountdown;
    public final TextView loginCodeResend;
    public final TextView loginRegisterCountdown;
    public final TextView loginRegisterResend;
    /** The eye icons of the two password fields. */
    public final ImageView loginPasswordEye;
    public final ImageView loginConfirmEye;
    /**
     * Read on every binding pass and every click. While it is null, values read null and clicks
     * are ignored.
     */
    public LoginActivity mActivity;
    /**
     * Only its errorMessage is read by the binding.
     */
    public LoginViewModel mViewModel;

    /** bindings holds the views at the indices that ActivityLoginBinding maps them to. */
    public LoginBinding(Object bindingComponent, View root, int localFieldCount, Object[] bindings) {
        // localFieldCount is the number of observable slots; the login binding passes 8.
        super(bindingComponent, root, localFieldCount);
        // Slots must match sViewsWithIds in ActivityLoginBinding. A mismatch either throws
        // ClassCastException or binds the wrong view; for example, slot 8 must be
        // login_phone_edit.
        this.loginPhoneEdit = (EditText) bindings[8];
        this.loginPwdPhoneEdit = (EditText) bindings[9];
        this.loginRegisterCodeEdit = (EditText) bindings[10];
        this.loginPasswordEdit = (EditText) bindings[11];
        this.loginConfirmPasswordEdit = (EditText) bindings[12];
        // No binding expression reads this checkbox, so its checked state lives only on the view.
        this.loginAgreeCheck = (CheckBox) bindings[13];
        this.loginConfirmLayout = (View) bindings[14];
        this.loginRegisterCodeLayout = (View) bindings[15];
        this.loginSmsLayout = (View) bindings[16];
        this.loginCodeLayout = (View) bindings[17];
        this.loginOtherLayout = (View) bindings[18];
        this.loginPasswordLayout = (View) bindings[19];
        this.loginAgreementLayout = (View) bindings[20];
        this.loginProblemText = (TextView) bindings[21];
        this.loginCodeBack = (ImageView) bindings[22];
        this.loginOneKeyText = (TextView) bindings[23];
        this.loginSwitchText = (TextView) bindings[24];
        this.loginAgreementText = (TextView) bindings[25];
        this.loginCode1 = (TextView) bindings[26];
        this.loginCode2 = (TextView) bindings[27];
        this.loginCode3 = (TextView) bindings[28];
        this.loginCode4 = (TextView) bindings[29];
        this.loginCode5 = (TextView) bindings[30];
        this.loginCode6 = (TextView) bindings[31];
        this.loginCodeCountdown = (TextView) bindings[32];
        this.loginCodeResend = (TextView) bindings[33];
        this.loginRegisterCountdown = (TextView) bindings[34];
        this.loginRegisterResend = (TextView) bindings[35];
        this.loginPasswordEye = (ImageView) bindings[36];
        this.loginConfirmEye = (ImageView) bindings[37];
    }

    /**
     * Implementations set mActivity, mark the dependent dirty flags and request a rebind.
     */
    public abstract void setActivity(LoginActivity activity);

    public abstract void setViewModel(LoginViewModel viewModel);
}
