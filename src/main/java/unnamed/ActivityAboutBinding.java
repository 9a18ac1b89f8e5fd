/*
 * Binds the about screen's layout: a root container, a clickable row, a text view, a logo image
 * and an included title layout. The constructor maps the views, wires the click callback and calls
 * invalidateAll, whose dirty bit makes executeBindings fill the views once. setActivity only
 * stores the screen; the click handler reads it when a click arrives and asks it to check for
 * updates. Lifecycle, invalidate and execute calls are also forwarded to the included title
 * binding.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.ui.my.AboutActivity;

public class ActivityAboutBinding extends AboutBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.LinearLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView mboundView2;

    static {
        // Five binding slots; slot 0 hosts the included item_title layout, which fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }

    // listeners
    public final android.view.View.OnClickListener mCallback;
    public final ItemTitleBinding titleView;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the logo image handed to the base class; slots 0 to 2 are this binding's own
        // views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
        );
        this.logoView.setTag(null);
        this.titleView = (ItemTitleBinding) bindings[4];
        setContainedBinding(this.titleView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Replaces the initial all-ones flags with bit 2 so the first executeBindings fills the
        // views.
        invalidateAll();
    }

    /**
     * Pending if this binding has any dirty bit set or the included title binding has work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 1 from setActivity is dropped; bit 2 alone drives
            // the full refresh.
            mDirtyFlags = 2L;
        }
        titleView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        final AboutActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // The activity is read at click time, so a later setActivity takes effect without
        // rebinding; with none set the click does nothing.
        if (activityJavaLangObjectNull) {

            activity.checkUpdate();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; its value must be an AboutActivity or the cast throws.
        if (1 == variableId) {
            setActivity((AboutActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during binding mark a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x00000002) != 0) {
            // read SpUtils.getBoolean("HAS_NEW_VERSION")
            boolean hasNewVersion = ViewDataBinding.safeUnbox(SpUtils.getBoolean("HAS_NEW_VERSION"));
            if (hasNewVersion) {
                dirtyFlags |= 0x00000008L;
            } else {
                dirtyFlags |= 0x00000004L;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x00000002) != 0) {

            // safeUnbox turns a null preference into false, so the logo is then hidden but keeps
            // its space (INVISIBLE, not GONE).
            this.logoView.setVisibility((ViewDataBinding.safeUnbox(SpUtils.getBoolean("HAS_NEW_VERSION"))) ? View.VISIBLE : View.INVISIBLE);
            this.titleView.setTitle(getRoot().getResources().getString(R.string.about_title));
            this.mboundView1.setOnClickListener(mCallback);
            TextViewBindingAdapter.setText(this.mboundView2, "2.1.2");
        }
        // Runs on every pass, even when only bit 1 was set, so the title binding's own changes are
        // applied.
        ViewDataBinding.executeBindingsOn(this.titleView);
    }

    @Override
    public void setActivity(AboutActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings, so this triggers no view update.
            mDirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
