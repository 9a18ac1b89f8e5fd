/*
 * Binds a scrolling layout holding a banner, header images, two lists and two text views, but
 * carries no data into them: executeBindings only clears the dirty flags. The view lookup fills
 * eight slots: the root at slot 0 and seven id-mapped views at slots 1 to 7. The constructor casts
 * each slot into the base class and then marks everything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.widget.NestedScrollableHost;
import com.to.aboomy.pager2banner.Banner;

public class FragTopTeacherBinding extends BaseFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the slots by these same numbers, so the two must change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final NestedScrollableHost rootView;

    static {
        sViewsWithIds.put(R.id.iv_header, 1);
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.rvBanner, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.iv_coach, 5);
        sViewsWithIds.put(R.id.rv_coach, 7);
        sViewsWithIds.put(R.id.tv_coach_more, 6);
    }

    public FragTopTeacherBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int localFieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 33 is accepted and cast to HomeViewModel2; any other id returns false.
        if (33 == variableId) {
            setViewModel((HomeViewModel2) variable);
        } else {return false;}
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public FragTopTeacherBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Banner) bindings[4], (ImageView) bindings[1], (ImageView) bindings[5], (RecyclerView) bindings[7], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[6]);
        this.rootView = (NestedScrollableHost) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(HomeViewModel2 homeViewModel2) {
    }
}
