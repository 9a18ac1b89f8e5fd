/*
 * Binds the device privacy screen's layout: a root linear layout with five clickable rows and an
 * included title layout, where a click on any row calls the bound activity's openPrivacyPolicy.
 * The constructor takes seven views from the mapped bindings array, creates one ClickHandler per
 * row with ids 1 to 5, then calls invalidateAll so that the first executeBindings pass runs. Each
 * pass reads and clears the dirty bits under a lock, sets the subtitle and the click listeners
 * when bit 0x2 is set, and then runs the included title binding. setActivity stores the activity
 * and marks bit 0x1, and clicks read mActivity only when they happen.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.ui.my.DevicePrivacyActivity;

public class ActivityDevicePrivacyBinding extends ActivityDevicePrivacyBindingBase implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has seven slots, indexes 0 to 6; the item_title layout included under
        // the view at index 0 goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{ "item_title" },
                new int[]{ 6 },
                new int[]{ R.layout.item_title });
        // Null means no views are looked up by id, so every view is reached through the tags that
        // mapBindings reads.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    public final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView1;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView2;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView3;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView4;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView5;
    // variables
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback4;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback5;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback2;
    // binding
    public final ItemTitleBinding mboundView6;
    /**
     * Starting at -1 sets every bit before invalidateAll replaces the value. Bit 0x1 means the
     * activity changed, and bit 0x2 means the one-time setup is needed.
     */
    @androidx.annotation.NonNull
    public long mDirtyFlags = -1;

    public ActivityDevicePrivacyBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree and returns an array of 7 entries whose indexes match
        // the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDevicePrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange below has nothing to report.
        super(bindingComponent, root, 0
                );
        this.mboundView6 = (ItemTitleBinding) bindings[6];
        // Registers the included title binding as a child of this binding.
        setContainedBinding(this.mboundView6);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets bit 0x2 and requests the first rebind, so listeners and the subtitle are applied
        // once the pass runs.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // All five cases read mActivity once into a local and call openPrivacyPolicy only if it is
        // non-null, and any other id does nothing. For example, a tap on mboundView3 delivers id 3
        // and opens the privacy policy only after setActivity has been given a non-null activity.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                DevicePrivacyActivity activity = mActivity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                DevicePrivacyActivity activity = mActivity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                DevicePrivacyActivity activity = mActivity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                DevicePrivacyActivity activity = mActivity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openPrivacyPolicy();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                DevicePrivacyActivity activity = mActivity;

                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openPrivacyPolicy();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a bit set by setActivity during this
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView6.setSubtitle(getRoot().getResources().getString(R.string.device_privacy_title));
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);

        }
        // Runs the included title binding's pending work whether or not this binding had any bits
        // set.
        ViewDataBinding.executeBindingsOn(mboundView6);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains here or the included binding has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings never
            // tests that bit, so nothing changes.
            mDirtyFlags = 0x2L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title binding.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity, and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setActivity((DevicePrivacyActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable DevicePrivacyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps any other pending bit. notifyPropertyChanged(1) then signals that
            // property 1 changed, and requestRebind schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
