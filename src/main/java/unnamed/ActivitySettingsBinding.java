/*
 * Binds a settings screen layout to a SettingsActivity. The constructor pulls the layout's views
 * out of a mapped binding array, and executeBindings sets the included title's subtitle and
 * attaches a click listener to each of eight views. Each listener is a ClickHandler built with
 * this binding and a number from 1 to 8, and onClick turns that number into a call on the current
 * activity, doing nothing while no activity is set. Pending work is tracked in the mDirtyFlags bit
 * mask under the object lock. The included item_title binding receives the lifecycle, invalidation
 * and execution calls along with this one.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.ui.my.SettingsActivity;

public class ActivitySettingsBinding extends SettingsBinding implements ClickHandler.ClickListener {
    /**
     * Declares one included layout, item_title, placed in binding slot 9 under the root in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the avatar_image view id to binding slot 10, which the constructor hands to the
     * superclass as its ImageView argument.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The last digit of each name matches the id its ClickHandler is built with and the onClick
     * case it reaches, so mCallback13 leads to openMinorMode.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback18;
    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full refresh; the constructor's -1 is replaced by
     * 0x2 when it calls invalidateAll.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final ConstraintLayout mboundView2;
    public final ConstraintLayout mboundView3;
    public final ConstraintLayout mboundView4;
    public final ConstraintLayout mboundView5;
    public final ConstraintLayout mboundView6;
    public final ConstraintLayout mboundView7;
    public final ItemTitleBinding mboundView9;

    /**
     * Stores the activity that onClick reads, sets bit 0x1, notifies property id 2 (the same id
     * setVariable accepts) and schedules a rebind. executeBindings only acts on bit 0x2, so a new
     * activity takes effect through mActivity being read at click time.
     */
    @Override
    public void setActivity(SettingsActivity Activity ) {
        this.mActivity = Activity;
        // Locked because executeBindings reads and clears the mask under the same lock.
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        // Eleven slots: 0 to 7 are ConstraintLayouts, 8 a TextView, 9 the included title and 10
        // the avatar image.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{9}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 10);
    }

    /**
     * Pending work exists if any bit of this binding is set or if the included title binding has
     * its own pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return mboundView9.hasPendingBindings();
    }

    /**
     * Overwrites the mask with 0x2, the bit that makes executeBindings reset the subtitle and
     * every listener, and also invalidates the included binding before requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        this.mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * The included binding gets the same owner, so both bindings share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2, the activity, is accepted; any other id returns false. A value that is
     * not a SettingsActivity throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        var returnBool = true;
        if (2 == variableId) {
            setActivity((SettingsActivity) variable);
        } else {
            returnBool = false;
        }
        return returnBool;
    }

    /**
     * The constructor passes a local field count of 0, so no observed field can report a change
     * here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step, so a bit set by another thread
        // afterwards is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full refresh runs this block; a mask holding just 0x1 skips it. Example: right
        // after construction the mask is 0x2, so the first pass sets the subtitle from
        // R.string.settings_title and attaches all eight listeners.
        if ((dirtyFlags & 0x2L) != 0L) {
            String subtitle = this.getRoot().getResources().getString(R.string.settings_title);
            this.mboundView9.setSubtitle(subtitle);
            this.mboundView1.setOnClickListener(this.mCallback11);
            this.mboundView2.setOnClickListener(this.mCallback12);
            this.mboundView3.setOnClickListener(this.mCallback13);
            this.mboundView4.setOnClickListener(this.mCallback14);
            this.mboundView5.setOnClickListener(this.mCallback15);
            this.mboundView6.setOnClickListener(this.mCallback16);
            this.mboundView7.setOnClickListener(this.mCallback17);
            this.logoutView.setOnClickListener(this.mCallback18);
        }
        // Runs whatever the mask holds, so the included title binding flushes its own pending
        // changes, including the subtitle set above.
        ViewDataBinding.executeBindingsOn(this.mboundView9);
    }

    /**
     * mapBindings fills an 11-slot array from the view tree using the include and id tables, and
     * the array is then passed to the main constructor.
     */
    public ActivitySettingsBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root,
            mapBindings(_bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 10 and 8 go to the superclass, and slots 0 to 7 and 9 become fields. Tags are cleared
     * on the resolved views, and the included binding is registered as contained. The listeners
     * are created before invalidateAll schedules the first bind that attaches them.
     */
    public ActivitySettingsBinding(DataBindingComponent _bindingComponent, View root, Object[] _bindings) {
        super(_bindingComponent, root, 0
            , (ImageView) _bindings[10]
            , (TextView) _bindings[8]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) _bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) _bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) _bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) _bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) _bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ConstraintLayout) _bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ConstraintLayout) _bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ItemTitleBinding) _bindings[9];
        this.setContainedBinding(this.mboundView9);
        this.logoutView.setTag(null);
        this.setRootTag(root);
        this.mCallback16 = new ClickHandler(this, 6);
        this.mCallback14 = new ClickHandler(this, 4);
        this.mCallback11 = new ClickHandler(this, 1);
        this.mCallback17 = new ClickHandler(this, 7);
        this.mCallback12 = new ClickHandler(this, 2);
        this.mCallback18 = new ClickHandler(this, 8);
        this.mCallback15 = new ClickHandler(this, 5);
        this.mCallback13 = new ClickHandler(this, 3);
        this.invalidateAll();
    }

    /**
     * Callback ids 1 to 7 open the settings pages in view order, and id 8 shows the logout dialog.
     * The activity is read at click time, a null activity makes the click a no-op, and unknown ids
     * are ignored.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        boolean condition;
        SettingsActivity Activity;
        switch(callbackId) {
            case 1:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.openUserInfo();
                }
                break;
            case 2:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.openAccountSafety();
                }
                break;
            case 3:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.openMinorMode();
                }
                break;
            case 4:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.openSetNotice();
                }
                break;
            case 5:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.openPrivacy();
                }
                break;
            case 6:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.openAbout();
                }
                break;
            case 7:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.openAgreement();
                }
                break;
            case 8:
                Activity = this.mActivity;
                condition = Activity != null;
                if (condition) {
                    Activity.showLogoutDialog();
                }
                break;
            default:
                break;
        }
    }
}
