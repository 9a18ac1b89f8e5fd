/*
 * Binds a cover image and a 1-based position label, and sends clicks on either view to an image
 * listener. setCover registers the CoverInfo in observed slot 0, so its change notifications mark
 * the cover dirty as well as direct setter calls. Each setter ORs a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, loads the image when the cover
 * bit or full invalidation is set, and formats the position when its bit or full invalidation is
 * set. Click listeners are attached only on full invalidation, and both report the current
 * position to showBigImage.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellevan.fitness.ui.lesson.LessonDetailActivity;

public class LessonCoverBinding extends LessonCoverBindingBase implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView mboundView2;

    public LessonCoverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 tagged views: slot 0 is the root layout, slot 1 is the ImageView and slot 2
        // is the position TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LessonCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the CoverInfo uses slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        // mboundView1 is the ImageView passed to the base constructor from slot 1.
        this.mboundView1.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 1);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but both masks 0x9 and 0xa include it, so a full invalidation loads
            // the image, sets the text and attaches the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in setCover; other slots report no change.
                return onCoverChanged((com.sellevan.fitness.bean.CoverInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onCoverChanged(com.sellevan.fitness.bean.CoverInfo Cover, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the cover dirty. Other property ids of the cover return false
            // and trigger no rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String posStr = null;
        java.lang.Integer position = null;
        com.sellevan.fitness.bean.CoverInfo cover = null;
        java.lang.String coverUrl = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        position = this.mPosition;
        cover = this.mcover;

        // Mask 0xa covers position (0x2) and full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // read String.valueOf(position + 1)
            posStr = String.valueOf(ViewDataBinding.safeUnbox(position) + 1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // read cover.url
            coverUrl = (cover) == null ? null : cover.getUrl();
        }

        // Mask 0x9 covers cover (0x1) and full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            ImageLoader2.loadImage(this.mboundView1, coverUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, posStr);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // listener
        LessonDetailActivity.ImageClickListener listener = mListener;
        // position
        java.lang.Integer position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Source id 1 belongs to the image callback and id 2 to the text callback. Both call
        // showBigImage with the same position, which may be null. A null listener makes the click
        // a no-op.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showBigImage(position);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showBigImage(position);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        switch(variableId) {
            case 56 : {
                setPosition((java.lang.Integer) variable);
                return true;
            }
            case 13 : {
                setListener((com.sellevan.fitness.ui.lesson.LessonDetailActivity.ImageClickListener) variable);
                return true;
            }
            case 19 : {
                setCover((com.sellevan.fitness.bean.CoverInfo) variable);
                return true;
            }
        }
        return false;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setListener(@Nullable LessonDetailActivity.ImageClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x4 is in no executeBindings mask; the listener is read only when a
            // click happens.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setCover(@Nullable com.sellevan.fitness.bean.CoverInfo Cover) {
        // Registering first moves the observer from any previous cover to this one, so changes to
        // a replaced cover stop marking this binding dirty.
        updateRegistration(0, Cover);
        this.mcover = Cover;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    // Listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback6;
    @NonNull
    public final android.view.View.OnClickListener mCallback7;
    // dirty flag
    public  long dirtyFlags = -1L;

    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    }
    */
    /* flag mapping end*/
}
