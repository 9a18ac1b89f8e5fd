/*
 * Data binding of the login layout. It maps the layout's 38 views into fields, keeps the shown
 * text in step with live data, and routes clicks to the activity. Pending work is tracked as bits
 * in mDirtyFlags. onFieldChange sets the bit of a changed live data, and setActivity and
 * setViewModel mark everything that depends on them. executeBindings takes and clears the bits
 * under the lock, moves its observers, then writes only the views whose bits are set. Typed text
 * flows back through the InverseBindingListeners and setActivityValue. Until an activity is set,
 * values read null, typed text is dropped and clicks are ignored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.ui.login.LoginActivity;
import com.sellevan.fitness.viewmodel.LoginViewModel;

/**
 * Binding for the login screen. The inputs are bound both ways to the activity's live data (both
 * phone fields to phoneNumber), the code screen shows maskedPhone and the countdown, the password
 * form shows the view model's errorMessage, and every button is routed through onClick.
 */
public class ActivityLoginBinding extends LoginBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 1 to 7 are reached through their binding_i tags, the others by id.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot of the bindings array that LoginBinding reads. For example,
        // login_phone_edit goes to slot 8, which becomes loginPhoneEdit.
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_phone_edit, 8);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_pwd_phone_edit, 9);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_register_code_edit, 10);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_password_edit, 11);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_confirm_password_edit, 12);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_agree_check, 13);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_confirm_layout, 14);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_register_code_layout, 15);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_sms_layout, 16);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_layout, 17);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_other_layout, 18);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_password_layout, 19);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_agreement_layout, 20);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_problem_text, 21);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_back, 22);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_one_key_text, 23);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_switch_text, 24);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_agreement_text, 25);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_1, 26);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_2, 27);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_3, 28);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_4, 29);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_5, 30);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_6, 31);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_countdown, 32);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_code_resend, 33);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_register_countdown, 34);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_register_resend, 35);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_password_eye, 36);
        sViewsWithIds.put(com.sellevan.fitness.R.id.login_confirm_eye, 37);
    }
    // views
    @androidx.annotation.NonNull
    public final ScrollView mboundView0;
    @androidx.annotation.NonNull
    public final EditText mboundView1;
    @androidx.annotation.NonNull
    public final TextView mboundView2;
    @androidx.annotation.NonNull
    public final TextView mboundView3;
    @androidx.annotation.NonNull
    public final TextView mboundView4;
    @androidx.annotation.NonNull
    public final ImageView mboundView5;
    @androidx.annotation.NonNull
    public final ImageView mboundView6;
    @androidx.annotation.NonNull
    public final TextView mboundView7;
    // listeners
    public final View.OnClickListener[] mCallbacks = new View.OnClickListener[13];
    public final InverseBindingListener phoneAttrChanged;
    public final InverseBindingListener pwdPhoneAttrChanged;
    public final InverseBindingListener smsCodeAttrChanged;
    public final InverseBindingListener passwordAttrChanged;
    public final InverseBindingListener confirmPasswordAttrChanged;
    public final InverseBindingListener inputCodeAttrChanged;
    @androidx.annotation.NonNull
    public long mDirtyFlags = -1;

    /**
     * 38 is the number of slots: 0 to 7 found by tag and 8 to 37 found by id.
     */
    public ActivityLoginBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Expects an array filled by mapBindings. The casts throw ClassCastException if the layout's
     * view types differ from those declared.
     */
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed live data: the activity's seven and the view model's errorMessage.
        super(bindingComponent, root, 8, bindings);
        // Clearing the tag that mapBindings used to find the view leaves the tag free on the view.
        // Slot 0 is the root ScrollView.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        for (int i = 1; i < mCallbacks.length; i++) {
            // Slot 0 stays null because source ids run from 1 to 12, matching the cases in onClick
            // and the wiring in executeBindings. For example, mCallbacks[5] on loginSwitchText
            // ends in switchLoginMode.
            mCallbacks[i] = new ClickHandler(this, i);
        }
        // Both phone fields write local field 0. Typing in either one changes phoneNumber, and the
        // next pass then copies the value into the other field.
        phoneAttrChanged = () -> setActivityValue(0, loginPhoneEdit.getText().toString());
        pwdPhoneAttrChanged = () -> setActivityValue(0, loginPwdPhoneEdit.getText().toString());
        // mboundView1 is the input bound to field 1, smsCode.
        smsCodeAttrChanged = () -> setActivityValue(1, mboundView1.getText().toString());
        passwordAttrChanged = () -> setActivityValue(2, loginPasswordEdit.getText().toString());
        confirmPasswordAttrChanged = () -> setActivityValue(3, loginConfirmPasswordEdit.getText().toString());
        inputCodeAttrChanged = () -> setActivityValue(4, loginRegisterCodeEdit.getText().toString());
        // Sets every bit, so the first pass registers all observers, attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    /** The activity's live data of a local field id (0 to 6); null without an activity. */
    public final MutableLiveData<?> activityData(int localFieldId) {
        LoginActivity activity = mActivity;
        if (activity == null) {
            return null;
        }
        // Every id above 5 falls to countdownSeconds, and so do negative or out-of-range ids such
        // as 9.
        switch (localFieldId) {
            case 0: return activity.phoneNumber;
            case 1: return activity.smsCode;
            case 2: return activity.password;
            case 3: return activity.confirmPassword;
            case 4: return activity.inputCode;
            case 5: return activity.maskedPhone;
            default: return activity.countdownSeconds;
        }
    }

    @SuppressWarnings("unchecked")
    public final void setActivityValue(int localFieldId, String value) {
        MutableLiveData<String> data = (MutableLiveData<String>) activityData(localFieldId);
        if (data != null) {
            data.setValue(value);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Clicks that arrive before an activity is set are ignored.
        LoginActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Ids follow the slots wired in executeBindings. For example, 3 and 4 are the two resend
        // texts and both call requestSmsCode(true), while 6 and 7 are the two eye icons sharing
        // one toggle.
        switch (sourceId) {
            case 1: activity.onLoginClick(); break;
            case 2: activity.requestSmsCode(false); break;
            case 3: activity.requestSmsCode(true); break;
            case 4: activity.requestSmsCode(true); break;
            case 5: activity.switchLoginMode(); break;
            case 6: activity.togglePasswordVisibility(); break;
            case 7: activity.togglePasswordVisibility(); break;
            case 8: activity.openLoginProblem(); break;
            case 9: activity.onOneKeyLoginClick(); break;
            case 10: activity.onWechatLoginClick(); break;
            case 11: activity.onThirdPartyLoginClick(); break;
            case 12: activity.onBackPressed(); break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during the
        // writes sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A new activity re-reads its seven live data (flags 0x1 to 0x40).
        if ((dirtyFlags & 0x100L) != 0) {
            // Registration index i equals bit i, so a later change to field i comes back through
            // onFieldChange as bit i.
            for (int i = 0; i < 7; i++) {
                updateLiveDataRegistration(i, activityData(i));
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Field 7 follows the view model's errorMessage. Without a view model, field 7 is
            // unregistered.
            updateLiveDataRegistration(7, mViewModel == null ? null : mViewModel.errorMessage);
        }
        // 0x101 is the activity bit or phoneNumber's bit. Either a new activity or a phone change
        // rewrites both phone fields with the same text.
        if ((dirtyFlags & 0x101L) != 0) {
            // value returns null without an activity, which clears both fields.
            String phone = (String) value(0);
            TextViewBindingAdapter.setText(loginPhoneEdit, phone);
            TextViewBindingAdapter.setText(loginPwdPhoneEdit, phone);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, (String) value(1));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(loginPasswordEdit, (String) value(2));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(loginConfirmPasswordEdit, (String) value(3));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(loginRegisterCodeEdit, (String) value(4));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(mboundView2, (String) value(5));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            Integer seconds = (Integer) value(6);
            // The seconds are formatted into the login_countdown string, and both countdown texts
            // show the same result. Null seconds clear both of them.
            String countdown = seconds == null ? null : getRoot().getResources().getString(com.sellevan.fitness.R.string.login_countdown, seconds);
            TextViewBindingAdapter.setText(loginCodeCountdown, countdown);
            TextViewBindingAdapter.setText(loginRegisterCountdown, countdown);
        }
        // 0x280 is the view model bit or errorMessage's bit.
        if ((dirtyFlags & 0x280L) != 0) {
            String error = mViewModel == null || mViewModel.errorMessage == null ? null : mViewModel.errorMessage.getValue();
            TextViewBindingAdapter.setText(mboundView7, error);
        }
        // Bit 10 is set only by invalidateAll and by the initial -1, never by a setter or a field
        // change. Listeners and text watchers are therefore attached once, not on every pass.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView4.setOnClickListener(mCallbacks[1]);
            this.mboundView3.setOnClickListener(mCallbacks[2]);
            this.loginCodeResend.setOnClickListener(mCallbacks[3]);
            this.loginRegisterResend.setOnClickListener(mCallbacks[4]);
            this.loginSwitchText.setOnClickListener(mCallbacks[5]);
            this.loginPasswordEye.setOnClickListener(mCallbacks[6]);
            this.loginConfirmEye.setOnClickListener(mCallbacks[7]);
            this.loginProblemText.setOnClickListener(mCallbacks[8]);
            this.loginOneKeyText.setOnClickListener(mCallbacks[9]);
            this.mboundView5.setOnClickListener(mCallbacks[10]);
            this.mboundView6.setOnClickListener(mCallbacks[11]);
            this.loginCodeBack.setOnClickListener(mCallbacks[12]);
            // The watcher calls the inverse listener on each text change, which writes the text
            // back into the live data. The resulting pass finds the same text in the view, so
            // TextViewBindingAdapter.setText leaves it untouched and the write-back does not loop.
            TextViewBindingAdapter.setTextWatcher(loginPhoneEdit, null, null, null, phoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(loginPwdPhoneEdit, null, null, null, pwdPhoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, smsCodeAttrChanged);
            TextViewBindingAdapter.setTextWatcher(loginPasswordEdit, null, null, null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(loginConfirmPasswordEdit, null, null, null, confirmPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(loginRegisterCodeEdit, null, null, null, inputCodeAttrChanged);
        }
    }

    /** The current value of the activity's live data of a local field id. */
    public final Object value(int localFieldId) {
        MutableLiveData<?> data = activityData(localFieldId);
        return data == null ? null : data.getValue();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7ff sets bits 0 to 10, every flag in the mapping below.
            mDirtyFlags = 0x7ffL;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed live data sets the flag of its local field id.
        if (localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized(this) {
            // For example, a password change (field 2) sets 0x4, so the next pass rewrites only
            // loginPasswordEdit.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity and 2 the view model; any other id is rejected with false.
        if (1 == variableId) {
            setActivity((LoginActivity) variable);
        }
        else if (2 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable LoginActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // 0x17f marks the activity bit and the bits of its seven live data, so the next pass
            // moves all seven observers and rewrites their views.
            mDirtyFlags |= 0x17fL;
        }
        // 1 is the same variable id that setVariable maps to the activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the view model and its errorMessage, so the next pass moves the error observer
            // and re-reads the error text.
            mDirtyFlags |= 0x280L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L) to flag 6 (0x40L): activity.phoneNumber, smsCode, password, confirmPassword,
            inputCode, maskedPhone, countdownSeconds
        flag 7 (0x80L): viewModel.errorMessage
        flag 8 (0x100L): activity
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
