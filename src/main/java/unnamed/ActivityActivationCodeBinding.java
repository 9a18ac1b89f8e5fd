/*
 * Concrete binding for the activation-code layout, spread over nine binding slots. The constructor
 * casts each slot, clears the binding tags, wraps the included title, and calls invalidateAll, so
 * the first executeBindings does the full setup. executeBindings reads the dirty bits under a
 * lock, clears them, and binds the code text from the activity's codeInput LiveData. On a full
 * rebind it also sets the subtitle, the two-way text watcher and the submit listener. Typing
 * pushes text into codeInput, and a change to codeInput marks bit 0x1 through onFieldChange and
 * triggers another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.ActivationCodeActivity;

/**
 * Binds the activation code screen: the code edit is two-way bound to the activity's codeInput
 * (field 0, bit 0x1), the submit text calls onSubmitClick. 0x2 means a new activity was set and
 * 0x4 a full rebind.
 */
public class ActivityActivationCodeBinding extends ActivationCodeBinding implements ClickHandler.ClickListener {
    /**
     * Slot layout for mapBindings: slot 0 is the root, and slot 8 is the included item_title
     * binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 8 holds the included item_title binding inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{8}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are the five code boxes, found by id. Slots 1 and 2 (the edit and the
        // submit text) come from the layout's binding tags instead, which is why the constructor
        // later clears their tags.
        sViewsWithIds.put(R.id.code_text_1, 3);
        sViewsWithIds.put(R.id.code_text_2, 4);
        sViewsWithIds.put(R.id.code_text_3, 5);
        sViewsWithIds.put(R.id.code_text_4, 6);
        sViewsWithIds.put(R.id.code_text_5, 7);
    }

    // Two-way binding: pushes the typed code back into the activity's live data.
    public InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads what is currently typed in the edit.
            String text = TextViewBindingAdapter.getTextString(codeEdit);
            ActivationCodeActivity activity = mActivity;
            // Before an activity is set, or while its codeInput is null, the typed text is simply
            // dropped.
            if (activity != null) {
                MutableLiveData<String> codeInput = activity.codeInput;
                if (codeInput != null) {
                    codeInput.setValue(text);
                }
            }
        }
    };
    public final LinearLayout mboundView0;
    public final EditText codeEdit;
    public final TextView submitText;
    public final ItemTitleBinding titleBinding;
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivityActivationCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityActivationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for observing the codeInput LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeEdit = (EditText) bindings[1];
        this.codeEdit.setTag(null);
        this.submitText = (TextView) bindings[2];
        this.submitText.setTag(null);
        this.titleBinding = (ItemTitleBinding) bindings[8];
        // Lets the included title take part in this binding's rebinds and lifecycle handling.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Id 1 is passed back to onClick as sourceId.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending when only the included title has outstanding work.
        return titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4 alone satisfies both checks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the activity, is accepted; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setActivity((ActivationCodeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(ActivationCodeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read codeInput from the new activity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same lifecycle owner. LiveData bound with updateLiveDataRegistration
        // needs an owner to be observed.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (codeInput) is observed, and fieldId 0 means its value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing the bits under the lock keeps any change made during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivationCodeActivity activity = mActivity;
        String codeValue = null;
        // Runs when the code changed (0x1), the activity changed (0x2) or a full rebind was
        // requested (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> codeInput = null;
            if (activity != null) {
                codeInput = activity.codeInput;
            }
            // Moves the observer to the current activity's codeInput, or drops it when there is
            // none, so a replaced activity's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, codeInput);
            if (codeInput != null) {
                codeValue = codeInput.getValue();
            }
            // TextViewBindingAdapter.setText skips unchanged text. This stops the loop where
            // typing updates codeInput and codeInput rewrites the edit.
            TextViewBindingAdapter.setText(codeEdit, codeValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            titleBinding.setSubtitle(getRoot().getResources().getString(R.string.activation_code_title));
            // The watcher and click listener are installed only on a full rebind, not on every
            // data change.
            TextViewBindingAdapter.setTextWatcher(codeEdit, null, null, null, codeInputListener);
            submitText.setOnClickListener(mCallback1);
        }
        // Runs the title's pending bindings in the same pass, so the subtitle set above appears at
        // once.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ActivationCodeActivity activity = mActivity;
        if (activity != null) {
            activity.onSubmitClick();
        }
    }
}
