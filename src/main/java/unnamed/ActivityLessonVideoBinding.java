/*
 * Binds a lesson video screen's views to a LessonVideoActivity. The constructor casts the 29 slots
 * returned by mapBindings into superclass and local view fields, builds ten click handlers whose
 * ids select cases in onClick, and marks all bindings dirty. Each of four activity LiveData fields
 * (registration ids 0 to 3) and the activity itself owns one bit of dirtyFlags, and bit 5 stands
 * for the one-time listener wiring. setActivity, onFieldChange and invalidateAll only set bits and
 * request a rebind. executeBindings then snapshots and clears the bits, re-reads just the affected
 * LiveData values and pushes texts and level-dependent visibility into the views.
 */
package unnamed;

import com.sellevan.fitness.R;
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

import com.sellevan.fitness.ui.lesson.LessonVideoActivity;
import com.sellevan.fitness.widget.GSYListVideoPlayer;
import com.sellevan.fitness.widget.LineChartView;

public class ActivityLessonVideoBinding extends BaseLessonVideoBinding implements ClickHandler.ClickListener{

    /**
     * No included layouts, so every view comes from binding tags or from the id table below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static
    {
        // Views found by resource id go to slots 18 to 28 of the 29-slot array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.spacer1, 18);
        VIEWS_WITH_IDS.put(R.id.videoPlayer, 19);
        VIEWS_WITH_IDS.put(R.id.statLayout5, 20);
        VIEWS_WITH_IDS.put(R.id.buttonLayout5, 21);
        VIEWS_WITH_IDS.put(R.id.layoutBtnIn, 22);
        VIEWS_WITH_IDS.put(R.id.layoutBtnOut, 23);
        VIEWS_WITH_IDS.put(R.id.bottomLayout, 24);
        VIEWS_WITH_IDS.put(R.id.scrollView, 25);
        VIEWS_WITH_IDS.put(R.id.lineChartView, 26);
        VIEWS_WITH_IDS.put(R.id.statLayout1, 27);
        VIEWS_WITH_IDS.put(R.id.statLayout2, 28);
    }

    public ActivityLessonVideoBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings returns 29 slots, and the constructor below relies on that slot layout when
        // it casts each entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityLessonVideoBinding(DataBindingComponent bindingComponent, View root, Object objs[])
    {
        // The 4 passed up is the number of observed fields, which matches registration ids 0 to 3
        // in executeBindings.
        super(bindingComponent, root, 4, (ConstraintLayout)objs[1], (ConstraintLayout)objs[21], (GSYListVideoPlayer)objs[18], (HorizontalScrollView)objs[26], (ImageView)objs[25], (ImageView)objs[11], (LineChartView)objs[27], (LinearLayout)objs[24], (LinearLayout)objs[23], (LinearLayout)objs[22], (LinearLayout)objs[17], (LinearLayout)objs[28], (LinearLayout)objs[16], (LinearLayout)objs[20], (TextView)objs[7], (TextView)objs[6], (TextView)objs[9], (TextView)objs[8], (TextView)objs[19]);
        dirtyFlags = -1L;
        controlsLayout.setTag(null);
        lockDialogImage.setTag(null);
        nextSplitLayout.setTag(null);
        prevSplitLayout.setTag(null);
        rootLayout = (ConstraintLayout)objs[0];
        rootLayout.setTag(null);
        imageView = (ImageView)objs[10];
        imageView.setTag(null);
        nameText = (TextView)objs[12];
        nameText.setTag(null);
        countText = (TextView)objs[13];
        countText.setTag(null);
        descText = (TextView)objs[14];
        descText.setTag(null);
        containerLayout = (LinearLayout)objs[15];
        containerLayout.setTag(null);
        startImage = (ImageView)objs[2];
        startImage.setTag(null);
        playImage = (ImageView)objs[3];
        playImage.setTag(null);
        fullscreenImage = (ImageView)objs[4];
        fullscreenImage.setTag(null);
        lockImage = (ImageView)objs[5];
        lockImage.setTag(null);
        levelOneText.setTag(null);
        levelZeroText.setTag(null);
        levelThreeText.setTag(null);
        levelTwoText.setTag(null);
        setRootTag(root);
        // Handler ids pair with onClick cases and with the views wired in executeBindings: 1
        // controlsLayout toggles controls, 2 startImage goes back, 3 playImage shares, 4
        // fullscreenImage opens the preview dialog, 5 lockImage and 6 imageView switch to level 0
        // and 1, 7 lockDialogImage opens the lock dialog, 8 containerLayout toggles the chart, and
        // 9 and 10 on the split layouts seek back and forward.
        clickListener9 = new ClickHandler(this, 9);
        clickListener5 = new ClickHandler(this, 5);
        clickListener6 = new ClickHandler(this, 6);
        clickListener2 = new ClickHandler(this, 2);
        clickListener1 = new ClickHandler(this, 1);
        clickListener7 = new ClickHandler(this, 7);
        clickListener3 = new ClickHandler(this, 3);
        clickListener10 = new ClickHandler(this, 10);
        clickListener8 = new ClickHandler(this, 8);
        clickListener4 = new ClickHandler(this, 4);
        // Sets dirtyFlags to the static bit, which replaces the all-ones value from above and
        // schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        // bits 0-3: live data fields, bit 4: activity, bit 5: static bindings
        synchronized (this) {
            // Only the static bit 32 is set, yet every mask tested in executeBindings (49, 50, 52,
            // 56, 63) includes 32, so one pass refreshes all values and also wires the listeners.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            // Unlike bindings with included layouts, only this binding's own bits decide whether
            // work is pending.
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view)
    {
        switch(sourceId)
        {
        case 1:
            LessonVideoActivity activity = mActivity;
            // Every case checks mActivity first, so clicks before setActivity do nothing.
            boolean result = (activity != null ? true : false);
            if(result)
                activity.toggleControls();
            break;

        case 2:
            LessonVideoActivity activity1 = mActivity;
            boolean result1 = (activity1 != null ? true : false);
            if(result1)
                activity1.onBackPressed();
            break;

        case 3:
            LessonVideoActivity activity2 = mActivity;
            boolean result2 = (activity2 != null ? true : false);
            if(result2)
                activity2.onShareClick();
            break;

        case 4:
            LessonVideoActivity activity3 = mActivity;
            boolean result3 = (activity3 != null ? true : false);
            if(result3)
                activity3.showPreviewDialog();
            break;

        case 5:
            LessonVideoActivity activity4 = mActivity;
            boolean result4 = (activity4 != null ? true : false);
            // Levels 0 and 1 are picked from two separate views, lockImage and imageView, which
            // both call switchLevel.
            if(result4)
                activity4.switchLevel(0);
            break;

        case 6:
            LessonVideoActivity activity5 = mActivity;
            boolean result5 = (activity5 != null ? true : false);
            if(result5)
                activity5.switchLevel(1);
            break;

        case 7:
            LessonVideoActivity activity6 = mActivity;
            boolean result6 = (activity6 != null ? true : false);
            if(result6)
                activity6.showLockDialog();
            break;

        case 8:
            LessonVideoActivity activity7 = mActivity;
            boolean result7 = (activity7 != null ? true : false);
            if(result7)
                activity7.toggleChart();
            break;

        case 9:
            LessonVideoActivity activity8 = mActivity;
            boolean result8 = (activity8 != null ? true : false);
            if(result8)
                activity8.seekToPrevSplit();
            break;

        case 10:
            LessonVideoActivity activity9 = mActivity;
            boolean result9 = (activity9 != null ? true : false);
            if(result9)
                activity9.seekToNextSplit();
            break;
        }
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        LiveData<String> timeText;
        String nameTextText;
        LiveData<String> countLiveData;
        String countTextText;
        LiveData<String> calorieText;
        String descTextText;
        LiveData<Integer> levelValue;
        int levelValueInt = 0;
        int lockImageVISIBLE = 0;
        int levelOneTextVISIBLE = 0;
        int levelZeroTextVISIBLE = 0;
        int levelThreeTextVISIBLE = 0;
        int levelTwoTextVISIBLE = 0;
        boolean levelValueIsThree =false;
        int imageViewVISIBLE = 0;
        dirtyFlags = 0L;
        nameTextText = null;
        countTextText = null;
        descTextText = null;
        synchronized(this)
        {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LessonVideoActivity activity = mActivity;
        // 63 is the union of all six bits, so this block runs whenever anything changed.
        if((63L & dirtyFlags) != 0L)
        {
            // 49 = 32 + 16 + 1: invalidateAll, a new activity or a change on registration 0
            // re-reads timeText, whose value feeds nameText.
            if((49L & dirtyFlags) != 0L)
            {
                timeText = (activity != null ? activity.timeText : null);
                updateLiveDataRegistration(0, timeText);
                if(timeText != null)
                    nameTextText = (String)timeText.getValue();
            }
            // 50 = 32 + 16 + 2 covers levelValue at registration 1, which drives the six
            // visibility values below.
            if((50L & dirtyFlags) != 0L)
            {
                levelValue = (activity != null ? activity.levelValue : null);
                updateLiveDataRegistration(1, levelValue);
                // safeUnbox turns a missing LiveData or a null value into 0, so an unknown level
                // is shown as level 0.
                levelValueInt = ViewDataBinding.safeUnbox(levelValue != null ? (Integer)levelValue.getValue() : null);
                boolean levelValueIsZero = 0 == levelValueInt;
                boolean levelValueIsFour = 4 == levelValueInt;
                levelValueIsThree = levelValueInt == 3;
                boolean levelValueIsTwo = levelValueInt == 2;
                boolean levelValueIsOne = levelValueInt == 1;
                if((50L & dirtyFlags) != 0L)
                    if(levelValueIsZero)
                    {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    } else
                    {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                if((50L & dirtyFlags) != 0L)
                    if(levelValueIsFour)
                        dirtyFlags |= 128L;
                    else
                        dirtyFlags |= 64L;
                if((50L & dirtyFlags) != 0L)
                    if(levelValueIsThree)
                        dirtyFlags |= 0x800L;
                    else
                        dirtyFlags |= 0x400L;
                if((50L & dirtyFlags) != 0L)
                    if(levelValueIsTwo)
                        dirtyFlags |= 0x2000L;
                    else
                        dirtyFlags |= 0x1000L;
                if((50L & dirtyFlags) != 0L)
                    if(levelValueIsOne)
                        dirtyFlags |= 0x20000L;
                    else
                        dirtyFlags |= 0x10000L;
                // 8 is View.GONE and 0 is View.VISIBLE. Level 3 shows levelThreeText and hides the
                // other three level texts, with lockImage and imageView visible; level 4 hides
                // imageView and all four level texts; level 0 hides lockImage and shows
                // levelZeroText.
                lockImageVISIBLE = levelValueIsZero ? 8 : 0;
                levelZeroTextVISIBLE = levelValueIsZero ? 0 : 8;
                levelThreeTextVISIBLE = levelValueIsThree ? 0 : 8;
                imageViewVISIBLE = levelValueIsFour ? 8 : 0;
                levelOneTextVISIBLE = levelValueIsOne ? 0 : 8;
                levelTwoTextVISIBLE = levelValueIsTwo ? 0 : 8;
            }
            // 52 = 32 + 16 + 4: calorieText at registration 2 fills descText.
            if((52L & dirtyFlags) != 0L)
            {
                calorieText = (activity != null ? activity.calorieText : null);
                updateLiveDataRegistration(2, calorieText);
                if(calorieText != null)
                    descTextText = (String)calorieText.getValue();
            }
            // 56 = 32 + 16 + 8: the activity's countText at registration 3 fills the countText
            // view.
            if((56L & dirtyFlags) != 0L)
            {
                countLiveData = (activity != null ? activity.countText : null);
                updateLiveDataRegistration(3, countLiveData);
                if(countLiveData != null)
                    countTextText = (String)countLiveData.getValue();
            }
        }
        // Listeners don't depend on the activity, because onClick reads mActivity at click time,
        // so they are set only in the invalidateAll pass.
        if((32L & dirtyFlags) != 0L)
        {
            controlsLayout.setOnClickListener(clickListener1);
            lockDialogImage.setOnClickListener(clickListener7);
            nextSplitLayout.setOnClickListener(clickListener10);
            prevSplitLayout.setOnClickListener(clickListener9);
            imageView.setOnClickListener(clickListener6);
            containerLayout.setOnClickListener(clickListener8);
            startImage.setOnClickListener(clickListener2);
            playImage.setOnClickListener(clickListener3);
            fullscreenImage.setOnClickListener(clickListener4);
            lockImage.setOnClickListener(clickListener5);
        }
        // The visibilities are applied under the same mask that computed them, so their default
        // zeros are never written when the level was not re-read.
        if((50L & dirtyFlags) != 0L)
        {
            imageView.setVisibility(imageViewVISIBLE);
            lockImage.setVisibility(lockImageVISIBLE);
            levelOneText.setVisibility(levelOneTextVISIBLE);
            levelZeroText.setVisibility(levelZeroTextVISIBLE);
            levelThreeText.setVisibility(levelThreeTextVISIBLE);
            levelTwoText.setVisibility(levelTwoTextVISIBLE);
        }
        // Each text is written only under the mask that re-read its LiveData, which keeps the
        // other texts untouched.
        if((49L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(nameText, nameTextText);
        if((56L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(countText, countTextText);
        if((52L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(descText, descTextText);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registration id from executeBindings routes to a handler that sets bit 1 << id: 0
        // sets 0x1, 1 sets 0x2, 2 sets 0x4 and 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDesc((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeTime((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        // Only fieldId 0 is handled, and returning true lets the framework schedule a rebind; the
        // same holds for the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(MutableLiveData<Integer> CountLiveData, int fieldId) {
        // Bit 0x2 makes the next pass re-read levelValue and recompute the level visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDesc(MutableLiveData<java.lang.String> DescLiveData, int fieldId) {
        // Bit 0x4 makes the next pass refresh descText from calorieText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTime(MutableLiveData<java.lang.String> TimeLiveData, int fieldId) {
        // Bit 0x8 makes the next pass refresh the countText view.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only variable id 2 binds; any other id returns false, which tells the caller this
        // binding doesn't use that variable.
        if (2 == variableId) {
            setActivity((LessonVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(LessonVideoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 16 is in every value mask, so a new activity re-registers and re-reads all four
            // LiveData fields but leaves the listeners alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

  /**
   * Pending-change bits 0 to 5 read by executeBindings; writers outside the constructor hold this
   * object's lock.
   */
  public long dirtyFlags;

  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final TextView nameText;

  public final TextView countText;

  public final TextView descText;

  public final LinearLayout containerLayout;

  public final ImageView startImage;

  public final ImageView playImage;

  public final ImageView fullscreenImage;

  public final ImageView lockImage;

  public final View.OnClickListener clickListener9;

  public final View.OnClickListener clickListener5;

  public final View.OnClickListener clickListener6;

  public final View.OnClickListener clickListener2;

  public final View.OnClickListener clickListener1;

  public final View.OnClickListener clickListener7;

  public final View.OnClickListener clickListener3;

  public final View.OnClickListener clickListener10;

  public final View.OnClickListener clickListener8;

  public final View.OnClickListener clickListener4;
}
