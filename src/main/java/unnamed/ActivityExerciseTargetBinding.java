/*
 * Binds an exercise-target screen's views to an ExerciseTargetActivity. The constructor pulls the
 * views out of the inflated root through mapBindings, wires three click handlers and an included
 * item_title binding, then marks everything dirty. Changes arrive as bits in dirtyFlags, set by
 * setActivity, by the observed title LiveData through onFieldChange, or by invalidateAll.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Clicks on the three image views come back through onClick, which forwards them to the
 * activity only once one has been set.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.exercise.ExerciseTargetActivity;

public class ActivityExerciseTargetBinding extends BaseExerciseTargetBinding implements ClickHandler.ClickListener{

    /**
     * Describes the one included layout: item_title sits inside bound view 0, the root, and is
     * stored at slot 5 of the 11-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static
    {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"item_title"}, new int[]{5}, new int[]{R.layout.item_title});
        // Views found by resource id rather than by binding tag go to array slots 6 to 10, which
        // the constructor casts to the superclass views.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362423, 6);
        VIEWS_WITH_IDS.put(2131362903, 7);
        VIEWS_WITH_IDS.put(2131362945, 8);
        VIEWS_WITH_IDS.put(2131362623, 9);
        VIEWS_WITH_IDS.put(2131362622, 10);
    }

    public ActivityExerciseTargetBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the root and returns 11 slots laid out as INCLUDES and VIEWS_WITH_IDS
        // describe, so the slot indices used in the next constructor must agree with these tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityExerciseTargetBinding(DataBindingComponent bindingComponent, View root, Object objs[])
    {
        // The 1 passed up is the number of observed fields, which matches the single registration
        // id 0 that executeBindings uses for the title LiveData.
        super(bindingComponent, root, 1, (ImageView)objs[2], (ImageView)objs[4], (ImageView)objs[1], (LinearLayout)objs[6], (RecyclerView)objs[10], (RecyclerView)objs[9], (TextView)objs[7], (TextView)objs[8]);
        // All bits are set only until invalidateAll, at the end of this constructor, replaces them
        // with the static-bindings bit.
        dirtyFlags = -1L;
        ivPrevMonth.setTag(null);
        ivNextMonth.setTag(null);
        targetSetImage.setTag(null);
        itemTitle = (ItemTitleBinding)objs[5];
        // Registers itemTitle as a child of this binding.
        setContainedBinding(itemTitle);
        rootLayout = (ConstraintLayout)objs[0];
        rootLayout.setTag(null);
        titleText = (TextView)objs[3];
        titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Each handler is built with this binding as listener and an id that selects one case in
        // onClick: 2 for ivPrevMonth, 3 for ivNextMonth, 1 for targetSetImage, as wired in
        // executeBindings.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 3);
        thirdClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        // bit 0: title live data, bit 1: activity, bit 2: static bindings
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The included binding is invalidated too, because this binding's own bits don't cover its
        // views.
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // Pending work in the included title binding counts as pending here.
        if (itemTitle.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding's LiveData observers follow the same lifecycle.
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View view)
    {
        switch(sourceId)
        {
        case 1:
            ExerciseTargetActivity activity = mActivity;
            // A null mActivity, before setActivity is called, makes every click a no-op.
            boolean result = (activity != null ? 1 : 0) != 0;
            if(result)
                activity.openTargetSet();
            break;

        case 2:
            ExerciseTargetActivity activity1 = mActivity;
            boolean result1 = (activity1 != null ? 1 : 0) != 0;
            if(result1)
                activity1.onPrevMonthClick();
            break;

        case 3:
            ExerciseTargetActivity activity2 = mActivity;
            boolean result2 = (activity2 != null ? 1 : 0) != 0;
            if(result2)
                activity2.onNextMonthClick();
            break;
        }
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        LiveData<String> titleLiveData;
        String titleTextText;
        dirtyFlags = 0L;
        titleTextText = null;
        synchronized(this)
        {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExerciseTargetActivity activity = mActivity;
        // Mask 7 covers a title change, an activity change and invalidateAll. For example,
        // setActivity alone gives flags 2, so 2 & 7 re-reads the title from the new activity while
        // 2 & 4 skips the listener wiring.
        if((7L & dirtyFlags) != 0L)
        {
            titleLiveData = (activity != null ? activity.titleLiveData : null);
            // Registering under id 0 moves the observer to the current LiveData, or drops it when
            // that is null, so later updates reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, titleLiveData);
            if(titleLiveData != null)
                titleTextText = (String)titleLiveData.getValue();
        }
        // Listeners and the subtitle string don't depend on the activity, so they are set only
        // after invalidateAll.
        if((dirtyFlags & 4L) != 0L)
        {
            ivPrevMonth.setOnClickListener(firstClickListener);
            ivNextMonth.setOnClickListener(secondClickListener);
            targetSetImage.setOnClickListener(thirdClickListener);
            itemTitle.setSubtitle(getRoot().getResources().getString(R.string.month_target_title));
        }
        if((dirtyFlags & 7L) != 0L)
            TextViewBindingAdapter.setText(titleText, titleTextText);
        // Runs the included binding's pending work now, in the same pass.
        ViewDataBinding.executeBindingsOn(itemTitle);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true, which lets the framework schedule a rebind;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and setActivity announces the same id through
        // notifyPropertyChanged.
        if (2 == variableId) {
            setActivity((ExerciseTargetActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(ExerciseTargetActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 1 makes the next executeBindings re-register and re-read the title from the new
            // activity.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

  /**
   * Pending-change bits read and cleared by executeBindings; every writer outside the constructor
   * holds this object's lock.
   */
  public long dirtyFlags;

  public final ItemTitleBinding itemTitle;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final android.view.View.OnClickListener firstClickListener;

  public final android.view.View.OnClickListener secondClickListener;

  public final android.view.View.OnClickListener thirdClickListener;
}
