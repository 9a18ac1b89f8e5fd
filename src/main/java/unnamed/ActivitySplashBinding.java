/*
 * Ties the splash layout's skip control to a SplashActivity. The constructor maps the three views,
 * wires one click callback and marks a full rebind, and the first bind pass attaches that callback
 * to skipButton. setActivity only stores the activity and sets a lower dirty bit, because a click
 * reads mActivity when it happens and calls its skipToMain, or does nothing while no activity is
 * set. Bit 0x2 means a full rebind and 0x1 a new activity, and no observable fields are tracked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.SplashActivity;

/**
 * Binding of activity_splash: the countdown text inside the skip control, whose click goes to
 * SplashActivity.skipToMain.
 */
public class ActivitySplashBinding extends ViewDataBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are found through the layout's binding tags, which is why their tags are
        // cleared in the constructor; countdownText is found by its id and goes in slot 2.
        sViewsWithIds.put(R.id.countdownText, 2);
    }

    public final FrameLayout mboundView0;
    public final LinearLayout skipButton;
    public final TextView countdownText;
    public SplashActivity mActivity;
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipButton = (LinearLayout) bindings[1];
        this.skipButton.setTag(null);
        this.countdownText = (TextView) bindings[2];
        setRootTag(root);
        // The id 1 given here is the sourceId that onClick receives; onClick ignores it, since
        // this is the only callback.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the activity; any other id is rejected with false.
        if (1 == variableId) {
            setActivity((SplashActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(SplashActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads mActivity at click time, so it is set once on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            skipButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        SplashActivity activity = mActivity;
        if (activity != null) {
            activity.skipToMain();
        }
    }
}
