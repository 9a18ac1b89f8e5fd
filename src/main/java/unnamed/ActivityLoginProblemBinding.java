/*
 * Binds nothing at run time. It maps the inflated views into slots, hands the help text view to
 * the LoginProblemBinding parent, and keeps only the dirty-flag bookkeeping that the data binding
 * base class drives. The constructor ends with invalidateAll, so one rebind is requested, and
 * executeBindings just clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

/**
 * Binding for the login-problem screen: the root and the help text; the screen fills the text itself.
 */
public class ActivityLoginProblemBinding extends LoginProblemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The help text view is found by id in slot 1 and the root takes slot 0, which is why
        // mapBindings below asks for 2 slots.
        sViewsWithIds.put(R.id.login_problem_content, 1);
    }
    // views
    @androidx.annotation.NonNull
    public final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    public long mDirtyFlags = -1;

    public ActivityLoginProblemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] is the help text passed up to the parent and bindings[0] is the root layout. The
     * 0 tells the base class that there are no observed fields.
     */
    public ActivityLoginProblemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so the only work is marking the binding clean.
        // hasPendingBindings then returns false until invalidateAll sets bit 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
