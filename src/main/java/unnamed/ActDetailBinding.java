/*
 * Binds an activity-detail layout whose root LinearLayout includes a title-bar layout and one
 * other mapped view. setTitle and setVariable store the title, set a dirty bit and request a
 * rebind. executeBindings then reads and clears the dirty flags under the lock. It pushes the
 * title and, on a full bind, the back icon into the included title-bar binding, then runs that
 * binding's own pending work. The constructor ends with invalidateAll, so the first pass is always
 * a full bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.BR;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.act.ActDetailActivity;

public class ActDetailBinding extends ActActDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: 0 is the root container, 1 the included item_title binding and 2
        // the view with id imageView34.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView34, 2);
    }

    /**
     * Bit 1 marks item title, 2 marks the title, and 8 marks the initial full bind; -1 keeps
     * everything dirty until invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;

    public ActDetailBinding(DataBindingComponent bindingComponent, View contentView) {
        // mapBindings walks the view tree with the include and id tables and fills a three-slot
        // array in the slot order above.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 3, sIncludes, sViewsWithIds));
    }

    public ActDetailBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        super(bindingComponent, contentView, 1, (ItemTitleBinding) bindings[1], (RelativeLayout) bindings[2]);
        this.container = (LinearLayout)bindings[0];
        // The tag only serves to find the view while mapping, so it is cleared afterwards.
        this.container.setTag(null);
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here; it is checked outside this
        // object's lock.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-bind bit so that the first executeBindings() sets the icon.
            mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so its next pass also rebinds everything.
        this.titleBar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true tells the caller that the id belongs to this binding; any other id
        // returns false and leaves this binding unchanged.
        switch (variableId) {
            case 2:
                setActivity((ActDetailActivity) variable);
                return true;
            case 78:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setActivity(ActDetailActivity activity) {

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title bar; any other id returns false, so no
                // rebind is triggered.
                return onChangeItemTitle((ItemTitleBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemTitle(ItemTitleBinding ItemTitle, int fieldId) {
        // Only a whole-object change marks bit 1; a change to a single field returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it observes the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a setter running during this pass marks
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // The mask 0xa is 8|2, so the title is pushed after setTitle or on a full bind. After the
        // constructor the flags are 8, and both the title (possibly null) and the icon are set. A
        // later setTitle alone gives 2, which updates only the title.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBar.setTitle(title);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleBar.setIcon(DrawableHelper.getDrawable(getRoot().getContext(), R.drawable.ic_back_black));
        }
        // The included binding's pending work runs within this same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 78 matches the title case in setVariable, so property observers hear of the change
        // before the rebind is scheduled.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

}
