/*
 * Binds a screen whose only content is an included title bar and which has no variables. On a full
 * rebind it fills the title's subtitle from the gym_stamina_title string resource, then executes
 * the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.R;

/** Binding of layout activity_gym_stamina: no variables; the included title shows the screen's name. */
public class ActivityGymStaminaBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // Two slots: 0 the root LinearLayout, 1 the included item_title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
    }
    public final LinearLayout mboundView0;
    public final ItemTitleBinding mboundView1;
    public long mDirtyFlags = -1;

    public ActivityGymStaminaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityGymStaminaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (ItemTitleBinding) bindings[1];
        // Makes the title a child binding so it is rebound together with this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so its own bindings run again too.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView1.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The text is read from the root view's resources at bind time, so it follows that
            // view's current locale and configuration.
            mboundView1.setSubtitle(getRoot().getResources().getString(R.string.gym_stamina_title));
        }
        // Runs the included binding after setting its subtitle, so it shows the new text in the
        // same pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
