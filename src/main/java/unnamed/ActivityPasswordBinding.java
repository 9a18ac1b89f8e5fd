/*
 * Binds a mobile-number and password screen to its activity. Nine live data values fill edit
 * fields, hint texts, a countdown and the included title, and edits in four fields flow back into
 * the activity's live data. Setting the activity marks bit 0x200 and requests a rebind, and a live
 * data change reaches onFieldChange, which sets that field's bit. executeBindings() then swaps the
 * flags out, re-reads only the fields whose bits are set and writes their views. Text watchers and
 * click listeners are attached only on the full pass that invalidateAll() requests, and clicks
 * come back through ClickHandler to onClick, which calls the matching activity method.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.MobilePasswordActivity;

/**
 * Observes nine live data fields on the activity, each with its own dirty bit. Field n uses bit 1
 * << n, so confirmPassword (field 8) is 0x100. 0x200 means a new activity was set, and 0x400 means
 * a full rebind. Clicks come back through onClick with ids 1 to 5.
 */
public class ActivityPasswordBinding extends ActivityMobilePasswordBinding implements ClickHandler.ClickListener {

    /**
     * Slot 0 includes item_title, whose binding lands in slot 14; 27 is the total slot count that
     * mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, held at slots 15 to 26 and only passed on to the
     * base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    // Two-way binding: pushes the edited text back into the activity's live data.
    public InverseBindingListener confirmLoginPwdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            MobilePasswordActivity activity = mActivity;
            // If no activity is set, or its live data field is null, the typed text is not stored
            // anywhere.
            if (activity != null) {
                MutableLiveData<String> confirmPassword = activity.confirmPassword;
                if (confirmPassword != null) {
                    confirmPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Same path as the confirm listener, from the verification code field into activity.codeInput.
     */
    public InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            MobilePasswordActivity activity = mActivity;
            if (activity != null) {
                MutableLiveData<String> codeInput = activity.codeInput;
                if (codeInput != null) {
                    codeInput.setValue(text);
                }
            }
        }
    };
    /**
     * Same path, from the phone number field into activity.phoneNumber.
     */
    public InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneNumberEdit);
            MobilePasswordActivity activity = mActivity;
            if (activity != null) {
                MutableLiveData<String> phoneNumber = activity.phoneNumber;
                if (phoneNumber != null) {
                    phoneNumber.setValue(text);
                }
            }
        }
    };
    /**
     * Same path, from the new password field into activity.newPassword.
     */
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordEdit);
            MobilePasswordActivity activity = mActivity;
            if (activity != null) {
                MutableLiveData<String> newPassword = activity.newPassword;
                if (newPassword != null) {
                    newPassword.setValue(text);
                }
            }
        }
    };
    public final ConstraintLayout rootLayout;
    /**
     * Each listener is built with the onClick id that matches the number in its name, for example
     * clickListener2 carries id 2.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener1;
    public final ItemTitleBinding itemTitleBinding;
    /**
     * Apart from the constructor's first assignment, it is changed only inside synchronized
     * (this); executeBindings() copies and zeroes it in one locked step.
     */
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(
                0, new String[]{"item_title"}, new int[]{14}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_password_btn, 15);
        sViewsWithIds.put(R.id.login_pwd_divider, 16);
        sViewsWithIds.put(R.id.mobile_bind_text, 17);
        sViewsWithIds.put(R.id.new_login_pwd_bg, 18);
        sViewsWithIds.put(R.id.new_login_pwd_text, 19);
        sViewsWithIds.put(R.id.new_confirm_login_pwd_bg, 20);
        sViewsWithIds.put(R.id.new_confirm_login_pwd_text, 21);
        sViewsWithIds.put(R.id.new_login_pwd_tip, 22);
        sViewsWithIds.put(R.id.change_mobile_btn, 23);
        sViewsWithIds.put(R.id.mobile_divider, 24);
        sViewsWithIds.put(R.id.mobile_header, 25);
        sViewsWithIds.put(R.id.title_divider, 26);
    }

    @SuppressWarnings("unchecked")
    public ActivityPasswordBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        // 27 matches the slot count in sIncludes. Slots 1 to 13 hold the bound views, 14 the
        // included title, and 15 to 26 the id-only views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    public ActivityPasswordBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // Argument order must follow the base constructor, and each cast must match the view type
        // at that slot. The 9 lines up with the nine field indexes 0 to 8 that onFieldChange() and
        // executeBindings() use;
        // the other binding passes 0 and observes nothing.
        super(bindingComponent, view, 9
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[25]
                , (EditText) bindings[11]
                , (EditText) bindings[2]
                , (AppCompatEditText) bindings[6]
                , (EditText) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[24]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
        );
        // invalidateAll() at the end of the constructor overwrites this with 0x400.
        dirtyFlags = -1L;
        // Each view tagged for binding has its tag cleared once the base class holds it in a
        // field, as for the root below.
        confirmPasswordEdit.setTag(null);
        verifyCodeEdit.setTag(null);
        phoneNumberEdit.setTag(null);
        passwordEdit.setTag(null);
        confirmPasswordEye.setTag(null);
        passwordEye.setTag(null);
        itemTitleBinding = (ItemTitleBinding) bindings[14];
        setContainedBinding(itemTitleBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        phoneHintText.setTag(null);
        resendText.setTag(null);
        submitButton.setTag(null);
        countdownText.setTag(null);
        sendCodeButton.setTag(null);
        maskedPhoneText.setTag(null);
        passwordHintText.setTag(null);

        setRootTag(view);
        // These ids must match the cases in onClick. The listeners exist before invalidateAll() asks for
        // the full pass that attaches them.
        clickListener3 = new ClickHandler(this, 3);
        clickListener4 = new ClickHandler(this, 4);
        clickListener5 = new ClickHandler(this, 5);
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object o, int field) {
        // The index is the one executeBindings() passes to updateLiveDataRegistration for each
        // field, so case n must set bit 1 << n.
        // Unknown indexes report no change.
        switch (index) {
            case 0:
                return onChangeField0((MutableLiveData<String>) o, field);
            case 1:
                return onChangeField1((MutableLiveData<String>) o, field);
            case 2:
                return onChangeField2((MutableLiveData<String>) o, field);
            case 3:
                // Field 3, the countdown, holds an Integer; the other eight hold strings.
                return onChangeField3((MutableLiveData<Integer>) o, field);
            case 4:
                return onChangeField4((MutableLiveData<String>) o, field);
            case 5:
                return onChangeField5((MutableLiveData<String>) o, field);
            case 6:
                return onChangeField6((MutableLiveData<String>) o, field);
            case 7:
                return onChangeField7((MutableLiveData<String>) o, field);
            case 8:
                return onChangeField8((MutableLiveData<String>) o, field);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Own pending bits are checked first under the lock; pending work in the included title
        // also counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (itemTitleBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every field mask in executeBindings() includes 0x400, so this one bit recomputes all fields and
            // attaches watchers and click listeners. Bits set earlier can be dropped safely.
            dirtyFlags = 0x400L;
        }
        itemTitleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Field 8 is confirmPassword. A callback field id of 0 means the observed live data itself
     * changed; only then is the bit set and true returned, which makes the base class request a
     * rebind. Other ids are ignored and return false.
     */
    public final boolean onChangeField8(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 is phoneHint; bit 0x80 is tested through mask 0x680.
     */
    public final boolean onChangeField7(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is codeInput; bit 0x10 is tested through mask 0x610.
     */
    public final boolean onChangeField4(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is countdownSeconds; bit 0x8 is tested through mask 0x608.
     */
    public final boolean onChangeField3(MutableLiveData<Integer> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 is passwordHint; bit 0x40 is tested through mask 0x640.
     */
    public final boolean onChangeField6(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is titleText; bit 0x4 is tested through mask 0x604.
     */
    public final boolean onChangeField2(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is maskedPhoneNumber; bit 0x1 is tested through mask 0x601.
     */
    public final boolean onChangeField0(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 is phoneNumber; bit 0x20 is tested through mask 0x620.
     */
    public final boolean onChangeField5(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is newPassword; bit 0x2 is tested through mask 0x602.
     */
    public final boolean onChangeField1(MutableLiveData<String> field, int value) {
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included title gets the same owner, so both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2, the activity, is accepted; passing another type under that id makes the cast
        // throw ClassCastException.
        if (2 == variableId) {
            setActivity((MobilePasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        // The values start null, so a set bit that finds no activity or no live data passes null
        // on to its view.
        String maskedPhoneValue = null;
        String newPasswordValue = null;
        String titleValue = null;
        String countdownValue = null;
        String codeValue = null;
        String phoneValue = null;
        String passwordHintValue = null;
        String phoneHintValue = null;
        String confirmPasswordValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobilePasswordActivity activity = mActivity;
        // 0x7ff covers every defined bit from 0x1 to 0x400; if none is set, no field is read.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each field mask joins the field's own bit with 0x200 (new activity) and 0x400 (full
            // rebind), for example 0x601 = 0x400 | 0x200 | 0x1 for field 0.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> maskedPhoneNumber = null;
                if (activity != null) {
                    maskedPhoneNumber = activity.maskedPhoneNumber;
                }
                // Re-registers field 0 against the current live data, replacing any earlier
                // observation; passing null ends the observation.
                updateLiveDataRegistration(0, maskedPhoneNumber);
                String maskedPhone = null;
                if (maskedPhoneNumber != null) {
                    maskedPhone = maskedPhoneNumber.getValue();
                }
                // The masked number is a format argument of code_sent_to, and the format call runs
                // even when no value is available.
                maskedPhoneValue = maskedPhoneText.getResources().getString(R.string.code_sent_to, maskedPhone);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> newPassword = null;
                if (activity != null) {
                    newPassword = activity.newPassword;
                }
                updateLiveDataRegistration(1, newPassword);
                if (newPassword != null) {
                    newPasswordValue = newPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<String> titleText = null;
                if (activity != null) {
                    titleText = activity.titleText;
                }
                updateLiveDataRegistration(2, titleText);
                if (titleText != null) {
                    titleValue = titleText.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Integer> countdownSeconds = null;
                if (activity != null) {
                    countdownSeconds = activity.countdownSeconds;
                }
                updateLiveDataRegistration(3, countdownSeconds);
                Integer countdown = null;
                if (countdownSeconds != null) {
                    countdown = countdownSeconds.getValue();
                }
                // The Integer is passed as the format argument of code_countdown, so this text is
                // rebuilt each time field 3 fires.
                countdownValue = countdownText.getResources().getString(R.string.code_countdown, countdown);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> codeInput = null;
                if (activity != null) {
                    codeInput = activity.codeInput;
                }
                updateLiveDataRegistration(4, codeInput);
                if (codeInput != null) {
                    codeValue = codeInput.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> phoneNumber = null;
                if (activity != null) {
                    phoneNumber = activity.phoneNumber;
                }
                updateLiveDataRegistration(5, phoneNumber);
                if (phoneNumber != null) {
                    phoneValue = phoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> passwordHint = null;
                if (activity != null) {
                    passwordHint = activity.passwordHint;
                }
                updateLiveDataRegistration(6, passwordHint);
                if (passwordHint != null) {
                    passwordHintValue = passwordHint.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<String> phoneHint = null;
                if (activity != null) {
                    phoneHint = activity.phoneHint;
                }
                updateLiveDataRegistration(7, phoneHint);
                if (phoneHint != null) {
                    phoneHintValue = phoneHint.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<String> confirmPassword = null;
                if (activity != null) {
                    confirmPassword = activity.confirmPassword;
                }
                updateLiveDataRegistration(8, confirmPassword);
                if (confirmPassword != null) {
                    confirmPasswordValue = confirmPassword.getValue();
                }
            }
        }
        // After confirmLoginPwdListener pushes typed text into the live data, field 8 fires and
        // this writes the same text back. TextViewBindingAdapter.setText leaves the field alone
        // when the text is unchanged, so the round trip does not disturb typing.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(confirmPasswordEdit, confirmPasswordValue);
        }
        // Only the full pass attaches listeners. A new activity (0x200) does not re-attach them,
        // but they read mActivity when they fire, so they follow the new activity anyway.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(confirmPasswordEdit, null, null, null, confirmLoginPwdListener);
            TextViewBindingAdapter.setTextWatcher(verifyCodeEdit, null, null, null, codeInputListener);
            TextViewBindingAdapter.setTextWatcher(phoneNumberEdit, null, null, null, phoneNumberListener);
            TextViewBindingAdapter.setTextWatcher(passwordEdit, null, null, null, newPasswordListener);

            // This pairing decides what each view triggers: id 1 sends the code, 2 resends it, 3
            // and 4 toggle the eyes, and 5 submits.
            confirmPasswordEye.setOnClickListener(clickListener4);
            passwordEye.setOnClickListener(clickListener3);
            resendText.setOnClickListener(clickListener2);
            submitButton.setOnClickListener(clickListener5);
            sendCodeButton.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(verifyCodeEdit, codeValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(phoneNumberEdit, phoneValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(passwordEdit, newPasswordValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The subtitle goes to the included title binding, and executeBindingsOn at the end
            // applies it in this same pass.
            itemTitleBinding.setSubtitle(titleValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(phoneHintText, phoneHintValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(countdownText, countdownValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(maskedPhoneText, maskedPhoneValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(passwordHintText, passwordHintValue);
        }
        ViewDataBinding.executeBindingsOn(itemTitleBinding);
    }

    @Override
    public void setActivity(MobilePasswordActivity Activity) {
        // The field is set before the bit, so the next executeBindings() reads the new activity. Since every
        // field mask includes 0x200, all fields are re-read from it.
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Notifies listeners of property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        // Schedules executeBindings() instead of running it at once, so several changes can share
        // one pass.
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The activity is read once, so the whole click uses one reference; with no activity set,
        // a click does nothing.
        MobilePasswordActivity activity = mActivity;


        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            // Ids outside 1 to 5 match no case and are ignored.
            switch (sourceId) {
                case 1: {

                    activity.sendCode();
                    break;
                }
                case 2: {

                    activity.resendCode();
                    break;
                }
                case 3: {

                    // 0 is used for the new-password toggle (id 3) and 1 for the confirm toggle
                    // (id 4), matching the listeners attached in executeBindings().
                    activity.togglePasswordVisibility(0);
                    break;
                }
                case 4: {

                    activity.togglePasswordVisibility(1);
                    break;
                }
                case 5: {

                    activity.submitNewPassword();
                    break;
                }
            }
        }
    }
}
