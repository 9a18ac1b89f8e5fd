/*
 * Binds the test center layout to a UserTestCenterActivity. The root includes a title binding at
 * slot 1 and two text entries at slots 2 and 3, which go to the UserTestCenterBinding base
 * constructor; executeBindings later reaches them as profileEntry and testEntry. A full rebind
 * attaches one callback to each entry and runs the included title's bindings. setActivity only
 * stores the activity, because onClick reads mActivity at tap time and calls goToInfoComplete for
 * the first entry or goToInfoCompleteEdit for the second. No observable fields are tracked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.UserTestCenterActivity;

/**
 * Binding of the test center screen: the profile entry and the fitness test entry.
 */
public class ActivityUserTestCenterBinding extends UserTestCenterBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        // No view is looked up by id. The entries are found through the layout's binding tags,
        // which is why their tags are cleared in the constructor.
        sViewsWithIds = null;
    }

    @NonNull
    public final ItemTitleBinding includeTitle;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /** Bits: 1 mActivity; 2 = all. */
    public long mDirtyFlags = -1L;

    public ActivityUserTestCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Private, so bindings are built only through the two-argument constructor, which maps the
     * four slots first.
     */
    private ActivityUserTestCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3]);
        this.includeTitle = (ItemTitleBinding) bindings[1];
        setContainedBinding(this.includeTitle);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with the full-rebind bit, dropping a pending 1L.
            mDirtyFlags = 2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no bits of its own, pending work in the included title still
        // counts.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the activity; other ids are refused with false.
        if (2 == variableId) {
            setActivity((UserTestCenterActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable UserTestCenterActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            // Bit 1 alone runs nothing in executeBindings, because the callbacks already read
            // mActivity when tapped.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on a full rebind, the first of which comes from the
        // constructor's invalidateAll.
        if ((dirtyFlags & 2L) != 0) {
            this.profileEntry.setOnClickListener(mCallback1);
            this.testEntry.setOnClickListener(mCallback2);
        }
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case checks mActivity itself, so a tap with no activity set does nothing; unknown
        // ids fall through to default.
        switch (sourceId) {
            case 1:
                if (mActivity != null) mActivity.goToInfoComplete();
                break;
            case 2:
                if (mActivity != null) mActivity.goToInfoCompleteEdit();
                break;
            default:
                break;
        }
    }
}
