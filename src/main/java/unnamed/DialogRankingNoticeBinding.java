/*
 * Data binding for a ranking notice dialog with two views, the root and a cancel text. The cancel
 * text gets a single ClickHandler listener, attached when the bindings run after a full
 * invalidation. A click cancels whatever dialog was last passed to setDialogRankingNotice. Dirty
 * bit 1 marks a new dialog and bit 2 a full invalidation.
 */
package unnamed;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.widget.DialogRankingNotice;

public class DialogRankingNoticeBinding extends DialogRankingNoticeBinding2 implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public final ConstraintLayout constraintRoot;

    public final TextView cancelText;
    public final View.OnClickListener cancelClickListener;

    public DialogRankingNoticeBinding(DataBindingComponent sviewsWithIds, View root) {
        // Two slots: 0 is the root layout and 1 the cancel text; sViewsWithIds is null, so no
        // id-only views are mapped.
        this(sviewsWithIds, root, mapBindings((sviewsWithIds), root, 2, sIncludes, sViewsWithIds));
    }

    public DialogRankingNoticeBinding(DataBindingComponent sviewsWithIds, View root, Object[] bindings) {
        super(sviewsWithIds, root, 0);

        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);

        this.cancelText = (TextView) bindings[1];
        this.cancelText.setTag(null);

        this.setRootTag(root);

        // The id 1 is handed back to onClick, which ignores it because only one view is clickable.
        this.cancelClickListener = new ClickHandler(this, 1);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int sviewsWithIds, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View paramView) {
        // The dialog is read at click time, so the latest one set is cancelled; with none set, the
        // click does nothing.
        Dialog restModel = this.mDialogRankingNotice;

        boolean targetView = restModel != null;
        if (targetView) {
            restModel.cancel();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variable = true;
        // 24 is the dialog's variable id; any other id returns false.
        if (24 == variableId) {
            this.setDialogRankingNotice((DialogRankingNotice) value);
        } else {
            variable = false;
        }

        return variable;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The listener is attached only on a full invalidation; a new dialog alone needs no change
        // to the view.
        if ((dirtyFlags & 2L) != 0L) {
            this.cancelText.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public void setDialogRankingNotice(DialogRankingNotice sviewsWithIds) {
        this.mDialogRankingNotice = sviewsWithIds;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);

        super.requestRebind();
    }
}
