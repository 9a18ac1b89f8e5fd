/*
 * Binds the games screen layout. The root at slot 0 includes an item_title binding at slot 1 and
 * holds the game list and the empty view, which are found by id at slots 2 and 3 and passed to the
 * TrainPlayBinding base. The screen has no variables or observed fields. A single dirty bit asks
 * for a full rebind, which sets the title's subtitle from a string resource. invalidateAll,
 * setLifecycleOwner and executeBindings also reach the included title.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;

/** Binding of the games screen: a fixed title above the game list or its empty view. */
public class ActivityTrainPlayBinding extends TrainPlayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    public final LinearLayout mboundView0;
    public final ItemTitleBinding mboundView1;
    public long mDirtyFlags = -1;

    public ActivityTrainPlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[2] and bindings[3] go to the base class as the game list and the empty view, and
     * the 0 means no observable fields are tracked.
     */
    public ActivityTrainPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView1 = (ItemTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits rather than adding to them; 0x1 is the only bit this
            // binding uses.
            mDirtyFlags = 0x1L;
        }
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
        // When this binding has no bits of its own, pending work in the included title still
        // counts, so a rebind covers it.
        return mboundView1.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            mboundView1.setSubtitle(getRoot().getResources().getString(R.string.train_play_title));
        }
        // Runs the included title's pending bindings in this same pass, after its subtitle has
        // been set above.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
