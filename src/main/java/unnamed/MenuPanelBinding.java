/*
 * Data-binding class for a share menu layout: it maps the inflated views, sends clicks on the icon
 * and five panels to the bound ShareDialog, and tracks pending work in mDirtyFlags. The
 * constructor calls invalidateAll, which sets bit 2 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and, when bit 2 is present, attaches the six
 * listeners. Each listener is a ClickHandler whose number selects a case in onClick. onClick reads
 * the dialog at click time, so replacing the dialog needs no rebinding.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MenuPanelBinding extends LayoutBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the share_title and share_qzone view ids to binding slots 7 and 8, which the second
     * constructor hands to the superclass as a TextView and a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final LinearLayout thirdPanel;
    public final View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Bit 1 marks a new ShareDialog and bit 2 a full invalidation; executeBindings reads only bit
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.share_title, 7);
        sViewsWithIds.put(R.id.share_qzone, 8);
    }

    public MenuPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MenuPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (LinearLayout) bindings[5],
                (LinearLayout) bindings[2], (TextView) bindings[7]);
        panelForOption3.setTag(null);
        panelForOption0.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        firstPanel = (LinearLayout) bindings[3];
        firstPanel.setTag(null);
        secondPanel = (LinearLayout) bindings[4];
        secondPanel.setTag(null);
        thirdPanel = (LinearLayout) bindings[6];
        thirdPanel.setTag(null);
        setRootTag(root);
        // Numbers 1 to 6 match the cases in onClick; executeBindings decides which view receives
        // each handler.
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 6);
        mCallback5 = new ClickHandler(this, 5);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var;

        // Variable id 65 is the only one accepted; any other id returns false so the caller knows
        // it was not applied.
        if (65 == variableId) {
            setShareDialog((ShareDialog) variable);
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
            // Assigns rather than ORs, leaving only the bit that executeBindings uses to attach
            // listeners.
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
            // Taking and zeroing the flags under the same lock means a change made during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            panelForOption3.setOnClickListener(mCallback5);
            panelForOption0.setOnClickListener(mCallback2);
            iconView.setOnClickListener(mCallback1);
            firstPanel.setOnClickListener(mCallback3);
            secondPanel.setOnClickListener(mCallback4);
            thirdPanel.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ShareDialog dialog = this.shareDialog;

        // The icon (1) dismisses the dialog; sources 2 to 6 call shareWithPermission with the
        // source number minus 2, e.g. secondPanel's source 4 passes 2. A null dialog makes any
        // click a no-op.
        switch(sourceId) {
            case 1: {
                boolean hasDialog = dialog != null;
                if (hasDialog) {
                    dialog.dismissDialog();
                }
                break;
            }
            case 2: {
                boolean hasDialog = dialog != null;
                if (hasDialog) {
                    dialog.shareWithPermission(0);
                }
                break;
            }
            case 3: {
                boolean hasDialog = dialog != null;
                if (hasDialog) {
                    dialog.shareWithPermission(1);
                }
                break;
            }
            case 4: {
                boolean hasDialog = dialog != null;
                if (hasDialog) {
                    dialog.shareWithPermission(2);
                }
                break;
            }
            case 5: {
                boolean hasDialog = dialog != null;
                if (hasDialog) {
                    dialog.shareWithPermission(3);
                }
                break;
            }
            case 6: {
                boolean hasDialog = dialog != null;
                if (hasDialog) {
                    dialog.shareWithPermission(4);
                }
                break;
            }
        }
    }

    @Override
    public void setShareDialog(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
        synchronized (this) {
            // executeBindings never checks bit 1, so the rebind this triggers changes no view;
            // clicks read the field directly.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
}
