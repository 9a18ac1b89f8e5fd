/*
 * Keeps the profile screen in step with a UserInfoActivity. Each bind pass reads the six live data
 * holders from the activity, observes them through updateLiveDataRegistration, and writes their
 * values into the text views, adding a unit or turning the gender number into a label. Changes
 * then arrive through onFieldChange, which sets just that field's bit, so the next pass refreshes
 * one row. A full rebind also fills in the included title bar and attaches the seven row callbacks
 * and the nickname watcher. These read mActivity only when they fire, so they do nothing while the
 * activity is null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.UserInfoActivity;

/**
 * Binds the profile screen to the activity's live data: nickName (field 0, two-way), gender (1),
 * birthday (2), height (3), weight (4) and waist (5), each with bit 1 << field; 0x40 means a new
 * activity and 0x80 a full rebind. Row taps come back through onClick with ids 1 to 7.
 */
public class ActivityUserInfoBinding extends UserInfoBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 16 holds the included item_title binding inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{16}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 14);
        // The avatar and region views are found by id in slots 14 and 15 and are handed to the
        // UserInfoBinding base rather than kept here.
        sViewsWithIds.put(R.id.tv_region, 15);
    }

    // Two-way binding: pushes the edited nickname back into the activity's live data.
    public InverseBindingListener nickNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read from the edit first; if no activity or no nickName holder is set,
            // it is not stored anywhere.
            String text = TextViewBindingAdapter.getTextString(nickNameEdit);
            UserInfoActivity activity = mActivity;
            if (activity != null) {
                MutableLiveData<String> nickName = activity.nickName;
                if (nickName != null) {
                    nickName.setValue(text);
                }
            }
        }
    };
    public final LinearLayout mboundView0;
    public final LinearLayout avatarRow;
    public final EditText nickNameEdit;
    public final LinearLayout genderRow;
    public final TextView genderText;
    public final LinearLayout birthdayRow;
    public final TextView birthdayText;
    public final LinearLayout heightRow;
    public final TextView heightText;
    public final LinearLayout weightRow;
    public final TextView weightText;
    public final LinearLayout waistRow;
    public final TextView waistText;
    public final LinearLayout regionRow;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x80, which still selects every block of executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, matching the live data slots 0 to 5 that
        // onFieldChange accepts.
        super(bindingComponent, root, 6
                , (ImageView) bindings[14]
                , (ItemTitleBinding) bindings[16]
                , (TextView) bindings[15]
        );
        // titleBar is the included binding from slot 16, set by the base constructor just above.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The odd slots 1 to 13 are the tappable rows, slots 4 to 12 hold the values of the gender
        // through waist rows, and slot 2 is the nickname edit.
        this.avatarRow = (LinearLayout) bindings[1];
        this.avatarRow.setTag(null);
        this.nickNameEdit = (EditText) bindings[2];
        this.nickNameEdit.setTag(null);
        this.genderRow = (LinearLayout) bindings[3];
        this.genderRow.setTag(null);
        this.genderText = (TextView) bindings[4];
        this.genderText.setTag(null);
        this.birthdayRow = (LinearLayout) bindings[5];
        this.birthdayRow.setTag(null);
        this.birthdayText = (TextView) bindings[6];
        this.birthdayText.setTag(null);
        this.heightRow = (LinearLayout) bindings[7];
        this.heightRow.setTag(null);
        this.heightText = (TextView) bindings[8];
        this.heightText.setTag(null);
        this.weightRow = (LinearLayout) bindings[9];
        this.weightRow.setTag(null);
        this.weightText = (TextView) bindings[10];
        this.weightText.setTag(null);
        this.waistRow = (LinearLayout) bindings[11];
        this.waistRow.setTag(null);
        this.waistText = (TextView) bindings[12];
        this.waistText.setTag(null);
        this.regionRow = (LinearLayout) bindings[13];
        this.regionRow.setTag(null);
        setRootTag(root);
        // The ids follow the rows from top to bottom: 1 avatar, 2 gender, 3 birthday, 4 height, 5
        // weight, 6 waist, 7 region. executeBindings attaches them on a full rebind.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback7 = new ClickHandler(this, 7);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts when this binding has none of its
        // own.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any field bits; 0x80 already selects every
            // field block.
            mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the activity; other ids return false.
        if (2 == variableId) {
            setActivity((UserInfoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(UserInfoActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // 0x40 reruns every field block so the new activity's live data is observed. It leaves
            // the listeners alone, since they look up mActivity when they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n marks bit 1 << n; only property id 0 (the live data's value) counts.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == 0) {
            synchronized (this) {
                // Example: the height holder is field 3, so a change sets 0x8 and the next pass
                // runs only the 0xc8 block. Returning true lets the base class schedule that pass.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change that lands during the
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // With no activity, each block below registers null for its field, so nothing is observed,
        // and it clears its view.
        UserInfoActivity activity = mActivity;
        // Each field mask is its own bit plus 0x40 and 0x80.
        if ((dirtyFlags & 0xc1L) != 0) {
            MutableLiveData<String> nickName = activity == null ? null : activity.nickName;
            // Swaps the observed holder for field 0: the previous holder, if different, stops
            // reporting, and the new one reports to onFieldChange.
            updateLiveDataRegistration(0, nickName);
            // TextViewBindingAdapter.setText leaves the edit alone when its text already matches.
            // A value that is typed, stored by nickNameListener and observed back therefore does
            // not reset the cursor.
            TextViewBindingAdapter.setText(nickNameEdit, nickName == null ? null : nickName.getValue());
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            MutableLiveData<Integer> gender = activity == null ? null : activity.gender;
            updateLiveDataRegistration(1, gender);
            Integer genderValue = gender == null ? null : gender.getValue();
            // The same order as the activity's gender picker: 1 female, 2 male.
            String genderLabel = "";
            // A null value, or any number other than 1 and 2, leaves the label empty.
            if (genderValue != null && genderValue == 1) {
                genderLabel = genderText.getResources().getString(R.string.female);
            } else if (genderValue != null && genderValue == 2) {
                genderLabel = genderText.getResources().getString(R.string.male);
            }
            TextViewBindingAdapter.setText(genderText, genderLabel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            MutableLiveData<String> birthday = activity == null ? null : activity.birthday;
            updateLiveDataRegistration(2, birthday);
            TextViewBindingAdapter.setText(birthdayText, birthday == null ? null : birthday.getValue());
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            MutableLiveData<String> height = activity == null ? null : activity.height;
            updateLiveDataRegistration(3, height);
            // Example: a height value of 170 becomes unit_cm formatted with 170 as its argument; a
            // null or empty value shows nothing.
            TextViewBindingAdapter.setText(heightText, withUnit(height, R.string.unit_cm));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            MutableLiveData<String> weight = activity == null ? null : activity.weight;
            updateLiveDataRegistration(4, weight);
            TextViewBindingAdapter.setText(weightText, withUnit(weight, R.string.unit_kg));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            MutableLiveData<String> waist = activity == null ? null : activity.waist;
            updateLiveDataRegistration(5, waist);
            TextViewBindingAdapter.setText(waistText, withUnit(waist, R.string.unit_cm));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            titleBar.setSubtitle(getRoot().getResources().getString(R.string.user_info_title));
            // The title's right text is the save button; selected makes it visible.
            titleBar.setSelected(true);
            TextViewBindingAdapter.setText(titleBar.rightText, getRoot().getResources().getString(R.string.save));
            // Installed only on a full rebind. The null arguments add no other text callbacks, and
            // nickNameListener is called on each text change.
            TextViewBindingAdapter.setTextWatcher(nickNameEdit, null, null, null, nickNameListener);
            avatarRow.setOnClickListener(mCallback1);
            genderRow.setOnClickListener(mCallback2);
            birthdayRow.setOnClickListener(mCallback3);
            heightRow.setOnClickListener(mCallback4);
            weightRow.setOnClickListener(mCallback5);
            waistRow.setOnClickListener(mCallback6);
            regionRow.setOnClickListener(mCallback7);
        }
        // Runs the title bar's own pending work in this pass, after the values given to it above.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /** The value followed by its unit, or empty while there is no value. */
    public final String withUnit(MutableLiveData<String> value, int unitRes) {
        String text = value == null ? null : value.getValue();
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        // unitRes is a format string, and the value is its only argument.
        return getRoot().getResources().getString(unitRes, text);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        UserInfoActivity activity = mActivity;
        // Taps before setActivity, or after the activity is set to null, do nothing.
        if (activity == null) {
            return;
        }
        // An id outside 1 to 7 matches no case and is ignored.
        switch (sourceId) {
            case 1:
                activity.requestCameraPermission();
                break;
            case 2:
                activity.showGenderPicker();
                break;
            case 3:
                activity.showBirthdayDialog();
                break;
            case 4:
                activity.showHeightDialog();
                break;
            case 5:
                activity.showWeightDialog();
                break;
            case 6:
                activity.showWaistDialog();
                break;
            case 7:
                activity.showCityPicker();
                break;
        }
    }
}
