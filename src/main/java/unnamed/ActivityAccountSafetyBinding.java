/*
 * Binds the account safety screen to an AccountSafetyActivity by copying four of its LiveData
 * string fields into a value view and three text views, and by sending clicks on four views back
 * to that activity. Changes arrive through onFieldChange or setActivity, which set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, clears them, and
 * refreshes only the views whose masks match. The included title binding is invalidated, given the
 * lifecycle owner and executed along with this one. No text or click reaches the activity until
 * setActivity has been called.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.AccountSafetyActivity;

public class ActivityAccountSafetyBinding extends AccountSafetyBinding implements ClickHandler.ClickListener {
    /**
     * Eight binding slots; the included title layout fills slot 6 under the root at slot 0, and
     * slot 7 is the password row.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings reads this table to put the included ItemTitleBinding, rather than a plain
        // view, into slot 6, which the three-argument constructor then casts.
        sIncludes.setIncludes(0, new String[]{"item_title"},
                new int[]{6}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_row, 7);
    }

    // views
    public final TextView firstView;
    public final TextView fourthView;
    public final ConstraintLayout rootLayout;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView valueView;
    /**
     * Each callback routes back to onClick with its source id: 1 for firstView, 2 for secondView,
     * 3 for thirdView and 4 for fourthView, as attached in the 0x40 block of executeBindings.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    /**
     * Bits: 0x1 maskedMobile, 0x2 title binding, 0x4 mobile, 0x8 qqId, 0x10 wechatId, 0x20
     * activity, 0x40 first full bind. invalidateAll() replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    public ActivityAccountSafetyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and uses the include and id tables above to fill an
        // 8-element array; the delegated constructor casts from that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityAccountSafetyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5, (ItemTitleBinding) bindings[6], (View) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each tag drops the marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        this.firstView = (TextView) bindings[2];
        this.firstView.setTag(null);
        this.secondView = (TextView) bindings[3];
        this.secondView.setTag(null);
        this.thirdView = (TextView) bindings[4];
        this.thirdView.setTag(null);
        this.fourthView = (TextView) bindings[5];
        this.fourthView.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        // Schedules the first full bind, so titles, listeners and all texts are set even before
        // any LiveData changes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any local bit counts as pending, including the initial -1 and the 0x40 left by
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its own pending state, so it is checked separately and
        // outside this lock.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR; 0x40 alone is enough because every block mask in
            // executeBindings() includes it.
            this.mDirtyFlags = 0x40L;
        }
        // A full rebind of this binding also redraws the included title binding.
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel, int variableId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration: 0
        // maskedMobile, 2 mobile, 3 qqId and 4 wechatId, with slot 1 routed to the title binding.
        // Unknown ids return false, so they mark nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeFirstValue((MutableLiveData<String>) viewModel, variableId);
            case 1:
                return onChangeViewModel((ItemTitleBinding) viewModel, variableId);
            case 2:
                return onChangeSecondValue((MutableLiveData<String>) viewModel, variableId);
            case 3:
                return onChangeThirdValue((MutableLiveData<String>) viewModel, variableId);
            case 4:
                return onChangeFourthValue((MutableLiveData<String>) viewModel, variableId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            case 1: {
                AccountSafetyActivity activity = this.activity;
                // The activity is read once into a local and null-checked, so a click before
                // setActivity, or after the activity is set to null, does nothing.
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.onMobileClick();
                }
                break;
            }
            case 2: {
                AccountSafetyActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.onWechatClick();
                }
                break;
            }
            case 3: {
                AccountSafetyActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.onQqClick();
                }
                break;
            }
            case 4: {
                AccountSafetyActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity != null);
                if (activityJavaLangObjectNull) {
                    activity.onDeleteAccountClick();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData inside the included title binding be observed with
        // the same lifecycle.
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts, the same id later passed to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable was
        // not taken.
        if (2 == variableId) {
            setActivity((AccountSafetyActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a bit set while the views below
            // are being updated stays in mDirtyFlags and triggers another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountSafetyActivity activity = this.activity;
        MutableLiveData<String> maskedMobile = null;
        java.lang.String viewModelMaskedMobileGetValue = null;
        java.lang.String activityQqIdGetValue = null;
        java.lang.String activityWechatIdGetValue = null;
        boolean activityMaskedMobileGetValueIsEmpty = false;
        int valueViewVisibility = 0;
        MutableLiveData<String> mobile = null;
        java.lang.String viewModelMobileGetValue = null;
        boolean activityMobileGetValueIsEmpty = false;
        MutableLiveData<String> wechatId = null;
        boolean activityQqIdGetValueIsEmpty = false;
        java.lang.String stringIdPlease = null;
        MutableLiveData<String> qqId = null;
        boolean activityWechatIdGetValueIsEmpty = false;
        java.lang.String stringIdPlease1 = null;
        java.lang.String wechatText = null;

        // 0x7d covers every input bit except 0x2, so a change in the title binding alone skips all
        // LiveData reads. Example: when qqId changes, onChangeThirdValue sets 0x8, so only the
        // 0x68 block runs and only thirdView's text is reset.
        if ((dirtyFlags & 0x7dL) != 0) {

            // This block runs on a maskedMobile change (0x1), a new activity (0x20) or a full bind
            // (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                if (activity != null) {
                    // read activity.maskedMobile
                    maskedMobile = activity.maskedMobile;
                }
                // Field id 0 is the id onFieldChange routes to onChangeFirstValue, which sets bit 0x1.
                updateLiveDataRegistration(0, maskedMobile);

                if (maskedMobile != null) {
                    // read activity.maskedMobile.getValue()
                    viewModelMaskedMobileGetValue = maskedMobile.getValue();
                }
                // With no activity or no LiveData, the value stays null and is passed to
                // StringUtils.isEmpty as null.
                activityMaskedMobileGetValueIsEmpty = StringUtils.isEmpty(viewModelMaskedMobileGetValue);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (activityMaskedMobileGetValueIsEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // hide the value view when the masked mobile is empty
                valueViewVisibility = activityMaskedMobileGetValueIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (activity != null) {
                    // read activity.mobile
                    mobile = activity.mobile;
                }
                // Slot 2 matches the onFieldChange case that sets 0x4; registering again with a
                // different LiveData moves the observation to it.
                updateLiveDataRegistration(2, mobile);

                if (mobile != null) {
                    // read activity.mobile.getValue()
                    viewModelMobileGetValue = mobile.getValue();
                }
                activityMobileGetValueIsEmpty = StringUtils.isEmpty(viewModelMobileGetValue);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (activityMobileGetValueIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // An empty mobile shows bind_now on firstView; otherwise the view shows
                // change_mobile.
                if (activityMobileGetValueIsEmpty) {
                    stringIdPlease = firstView.getResources().getString(R.string.bind_now);
                }
                else {
                    stringIdPlease = firstView.getResources().getString(R.string.change_mobile);
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (activity != null) {
                    // read activity.qqId
                    qqId = activity.qqId;
                }
                updateLiveDataRegistration(3, qqId);

                if (qqId != null) {
                    // read activity.qqId.getValue()
                    activityQqIdGetValue = qqId.getValue();
                }
                activityQqIdGetValueIsEmpty = StringUtils.isEmpty(activityQqIdGetValue);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (activityQqIdGetValueIsEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // An empty qqId shows bind_now on thirdView; otherwise the view shows unbind.
                if (activityQqIdGetValueIsEmpty) {
                    stringIdPlease1 = thirdView.getResources().getString(R.string.bind_now);
                }
                else {
                    stringIdPlease1 = thirdView.getResources().getString(R.string.unbind);
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (activity != null) {
                    // read activity.wechatId
                    wechatId = activity.wechatId;
                }
                updateLiveDataRegistration(4, wechatId);

                if (wechatId != null) {
                    // read activity.wechatId.getValue()
                    activityWechatIdGetValue = wechatId.getValue();
                }
                activityWechatIdGetValueIsEmpty = StringUtils.isEmpty(activityWechatIdGetValue);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (activityWechatIdGetValueIsEmpty) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Same bind_now or unbind choice as for qqId, applied to secondView.
                if (activityWechatIdGetValueIsEmpty) {
                    wechatText = secondView.getResources().getString(R.string.bind_now);
                }
                else {
                    wechatText = secondView.getResources().getString(R.string.unbind);
                }
            }
        }
        // Only a full bind sets the title texts and attaches the listeners. A new activity needs
        // no new listeners, because onClick reads this.activity at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleBinding.setTitle(getRoot().getResources().getString(R.string.set_password_title));
            this.titleBinding.setSubtitle(getRoot().getResources().getString(R.string.account_safety_title));

            this.firstView.setOnClickListener(this.mCallback1);
            this.secondView.setOnClickListener(this.mCallback2);
            this.thirdView.setOnClickListener(this.mCallback3);
            this.fourthView.setOnClickListener(this.mCallback4);
        }
        // Each view is written under the same mask as the block that computed its value, so locals
        // left at their defaults (null text, visibility 0) are never applied.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, viewModelMaskedMobileGetValue);
            this.valueView.setVisibility(valueViewVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.firstView, stringIdPlease);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.secondView, wechatText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.thirdView, stringIdPlease1);
        }
        // Runs the included binding's own pending work, such as the title and subtitle set above.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }

    @Override
    public void setActivity(AccountSafetyActivity Activity) {
        // The field is assigned before the bit is set, so a rebind that reads this.activity sees
        // the new value.
        this.activity = Activity;
        synchronized (this) {
            // 0x20 is part of every LiveData mask (0x61, 0x64, 0x68, 0x70), so a new activity
            // makes all four fields be re-read and re-registered.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x1 marks maskedMobile dirty. Only fieldId 0 sets the bit and returns true, which leads
     * to a rebind; other ids return false.
     */
    public final boolean onChangeFirstValue(MutableLiveData<String> FirstValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, for the mobile LiveData registered in slot 2.
     */
    public final boolean onChangeSecondValue(MutableLiveData<String> SecondValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, for qqId registered in slot 3.
     */
    public final boolean onChangeThirdValue(MutableLiveData<String> ThirdValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, for wechatId registered in slot 4.
     */
    public final boolean onChangeFourthValue(MutableLiveData<String> FourthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks a change in the title binding. No mask in executeBindings includes it, so
     * every LiveData block is skipped, while executeBindingsOn still runs the title binding.
     */
    public final boolean onChangeViewModel(ItemTitleBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
