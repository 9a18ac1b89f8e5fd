/*
 * Data-binding class for a layout with several lists, a refresh container and three action texts.
 * Its only behaviour is routing taps on those three texts to the bound DetailViewModel. The
 * constructor's invalidateAll sets bit 2, and executeBindings takes and clears mDirtyFlags under
 * the lock, then attaches the three ClickHandler listeners when that bit is present. Each
 * handler's number selects a case in onCallbackClick, which reads the view model at tap time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends ListBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine view ids to slots 4 to 12 of the 13-slot bindings array, so mapBindings can find
     * the views the superclass receives as typed fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; executeBindings reads only bit
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362003, 4);
        sViewsWithIds.put(2131363178, 5);
        sViewsWithIds.put(2131362667, 6);
        sViewsWithIds.put(2131363183, 7);
        sViewsWithIds.put(2131362668, 8);
        sViewsWithIds.put(2131362941, 9);
        sViewsWithIds.put(2131362627, 10);
        sViewsWithIds.put(2131362755, 11);
        sViewsWithIds.put(2131362629, 12);
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (RecyclerView) bindings[10],
                (RecyclerView) bindings[12], (RecyclerView) bindings[6], (RecyclerView) bindings[8],
                (SmartRefreshLayout) bindings[11], (TextView) bindings[3], (TextView) bindings[9],
                (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[7]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        thirdActionText.setTag((Object) null);
        firstActionText.setTag((Object) null);
        secondActionText.setTag((Object) null);
        setRootTag(root);
        // Numbers 1 to 3 match onCallbackClick's cases for the first, second and third action
        // texts, as paired in executeBindings.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var;

        // Id 33 is the only variable accepted; any other id returns false and is ignored.
        if (33 == variableId) {
            setViewModel((DetailViewModel) variable);
            var = true;
        } else {
            var = false;
        }

        return var;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so after invalidation the only pending bit is the one that
            // wires the listeners.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock, so bits set during the rebind are kept for the
            // next pass.
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            thirdActionText.setOnClickListener(mCallback3);
            firstActionText.setOnClickListener(mCallback1);
            secondActionText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        DetailViewModel model = this.viewModel;

        // Each case passes true to the matching view model method; with no view model bound, a tap
        // does nothing.
        switch(sourceId) {
            case 1: {
                boolean hasViewModel = model != null;
                if (hasViewModel) {
                    model.onFirstActionClick(true);
                }
                break;
            }
            case 2: {
                boolean hasViewModel = model != null;
                if (hasViewModel) {
                    model.onSecondActionClick(true);
                }
                break;
            }
            case 3: {
                boolean hasViewModel = model != null;
                if (hasViewModel) {
                    model.onThirdActionClick(true);
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No binding reads bit 1, so the requested rebind changes no view; the new model is
            // used from the next tap.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
}
