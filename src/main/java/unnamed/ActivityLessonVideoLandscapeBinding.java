/*
 * Binds the landscape lesson-video layout to a LessonVideoActivity. It captures the layout's views
 * from a binding array, wires ten click listeners, and keeps three LiveData texts and a level
 * value in sync with the views. Changes arrive through onFieldChange or setActivity, which set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * reruns only the steps whose mask they hit. onClick routes each ClickHandler id to one method of
 * the current activity; until an activity is supplied, texts read as null and clicks do nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.lesson.LessonVideoActivity;
import com.sellevan.fitness.widget.GSYListVideoPlayer;
import com.sellevan.fitness.widget.LineChartView;

public class ActivityLessonVideoLandscapeBinding extends LessonVideoBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array; the
     * highest slot, 28, is why mapBindings is asked for 29 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer1, 18);
        sViewsWithIds.put(R.id.videoPlayer, 19);
        sViewsWithIds.put(R.id.statLayout5, 20);
        sViewsWithIds.put(R.id.buttonLayout5, 21);
        sViewsWithIds.put(R.id.layoutBtnIn, 22);
        sViewsWithIds.put(R.id.layoutBtnOut, 23);
        sViewsWithIds.put(R.id.bottomLayout, 24);
        sViewsWithIds.put(R.id.scrollView, 25);
        sViewsWithIds.put(R.id.lineChartView, 26);
        sViewsWithIds.put(R.id.statLayout1, 27);
        sViewsWithIds.put(R.id.statLayout2, 28);
    }

    /**
     * Bits: 0x1 timeText, 0x2 levelValue, 0x4 calorieText, 0x8 countText, 0x10 activity changed,
     * 0x20 full rebind. The all-ones start lasts only until the constructor's invalidateAll() sets 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout2;
    public final ImageView imageViewBack;
    public final TextView titleText2;
    public final TextView subtitleText;
    public final TextView durationText;
    public final LinearLayout containerLayout;
    public final ImageView imageViewFirst;
    public final ImageView imageViewSecond;
    public final ImageView imageViewThird;
    public final ImageView imageViewFourth;
    // listeners
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener3;

    public ActivityLessonVideoLandscapeBinding(DataBindingComponent bindingComponent, View view) {
        // Collects the layout's views by id and tag into a 29-slot array, then hands that array to
        // the main constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    public ActivityLessonVideoLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of LiveData slots that onFieldChange handles, ids 0 to 3. The array
        // indexes fix which slot each superclass view comes from, so a change to the layout's slot
        // order requires changing these indexes too.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[21]
                , (GSYListVideoPlayer) bindings[18]
                , (HorizontalScrollView) bindings[26]
                , (ImageView) bindings[25]
                , (ImageView) bindings[11]
                , (LineChartView) bindings[27]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
        );
        // Each setTag(null) clears the tag mapBindings used to find a view, once that view has
        // been captured in a field.
        this.rootLayout.setTag(null);
        this.shareIcon.setTag(null);
        this.statLayout4.setTag(null);
        this.statLayout6.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.imageViewBack = (ImageView) bindings[10];
        this.imageViewBack.setTag(null);
        this.titleText2 = (TextView) bindings[12];
        this.titleText2.setTag(null);
        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.durationText = (TextView) bindings[14];
        this.durationText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[15];
        this.containerLayout.setTag(null);
        this.imageViewFirst = (ImageView) bindings[2];
        this.imageViewFirst.setTag(null);
        this.imageViewSecond = (ImageView) bindings[3];
        this.imageViewSecond.setTag(null);
        this.imageViewThird = (ImageView) bindings[4];
        this.imageViewThird.setTag(null);
        this.imageViewFourth = (ImageView) bindings[5];
        this.imageViewFourth.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.descText.setTag(null);
        this.labelText.setTag(null);
        // Marks the root view as owned by this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        this.clickListener7 = new ClickHandler(this, 7);
        // Each ClickHandler carries the id that onClick switches on; that id, not the view the
        // listener ends up on, decides which activity method runs.
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener10 = new ClickHandler(this, 10);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener3 = new ClickHandler(this, 3);
        // This must come after the listeners are created, because the 0x20 bit set here is what
        // makes executeBindings() attach them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen; any nonzero bit means a pass is still due.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing them; 0x20 alone reaches every branch in
            // executeBindings() because every mask there includes it.
            this.mDirtyFlags = 32L;
        }
        // Asks ViewDataBinding to schedule a pass of executeBindings instead of updating the views
        // here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Any id
        // outside 0 to 3 returns false, which sets no bit and asks for no rebind.
        switch (localFieldId) {
            case 0:
                return Binding_ViewModel_title((MutableLiveData<String>) object, fieldId);
            case 1:
                return Binding_ViewModel_count((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return Binding_ViewModel_subtitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return Binding_ViewModel_duration((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 sets bit 0x1; executeBindings() registers slot 0 to activity.timeText.
     */
    public final boolean Binding_ViewModel_title(MutableLiveData<String> descViewModelTile, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData's value; any other id leaves the flags
        // alone and returns false, the same in all four slot handlers.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets bit 0x2; executeBindings() registers slot 1 to activity.levelValue.
     */
    public final boolean Binding_ViewModel_count(MutableLiveData<Integer> descViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets bit 0x4; executeBindings() registers slot 2 to activity.calorieText.
     */
    public final boolean Binding_ViewModel_subtitle(MutableLiveData<String> descViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets bit 0x8; executeBindings() registers slot 3 to activity.countText.
     */
    public final boolean Binding_ViewModel_duration(MutableLiveData<String> descViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that lands while the views
        // are being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one activity, even if setActivity
        // runs meanwhile.
        LessonVideoActivity activity = this.activity;
        // These locals keep their defaults when their read block is skipped. This is harmless
        // because each later setter is guarded by the same mask as the read that fills its local.
        Integer ViewModelLevelGetValueInt = null;
        String ViewModelTimeTextGetValue = null;
        boolean viewActivity1LevelValueEqual0 = false;
        String ViewModelCalorieTextGetValue = null;
        boolean viewActivity1LevelValueEqual3 = false;
        int titleTextVisibleGone = 0;
        boolean viewActivity1LevelValueEqual2 = false;
        boolean viewActivity1LevelValueEqual1 = false;
        int timeTextVisibleGone = 0;
        String ViewModelCountTextGetValue = null;
        int fourthImageViewVisibleGone = 0;
        int backImageViewVisibleGone = 0;
        int labelTextVisibleGone = 0;
        int descTextVisibleGone = 0;

        // 0x3f is the union of every bit, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is timeText's own bit 0x1 plus activity change 0x10 and full rebind 0x20. The
            // other three reads follow the same pattern with their own bit; dirty 0x4, for
            // example, enters only the calorieText block.
            if ((dirtyFlags & 0x31L) != 0) {
                // read ViewModel.timeText.getValue()
                LiveData<String> ViewModelTimeText = null;
                if (activity != null) {
                    ViewModelTimeText = activity.timeText;
                }
                // Registering on every pass keeps slot 0 attached to whatever LiveData the current
                // activity holds; with no activity, null is passed for the slot and the text stays
                // null.
                updateLiveDataRegistration(0, ViewModelTimeText);
                if (ViewModelTimeText != null) {
                    ViewModelTimeTextGetValue = ViewModelTimeText.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read ViewModel.levelValue.getValue()
                LiveData<Integer> ViewModelLevelValue = null;
                if (activity != null) {
                    ViewModelLevelValue = activity.levelValue;
                }
                updateLiveDataRegistration(1, ViewModelLevelValue);
                if (ViewModelLevelValue != null) {
                    ViewModelLevelGetValueInt = ViewModelLevelValue.getValue();
                }
                // safeUnbox turns a null level into 0, so a missing value is treated like level 0.
                int viewActivity1LevelValue = ViewDataBinding.safeUnbox(ViewModelLevelGetValueInt);
                // Only levels 0 to 3 are tested; any other value leaves all four flags false.
                viewActivity1LevelValueEqual0 = viewActivity1LevelValue == 0;
                viewActivity1LevelValueEqual3 = 3 == viewActivity1LevelValue;
                viewActivity1LevelValueEqual2 = 2 == viewActivity1LevelValue;
                viewActivity1LevelValueEqual1 = 1 == viewActivity1LevelValue;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read ViewModel.calorieText.getValue()
                LiveData<String> ViewModelCalorieText = null;
                if (activity != null) {
                    ViewModelCalorieText = activity.calorieText;
                }
                updateLiveDataRegistration(2, ViewModelCalorieText);
                if (ViewModelCalorieText != null) {
                    ViewModelCalorieTextGetValue = ViewModelCalorieText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read ViewModel.countText.getValue()
                LiveData<String> ViewModelCountText = null;
                if (activity != null) {
                    ViewModelCountText = activity.countText;
                }
                updateLiveDataRegistration(3, ViewModelCountText);
                if (ViewModelCountText != null) {
                    ViewModelCountTextGetValue = ViewModelCountText.getValue();
                }
            }
        }

        // Listeners are attached only on a full rebind, because the ClickHandler fields are final
        // and never need replacing.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(clickListener1);
            this.shareIcon.setOnClickListener(clickListener7);
            this.statLayout4.setOnClickListener(clickListener10);
            this.statLayout6.setOnClickListener(clickListener9);
            this.imageViewBack.setOnClickListener(clickListener6);
            this.containerLayout.setOnClickListener(clickListener8);
            this.imageViewFirst.setOnClickListener(clickListener2);
            this.imageViewSecond.setOnClickListener(clickListener3);
            this.imageViewThird.setOnClickListener(clickListener4);
            this.imageViewFourth.setOnClickListener(clickListener5);
        }

        // Worked example: level 3 hides imageViewBack and shows descText, while titleText,
        // timeText and labelText are gone and imageViewFourth stays visible. Level 0 or a null
        // level shows timeText and hides imageViewFourth. A level of 5 leaves every text view gone
        // and both images visible.
        if ((dirtyFlags & 0x32L) != 0) {
            backImageViewVisibleGone = viewActivity1LevelValueEqual3 ? View.GONE : View.VISIBLE;
            descTextVisibleGone = viewActivity1LevelValueEqual3 ? View.VISIBLE : View.GONE;
            titleTextVisibleGone = viewActivity1LevelValueEqual1 ? View.VISIBLE : View.GONE;
            timeTextVisibleGone = viewActivity1LevelValueEqual0 ? View.VISIBLE : View.GONE;
            labelTextVisibleGone = viewActivity1LevelValueEqual2 ? View.VISIBLE : View.GONE;
            fourthImageViewVisibleGone = viewActivity1LevelValueEqual0 ? View.GONE : View.VISIBLE;
        }

        // Uses the same mask as the computation above, so the six visibilities are written only
        // when the level was actually read.
        if ((dirtyFlags & 0x32L) != 0) {
            this.imageViewBack.setVisibility(backImageViewVisibleGone);
            this.imageViewFourth.setVisibility(fourthImageViewVisibleGone);
            this.titleText.setVisibility(titleTextVisibleGone);
            this.timeText.setVisibility(timeTextVisibleGone);
            this.descText.setVisibility(descTextVisibleGone);
            this.labelText.setVisibility(labelTextVisibleGone);
        }

        // timeText's value goes to titleText2; likewise countText goes to subtitleText and
        // calorieText to durationText below.
        if ((dirtyFlags & 0x31L) != 0) {
            // read ViewModel.timeText.getValue()
            TextViewBindingAdapter.setText(this.titleText2, ViewModelTimeTextGetValue);
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // read ViewModel.countText.getValue()
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelCountTextGetValue);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // read ViewModel.calorieText.getValue()
            TextViewBindingAdapter.setText(this.durationText, ViewModelCalorieTextGetValue);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 belongs to this layout; returning false for any other id tells the
        // caller the variable was not taken.
        switch (variableId) {
            case 2:
                setActivity((LessonVideoActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setActivity(LessonVideoActivity activity) {
        // The field is set before the 0x10 bit, so the next executeBindings() reads the new activity.
        this.activity = activity;
        synchronized (this) {
            // 0x10 alone reaches all four LiveData reads, so a new activity re-registers every
            // slot and refreshes every text and visibility, but does not reattach the click
            // listeners.
            this.mDirtyFlags |= 0x10L;
        }
        // Id 2 is the same one setVariable accepts, so observers of this binding learn that the
        // activity changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Each case checks the activity first, so a click that arrives while no activity is set
        // does nothing. Cases 5 and 6 pass the fixed levels 0 and 1 to switchLevel; ids without a
        // case are ignored.
        switch (viewId) {
            case 1:
                // read activity != null
                boolean activityNotNull1 = activity != null;
                if (activityNotNull1) {
                    // read activity.toggleControls()
                    activity.toggleControls();
                }
                break;
            case 2:
                // read activity != null
                boolean activityNotNull2 = activity != null;
                if (activityNotNull2) {
                    // read activity.onBackPressed()
                    activity.onBackPressed();
                }
                break;
            case 3:
                // read activity != null
                boolean activityNotNull3 = activity != null;
                if (activityNotNull3) {
                    // read activity.onShareClick()
                    activity.onShareClick();
                }
                break;
            case 4:
                // read activity != null
                boolean activityNotNull4 = activity != null;
                if (activityNotNull4) {
                    // read activity.showPreviewDialog()
                    activity.showPreviewDialog();
                }
                break;
            case 5:
                // read activity != null
                boolean activityNotNull5 = activity != null;
                if (activityNotNull5) {
                    // read activity.switchLevel(0)
                    activity.switchLevel(0);
                }
                break;
            case 6:
                // read activity != null
                boolean activityNotNull6 = activity != null;
                if (activityNotNull6) {
                    // read activity.switchLevel(1)
                    activity.switchLevel(1);
                }
                break;
            case 7:
                // read activity != null
                boolean activityNotNull7 = activity != null;
                if (activityNotNull7) {
                    // read activity.showLockDialog()
                    activity.showLockDialog();
                }
                break;
            case 8:
                // read activity != null
                boolean activityNotNull8 = activity != null;
                if (activityNotNull8) {
                    // read activity.toggleChart()
                    activity.toggleChart();
                }
                break;
            case 9:
                // read activity != null
                boolean activityNotNull9 = activity != null;
                if (activityNotNull9) {
                    // read activity.seekToPrevSplit()
                    activity.seekToPrevSplit();
                }
                break;
            case 10:
                // read activity != null
                boolean activityNotNull10 = activity != null;
                if (activityNotNull10) {
                    // read activity.seekToNextSplit()
                    activity.seekToNextSplit();
                }
                break;
        }
    }

}
