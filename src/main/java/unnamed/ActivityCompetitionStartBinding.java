/*
 * Binds the competition start screen to a CompetitionStartActivity. Four LiveData values on the
 * activity feed the title, time, score and activity-name texts, and three clickable views call
 * back into the activity. Changes arrive through onFieldChange or setActivity, which set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views whose masks they hit. Bit 0x20 (new activity) and bit 0x40 (full rebind) fall
 * inside every view mask, so either one re-reads all four values, and the included title binding
 * is invalidated, given the lifecycle owner and executed alongside this one.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.competition.CompetitionStartActivity;
import com.sellevan.fitness.widget.RoundProgress;

public class ActivityCompetitionStartBinding extends CompetitionStartBinding implements ClickHandler.ClickListener {

    /**
     * Include table: slot 9 of the 20-slot view array holds the item_title include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 10 to 19 for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView subtitleText;
    public final CardView cardView;

    /**
     * Built in the constructor and attached once in the 0x40 pass of executeBindings; the ids they
     * carry select the onClick branch.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    /**
     * Pending-change bits, guarded by synchronizing on this: 0x1 to 0x10 come from field ids 0 to
     * 4, 0x20 from setActivity and 0x40 from invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{9}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctl_home, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_select_course, 12);
        sViewsWithIds.put(R.id.tv_select_script, 13);
        sViewsWithIds.put(R.id.tv_group, 14);
        sViewsWithIds.put(R.id.ctl_music, 15);
        sViewsWithIds.put(R.id.ll_knowledge, 16);
        sViewsWithIds.put(R.id.rp_video, 17);
        sViewsWithIds.put(R.id.tv_start, 18);
        sViewsWithIds.put(R.id.rl_feedback, 19);
    }

    /**
     * Builds the 20-slot view array from the inflated root and hands it to the main constructor.
     */
    public ActivityCompetitionStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root layout, 9 the include and 10 to 19 the id table; the 5 given to super is
     * the number of observed field ids onFieldChange handles.
     */
    public ActivityCompetitionStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[18],
                (CardView) bindings[7],
                (CardView) bindings[12], (CardView) bindings[13], (ItemTitleBinding) bindings[9],
                (ImageView) bindings[1], (ConstraintLayout) bindings[15], (LinearLayout) bindings[8],
                (LinearLayout) bindings[16], (RoundProgress) bindings[19],
                (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[17]);
        // Starts with every bit set; invalidateAll at the end replaces this with 0x40 and
        // schedules the first bind.
        this.mDirtyFlags = -1L;
        this.firstClickView.setTag(null);
        this.avatarView.setTag(null);
        this.secondClickView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.cardView = (CardView) bindings[6];
        this.cardView.setTag(null);
        this.actNameView.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values onClick switches on: 2 pauses, 3 resumes and 1 shows
        // the countdown.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 3);
        thirdClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Work is pending if any bit is still set here or if the include has bindings of its own
     * waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the full-rebind bit; since 0x40 is in every mask executeBindings tests, the next
     * pass re-reads all LiveData and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Ids 0, 1, 2 and 4 are the LiveData registered in executeBindings; an unknown id reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i2) {
        switch (localFieldId) {
            case 0:
                return onChangeCountLiveData((MutableLiveData<Integer>) object, i2);
            case 1:
                return onChangeNameLiveData((MutableLiveData<String>) object, i2);
            case 2:
                return onChangeStatusLiveData((MutableLiveData<String>) object, i2);
            case 3:
                return onChangeIncludedLiveData((ItemTitleBinding) object, i2);
            case 4:
                return onChangeSubtitleLiveData((MutableLiveData<String>) object, i2);
        }
        return false;
    }

    /**
     * Field id 2 is the activity-name LiveData; bit 0x4 falls only in the 0x64 mask, so just
     * actNameView is refreshed. Like the other handlers, only a change of kind 0 marks the field;
     * other kinds return false.
     */
    public final boolean onChangeStatusLiveData(MutableLiveData<String> status, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 1 is the score-text LiveData; bit 0x2 hits only the 0x62 mask, refreshing
     * subtitleText.
     */
    public final boolean onChangeNameLiveData(MutableLiveData<String> name, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 4 is the time-text LiveData; bit 0x10 hits only the 0x70 mask, refreshing timeText.
     */
    public final boolean onChangeSubtitleLiveData(MutableLiveData<String> subtitle, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 is the group-type LiveData; bit 0x1 hits the 0x61 mask, so the title is
     * recomputed.
     */
    public final boolean onChangeCountLiveData(MutableLiveData<Integer> count, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedLiveData(ItemTitleBinding included, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each branch reads mActivity at click time and does nothing when no activity has been set.
     */
    @Override
    public final void onClick(int sourceId, View callerView) {
        CompetitionStartActivity activity;
        switch (sourceId) {
            case 1: {

                activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                if (activity != null) {
                    activityJavaLangObjectNull = true;
                }
                if (activityJavaLangObjectNull) {

                    activity.showCountDown();
                }
                break;
            }
            case 2: {

                activity = mActivity;
                boolean activityJavaLangObjectNull2 = false;
                if (activity != null) {
                    activityJavaLangObjectNull2 = true;
                }
                if (activityJavaLangObjectNull2) {

                    activity.pauseTraining();
                }
                break;
            }
            case 3: {

                activity = mActivity;
                boolean activityJavaLangObjectNull3 = false;
                if (activity != null) {
                    activityJavaLangObjectNull3 = true;
                }
                if (activityJavaLangObjectNull3) {

                    activity.resumeTraining();
                }
                break;
            }
        }
    }

    /**
     * Forwards the owner so the include's LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 1, the id setActivity announces, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((CompetitionStartActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Copying and zeroing the bits under the lock first means a change arriving mid-pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompetitionStartActivity activity = mActivity;
        boolean matchesFirstType = false;
        String groupTypeText;
        String scoreText;
        String actName;
        String timeValue;
        // Each LiveData is read only when its own bit, 0x20 or 0x40 is set; with no activity every
        // value is null.
        if ((0x77L & dirtyFlags) != 0) {
            long groupTypeDirty = dirtyFlags & 0x61L;
            if (groupTypeDirty != 0) {
                LiveData groupTypeLiveData;
                if (activity != null) {
                    groupTypeLiveData = activity.groupTypeLiveData;
                } else {
                    groupTypeLiveData = null;
                }
                // Moves the field-0 observer onto the current activity's LiveData, or drops it
                // when there is none, so later changes reach onFieldChange.
                updateLiveDataRegistration(0, groupTypeLiveData);
                // A null LiveData or value unboxes to 0, giving "0"; a value of 3 gives "3" before
                // the comparison with the group-type strings.
                groupTypeText = String.valueOf(ViewDataBinding.safeUnbox(
                        groupTypeLiveData != null ? (Integer) groupTypeLiveData.getValue() : null));
                matchesFirstType = java.util.Objects.equals(groupTypeText, titleText.getResources().getString(R.string.compet_group_type_one));
                if (groupTypeDirty != 0) {
                    // Local bits only: 0x400 records a first-type match, 0x200 asks for the
                    // fallback title below.
                    if (matchesFirstType) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                groupTypeText = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData scoreTextLiveData;
                if (activity != null) {
                    scoreTextLiveData = activity.scoreTextLiveData;
                } else {
                    scoreTextLiveData = null;
                }
                updateLiveDataRegistration(1, scoreTextLiveData);
                if (scoreTextLiveData != null) {
                    scoreText = (String) scoreTextLiveData.getValue();
                } else {
                    scoreText = null;
                }
            } else {
                scoreText = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData actNameLiveData;
                if (activity != null) {
                    actNameLiveData = activity.actNameLiveData;
                } else {
                    actNameLiveData = null;
                }
                updateLiveDataRegistration(2, actNameLiveData);
                if (actNameLiveData != null) {
                    actName = (String) actNameLiveData.getValue();
                } else {
                    actName = null;
                }
            } else {
                actName = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData timeTextLiveData;
                if (activity != null) {
                    timeTextLiveData = activity.timeTextLiveData;
                } else {
                    timeTextLiveData = null;
                }
                updateLiveDataRegistration(4, timeTextLiveData);
                if (timeTextLiveData != null) {
                    timeValue = (String) timeTextLiveData.getValue();
                } else {
                    timeValue = null;
                }
            } else {
                timeValue = null;
            }
        } else {
            timeValue = null;
            groupTypeText = null;
            scoreText = null;
            actName = null;
        }
        // Runs when the type did not match the first string: a match with the second string picks
        // the group-two title, anything else the group-three title.
        long fallbackDirty = dirtyFlags & 0x200L;
        String groupTitle;
        if (fallbackDirty != 0) {
            boolean matchesSecondType = java.util.Objects.equals(groupTypeText, titleText.getResources().getString(R.string.compet_group_type_two));
            if (fallbackDirty != 0) {
                dirtyFlags |= matchesSecondType ? 256L : 128L;
            }
            Resources resources;
            int stringId;
            if (matchesSecondType) {
                resources = titleText.getResources();
                stringId = R.string.compet_group_two_title;
            } else {
                resources = titleText.getResources();
                stringId = R.string.compet_group_three_title;
            }
            groupTitle = resources.getString(stringId);
        } else {
            groupTitle = null;
        }
        // A first-type match overrides the fallback with the group-one title; with the 0x61 bits
        // clear, titleText is left untouched.
        long titleDirty = dirtyFlags & 0x61L;
        if (titleDirty != 0) {
            if (matchesFirstType) {
                groupTitle = titleText.getResources().getString(R.string.compet_group_one_title);
            }
        } else {
            groupTitle = null;
        }
        // One-time setup on a full rebind: listeners, include subtitle, and the avatar from the
        // value stored under "USER_PORTRAIT".
        if ((dirtyFlags & 0x40L) != 0) {
            firstClickView.setOnClickListener(firstClickListener);
            includedTitle.setSubtitle(getRoot().getResources().getString(R.string.compet_start_subtitle));
            ImageLoader2.load(this.avatarView, SpUtils.get("USER_PORTRAIT"));
            secondClickView.setOnClickListener(secondClickListener);
            cardView.setOnClickListener(thirdClickListener);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(titleText, groupTitle);
        }
        if ((0x70L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(timeText, timeValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, scoreText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(actNameView, actName);
        }
        // Runs the include's own pending bindings on every pass, after this binding's views are
        // set.
        ViewDataBinding.executeBindingsOn(includedTitle);
    }

    /**
     * Bit 0x20 makes the next pass re-read all four LiveData; property id 1 is announced before
     * the rebind request.
     */
    @Override
    public void setActivity(CompetitionStartActivity activity) {
        mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
