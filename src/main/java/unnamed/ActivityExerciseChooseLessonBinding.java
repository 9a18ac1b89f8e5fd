/*
 * Binds a layout holding an included title section, tabs and a view pager, and fills the title's
 * subtitle from a string resource. The constructor maps the four views into slots 0 to 3 and
 * registers the included title binding. It then calls invalidateAll(), which sets bit 0x2 and
 * requests a rebind, and executeBindings() consumes that bit once. No data fields are observed, so
 * after that first pass only another invalidateAll() rewrites the subtitle. The contained title
 * binding is still executed on every pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.exercise.ExerciseChooseLessonActivity;

public class ActivityExerciseChooseLessonBinding extends ExerciseChooseLessonBinding {

    /**
     * Slot 0, the root, includes the item_title layout, whose binding lands in slot 1 of the
     * mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions; the numbers are the slots the constructor
     * reads the tabs (2) and view pager (3) from.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final ItemTitleBinding itemTitleBinding;
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @SuppressWarnings("unchecked")
    public ActivityExerciseChooseLessonBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        // 4 is the total slot count: root, included title, tabs and view pager.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ActivityExerciseChooseLessonBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view, 0
                , (TabLayout) bindings[2]
                , (ViewPager2) bindings[3]
        );
        // invalidateAll() below replaces this with 0x2 before the constructor returns.
        dirtyFlags = -1L;
        itemTitleBinding = (ItemTitleBinding) bindings[1];
        // Registered as contained so it is treated as part of this binding; the methods below also
        // forward invalidation, pending checks, lifecycle owner and execution to it explicitly.
        setContainedBinding(itemTitleBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        // The tag served only to locate the view during mapping, so it is cleared once the view is
        // held in a field.
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object o, int field) {
        // No live data or observable fields are registered, so no change ever marks this binding
        // dirty through this path.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title also counts, so a caller waiting on this binding
        // waits for both.
        if (itemTitleBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings() tests. Assigning, not OR-ing, is enough because no other bit
            // is ever read.
            dirtyFlags = 2L;
        }
        itemTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings share one lifecycle owner.
        itemTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the activity variable's id; any other id returns false so the caller knows it was
        // not handled.
        if (2 == variableId) {
            setActivity((ExerciseChooseLessonActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set by another thread after
        // the swap is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The string is read through the root view's resources, so it follows the current
            // configuration.
            itemTitleBinding.setSubtitle(getRoot().getResources().getString(R.string.choose_lesson_title));
        }
        // Runs the title binding's pending work, including the subtitle just set, within this same
        // pass.
        executeBindingsOn(itemTitleBinding);
    }

    /**
     * executeBindings() reads nothing from the activity, so the value is neither stored nor marks anything
     * dirty.
     */
    @Override
    public void setActivity(ExerciseChooseLessonActivity Activity) {
    }
}
