/*
 * Data binding for a level-warning dialog. The constructor pulls six views out of the root, keeps
 * the root, a linear layout and the action text, and creates two ClickHandler listeners whose ids
 * 1 and 2 come back to onClick. The listeners are attached in executeBindings only on a full
 * invalidation. onClick forwards each click to the view model set through setVariable or
 * setViewModel, reading that view model at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

public class DialogChangeLevelWarningBinding extends DialogChangeLevelWarningBindingBase implements ClickHandler.ClickListener {

    public final ConstraintLayout constraintRoot;

    public final LinearLayout linearLayout;

    public final View.OnClickListener callback2;
    public final View.OnClickListener callback1;

    /**
     * Bit 1 records a new view model and bit 2 a full invalidation; -1 sets every bit, so work is
     * pending from the start.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array: close to 3, title to 4 and content to 5.
        SparseIntArray sviewsWithIds = new SparseIntArray();
        sviewsWithIds.put(R.id.close, 3);
        sviewsWithIds.put(R.id.title, 4);
        sviewsWithIds.put(R.id.content, 5);

        sViewsWithIds = sviewsWithIds;
    }

    public final static ViewDataBinding.IncludedLayouts sIncludes;

    public final static SparseIntArray sViewsWithIds;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, which loses nothing because executeBindings acts
            // on bit 2 alone.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int sviewsWithIds, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View paramView) {
        boolean targetView;
        // The ids match the constructor: 1 is the linear layout and 2 the action text. With no
        // view model set, the click is ignored.
        switch (sourceId) {
            case 1:
                LevelWarningHandler viewModel = this.viewModel;

                targetView = viewModel != null;
                if (targetView) {
                    viewModel.onLayoutClick();
                }
                break;
            case 2:
                LevelWarningHandler paramView1 = this.viewModel;

                targetView = paramView1 != null;
                if (targetView) {
                    paramView1.onActionClick();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variable = true;
        // 24 is the view model's variable id; any other id returns false so the caller knows it
        // was not taken.
        if (24 == variableId) {
            this.setViewModel((LevelWarningHandler) value);
        } else {
            variable = false;
        }

        return variable;
    }

    public DialogChangeLevelWarningBinding(DataBindingComponent sviewsWithIds, View root) {
        // Six slots: 0 is the root, 1 the linear layout, 2 the action text, and 3 to 5 come from
        // sViewsWithIds.
        this(sviewsWithIds, root, mapBindings((sviewsWithIds), root, (int) (6), sIncludes, sViewsWithIds));
    }

    public DialogChangeLevelWarningBinding(DataBindingComponent sviewsWithIds, View root, Object[] bindings) {
        super(sviewsWithIds, root, 0, (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);

        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);

        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);

        this.actionText.setTag(null);

        this.setRootTag(root);

        this.callback2 = new ClickHandler(this, 2);
        this.callback1 = new ClickHandler(this, 1);

        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A new view model alone changes no view, since onClick looks it up on each click.
        if ((dirtyFlags & 2L) != 0L) {
            this.linearLayout.setOnClickListener(this.callback1);

            this.actionText.setOnClickListener(this.callback2);
        }
    }

    @Override
    public void setViewModel(LevelWarningHandler sviewsWithIds) {
        this.viewModel = sviewsWithIds;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);

        super.requestRebind();
    }
}
