/*
 * Binds name, type, position and a click listener onto a layout whose main view is a TextView.
 * Each setter stores its value, ORs a dirty bit under the lock, notifies the property id and
 * requests a rebind. executeBindings then takes and clears the bits and applies only the affected
 * views. A click is forwarded to the stored clicker with the current type and position. Nothing is
 * observed for field changes: the base is given 0 observed fields, and onFieldChange always
 * returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellevan.fitness.ui.lesson.ChildrenStaminaActivity;

public class ChildrenStaminaBinding extends ChildrenStaminaBindingBase implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout root;

    public ChildrenStaminaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are 2 tagged views: slot 0 is the root ConstraintLayout and
        // slot 1 is the TextView handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ChildrenStaminaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // rootView is treated as a TextView by executeBindings, which sets the name text on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1 and the constructor resets it to 0x10, so this reports
            // pending work until the first executeBindings clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the "null" bit 0x10 is set. Both masks in executeBindings include it: 0x10 &
            // 0x14 is non-zero, so a full invalidation sets both the click listener and the text.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String name = null;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setter running during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        name = this.mName;

        // The listener is attached only on full invalidation; later setter calls never re-attach
        // it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootView.setOnClickListener(mCallback5);
        }
        // Mask 0x14 covers name (0x4) and full invalidation (0x10). Example: after setName only,
        // flags are 0x4, 0x4 & 0x14 = 0x4, so the text updates while the listener line is skipped.
        // After setPosition only, flags are 0x1 and neither branch runs.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.rootView, name);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // clicker
        ChildrenStaminaActivity.FilterClickListener clicker = mClicker;
        // type
        java.lang.Integer type = mType;



        // sourceId is not checked because only callback id 1 is created. With a null clicker the
        // click is ignored, and type or position may be passed as null.
        clickerJavaLangObjectNull = (clicker) != (null);
        if (clickerJavaLangObjectNull) {


            clicker.onItemClick(callbackArg_0, type, position);
        }
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        // Each known variable id routes to its setter and returns true; any other id returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        switch(variableId) {
            case 56 : {
                setPosition((java.lang.Integer) variable);
                return true;
            }
            case 80 : {
                setType((java.lang.Integer) variable);
                return true;
            }
            case 52 : {
                setName((java.lang.String) variable);
                return true;
            }
            case 13 : {
                setClicker((com.sellevan.fitness.ui.lesson.ChildrenStaminaActivity.FilterClickListener) variable);
                return true;
            }
        }
        return false;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x1 is in neither executeBindings mask, so position affects no view
            // and is read only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable ChildrenStaminaActivity.FilterClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // The clicker bit 0x8 is likewise unused by executeBindings; the listener is consumed
            // only in onClick.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    // Listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback5;
    // dirty flag
    public  long dirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): type
        flag 2 (0x4L): name
        flag 3 (0x8L): clicker
        flag 4 (0x10L): null
    }
    */
    /* flag mapping end*/
}
