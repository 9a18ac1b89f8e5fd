/*
 * Binds a dialog layout whose only expression is a click listener on tvAction. A ClickHandler with
 * callback id 1 forwards clicks to onClick, which calls handleClick on the current event handler.
 * The listener is attached on the pass after invalidateAll sets bit 0x2 and reads the handler only
 * at click time, so a later handler change needs no new listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

public class DialogCompetFinishBinding extends DialogCompetFinishBindingBase implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 is the only variable here; other ids return false.
        if (24 == variableId) {
            setEventHandler((FinishEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions use slots 2 to 4; slot 1 holds tvAction and slot 0 the
        // root.
        sViewsWithIds.put(R.id.cl_dialog, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_finish, 4);
    }

    public DialogCompetFinishBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogCompetFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this layout observes no fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, View sourceView) {
        // The handler is read when the click happens; with none set, the click is ignored.
        FinishEventHandler eventHandler = mEventHandler;
        boolean eventHandlerJavaLangObjectNull = false;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            eventHandler.handleClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2. setEventHandler's 0x1 triggers a pass that changes no
        // view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAction.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setEventHandler(FinishEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
