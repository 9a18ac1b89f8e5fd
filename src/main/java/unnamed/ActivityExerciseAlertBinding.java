/*
 * Binds an exercise reminder screen that has an included title layout. The constructor maps eleven
 * binding slots, wraps the included title binding and creates nine click handlers, one per source
 * id. executeBindings shows the activity's remindTime LiveData, sets the listeners on a full
 * rebind and then runs the included binding. Invalidation, pending checks and the lifecycle owner
 * are passed down to the include so the two stay in step, and clicks are routed through onClick to
 * the activity's day, time picker and save handlers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.exercise.ExerciseAlertActivity;

/**
 * Binding of the exercise reminder screen: the seven weekday toggles, the reminder time and the save button.
 */
public class ActivityExerciseAlertBinding extends ExerciseAlertBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in total; the root (slot 0) includes item_title, whose binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        // No views are listed for lookup by id.
        sViewsWithIds = null;
    }

    @NonNull
    public final ItemTitleBinding includeTitle;
    /**
     * In executeBindings, handlers 1 to 7 are set on the weekday views from Monday to Sunday, 8 on
     * the reminder time and 9 on the save button.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    /** Bits: 1 live mActivity.remindTime, 2 mActivity; 4 = all. */
    public long mDirtyFlags = -1L;

    public ActivityExerciseAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityExerciseAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 10 are the nine text views. They are passed in the base constructor's
        // parameter order (6, 2, 7, 8, 5, 3, 4, 9, 10), not in slot order, so changing one side
        // means changing the other. One local field reserves slot 0 for remindTime.
        super(bindingComponent, root, 1, (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[10]);
        this.includeTitle = (ItemTitleBinding) bindings[1];
        // Marks the title binding as contained, so its rebind requests go through this binding and
        // it is executed from executeBindings rather than on its own.
        setContainedBinding(this.includeTitle);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback7 = new ClickHandler(this, 7);
        mCallback8 = new ClickHandler(this, 8);
        mCallback9 = new ClickHandler(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The include is invalidated too, so a full rebind also rebinds the title.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since its bindings only run through
        // executeBindingsOn.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2, routed to setActivity, is accepted; any other id returns false, meaning
        // unhandled.
        if (2 == variableId) {
            setActivity((ExerciseAlertActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable ExerciseAlertActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the title binding's LiveData observation follows the same
        // lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the remindTime LiveData registered in executeBindings; a change there sets bit
        // 1.
        if (0 == localFieldId && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 is bits 1 and 2: the time text is rewritten when remindTime changes or a new
        // activity is set, and a null activity or value clears it.
        if ((dirtyFlags & 3L) != 0) {
            LiveData<String> liveText = mActivity == null ? null : mActivity.remindTime;
            updateLiveDataRegistration(0, liveText);
            TextViewBindingAdapter.setText(this.tvRemindTime, liveText == null ? null : liveText.getValue());
        }
        if ((dirtyFlags & 4L) != 0) {
            this.dayMonday.setOnClickListener(mCallback1);
            this.dayTuesday.setOnClickListener(mCallback2);
            this.dayWednesday.setOnClickListener(mCallback3);
            this.dayThursday.setOnClickListener(mCallback4);
            this.dayFriday.setOnClickListener(mCallback5);
            this.daySaturday.setOnClickListener(mCallback6);
            this.daySunday.setOnClickListener(mCallback7);
            this.tvRemindTime.setOnClickListener(mCallback8);
            this.tvSave.setOnClickListener(mCallback9);
        }
        // Runs the title binding's pending work after this binding's own views are set.
        executeBindingsOn(includeTitle);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // All seven day handlers pass the clicked view, so the activity tells the days
                // apart by the view it receives.
                if (mActivity != null) mActivity.onDayOfWeekClick(view);
                break;
            case 2:
                if (mActivity != null) mActivity.onDayOfWeekClick(view);
                break;
            case 3:
                if (mActivity != null) mActivity.onDayOfWeekClick(view);
                break;
            case 4:
                if (mActivity != null) mActivity.onDayOfWeekClick(view);
                break;
            case 5:
                if (mActivity != null) mActivity.onDayOfWeekClick(view);
                break;
            case 6:
                if (mActivity != null) mActivity.onDayOfWeekClick(view);
                break;
            case 7:
                if (mActivity != null) mActivity.onDayOfWeekClick(view);
                break;
            case 8:
                if (mActivity != null) mActivity.showTimePicker();
                break;
            case 9:
                if (mActivity != null) mActivity.saveRemind();
                break;
            default:
                break;
        }
    }
}
