/*
 * Binds the historical data screen with eight click listeners: the four period tabs, the two mode
 * tabs, the calendar icon and the date line. Every tap is routed through onClick to the hosting
 * activity. The title is an included binding that is invalidated, checked and executed along with
 * this one. The activity and an ExerciseViewModel are set through setVariable or their setters,
 * each marking a dirty bit and requesting a rebind. executeBindings attaches the listeners only on
 * a full rebind, then executes the title bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.haibin.calendarview.CalendarView;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.HistoricalDataActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;
import com.sellevan.fitness.widget.BrokenLineChart;

/**
 * Binding of the history screen: period and data tabs, the date line, the range calendar and the chart.
 */
public class ActivityHistoricalDataBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: 0 root, 1 the included title, 2 to 16 the tabs, texts, calendar, chart
        // and days views in the order the constructor reads them.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        // No view is looked up by id; every view is found by its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView dayTab;
    @NonNull
    public final TextView weekTab;
    @NonNull
    public final TextView monthTab;
    @NonNull
    public final TextView yearTab;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final ImageView calendarToggleIcon;
    @NonNull
    public final LinearLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final TextView durationTab;
    @NonNull
    public final TextView calorieTab;
    @NonNull
    public final BrokenLineChart chartView;
    @NonNull
    public final LinearLayout daysLayout;
    @NonNull
    public final TextView daysTitle;
    @NonNull
    public final TextView daysValue;
    @NonNull
    public final ItemTitleBinding titleBar;
    @Nullable
    public HistoricalDataActivity activity;
    @Nullable
    public ExerciseViewModel viewModel;
    /**
     * One listener per clickable view; the number passed to each ClickHandler is the case it
     * reaches in onClick.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    /** Bits: 1 activity, 2 viewModel; 4 = all. */
    public long mDirtyFlags = -1L;

    public ActivityHistoricalDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityHistoricalDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayTab = (TextView) bindings[2];
        // Each setTag(null) clears the tag mapBindings used to locate that view, so the view's tag
        // is free afterwards.
        this.dayTab.setTag(null);
        this.weekTab = (TextView) bindings[3];
        this.weekTab.setTag(null);
        this.monthTab = (TextView) bindings[4];
        this.monthTab.setTag(null);
        this.yearTab = (TextView) bindings[5];
        this.yearTab.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.monthText = (TextView) bindings[7];
        this.monthText.setTag(null);
        this.calendarToggleIcon = (ImageView) bindings[8];
        this.calendarToggleIcon.setTag(null);
        this.calendarLayout = (LinearLayout) bindings[9];
        this.calendarLayout.setTag(null);
        this.calendarView = (CalendarView) bindings[10];
        this.calendarView.setTag(null);
        this.durationTab = (TextView) bindings[11];
        this.durationTab.setTag(null);
        this.calorieTab = (TextView) bindings[12];
        this.calorieTab.setTag(null);
        this.chartView = (BrokenLineChart) bindings[13];
        this.chartView.setTag(null);
        this.daysLayout = (LinearLayout) bindings[14];
        this.daysLayout.setTag(null);
        this.daysTitle = (TextView) bindings[15];
        this.daysTitle.setTag(null);
        this.daysValue = (TextView) bindings[16];
        this.daysValue.setTag(null);
        // Slot 1 holds the included title binding, registered as a child so it rebinds with this
        // one.
        this.titleBar = (ItemTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Ids 1 to 8 fix the onClick mapping: 1-4 day, week, month, year; 5-6 duration, calorie;
        // 7-8 calendar icon and date line.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback7 = new ClickHandler(this, 7);
        mCallback8 = new ClickHandler(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full rebind; it is the only bit executeBindings checks.
            mDirtyFlags = 4L;
        }
        // The title is invalidated too, so both bindings rebind in the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the activity id and 84 the view model id; a wrong object type for either id throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setActivity((HistoricalDataActivity) variable);
        } else if (84 == variableId) {
            setViewModel((ExerciseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Bit 1 marks the activity. The listeners read this field on each click, so a new activity
     * takes effect without reattaching them.
     */
    public void setActivity(@Nullable HistoricalDataActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Bit 2 marks the view model, and id 84 is the property announced to observers.
     */
    public void setViewModel(@Nullable ExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the title so its observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a bit set during execution is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set once per full rebind, which happens after construction or
        // invalidateAll, not on each variable change.
        if ((dirtyFlags & 4L) != 0) {
            this.dayTab.setOnClickListener(mCallback1);
            this.weekTab.setOnClickListener(mCallback2);
            this.monthTab.setOnClickListener(mCallback3);
            this.yearTab.setOnClickListener(mCallback4);
            this.durationTab.setOnClickListener(mCallback5);
            this.calorieTab.setOnClickListener(mCallback6);
            this.calendarToggleIcon.setOnClickListener(mCallback7);
            this.dateText.setOnClickListener(mCallback8);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Example: tapping the month tab fires mCallback3, so sourceId is 3 and onPeriodChanged(2)
        // runs. Periods go from 0 (day) to 3 (year); modes are 0 duration and 1 calorie.
        switch (sourceId) {
            case 1:
                // Each case checks for a null activity, so taps before setActivity do nothing.
                if (activity != null) activity.onPeriodChanged(0);
                break;
            case 2:
                if (activity != null) activity.onPeriodChanged(1);
                break;
            case 3:
                if (activity != null) activity.onPeriodChanged(2);
                break;
            case 4:
                if (activity != null) activity.onPeriodChanged(3);
                break;
            case 5:
                if (activity != null) activity.onModeChanged(0);
                break;
            case 6:
                if (activity != null) activity.onModeChanged(1);
                break;
            // The calendar icon and the date line both toggle the same calendar.
            case 7:
                if (activity != null) activity.toggleCalendar();
                break;
            case 8:
                if (activity != null) activity.toggleCalendar();
                break;
            default:
                break;
        }
    }
}
