/*
 * Holds the four views of the user competition layout and binds nothing. It has no variables, no
 * dirty flags and no observable fields, so invalidateAll and executeBindings do nothing and
 * hasPendingBindings always reports false. The views are looked up once in the constructor and
 * exposed as final fields for the screen's code to use directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;

/**
 * Binding of activity_user_competition: a back button, the refresh layout and the list of the
 * user's competitions.
 */
public class ActivityUserCompetitionBinding extends ViewDataBinding {
    /**
     * backView, refreshLayout and recyclerView are found by id in slots 1 to 3; the root
     * LinearLayout is slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView backView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ActivityUserCompetitionBinding(DataBindingComponent bindingComponent, View root) {
        // null is passed in place of an includes table because this layout includes no other
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public ActivityUserCompetitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        // No rebind is requested after setup, since there is nothing to bind.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
