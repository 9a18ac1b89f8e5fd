/*
 * Binds a layout with no variables whose only bound content is an included title bar next to one
 * image. The constructor takes both from a three-slot array built by mapBindings. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to the included title
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.sellevan.fitness.R;

/**
 * Binding of the food calorie table screen: one image.
 */
public class ActivityFoodsCaloriesBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the included item_title binding, 2 the image found by its
        // binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Under the root (index 0), the item_title include is placed in slot 1 and inflated from
        // R.layout.item_title.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView ivFoods;
    @NonNull
    public final ItemTitleBinding includeTitle;
    /** Bits: ; 1 = all. */
    public long mDirtyFlags = -1L;

    public ActivityFoodsCaloriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFoodsCaloriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivFoods = (ImageView) bindings[2];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.ivFoods.setTag(null);
        this.includeTitle = (ItemTitleBinding) bindings[1];
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The include is invalidated too, so both run on the next pass.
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
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
            // Flags are read and cleared under the lock so a concurrent invalidate is not lost;
            // only the include needs executing afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
}
