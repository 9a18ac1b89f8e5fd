/*
 * Binds a lesson detail screen's views to the course LiveData of a LessonViewModel and sends three
 * button clicks to ActionDetailActivity. Setters and change callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * the current CourseInfo and its first CoverInfo, and refreshes only the view groups whose mask
 * matches. Observed sources use local slots 0 (course), 2 (cover) and 3 (LiveData), and
 * onFieldChange maps each back to its own handler. Slot 1 is the included title binding, which
 * also receives pending-work checks and the lifecycle owner.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.ui.lesson.ActionDetailActivity;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.List;

public class ActionDetailBinding extends ActivityLessondetailBinding
        implements ClickHandler.ClickListener {
    public final TextView leftButton;
    public final View.OnClickListener playClickListener;
    public final TextView rightButton;
    public final View.OnClickListener prevClickListener;
    public final View.OnClickListener nextClickListener;
    /**
     * Bit set of pending updates, guarded by synchronized(this): 1 course fields, 2 title binding,
     * 4 cover, 8 LiveData value, 16 view model, 32 activity, 64 course field 29, 128 course field
     * 40, 256 full refresh. It starts at -1 so every bit is set until invalidateAll replaces it.
     */
    public long dirtyFlags = -1;
    /**
     * Holds 19 slots; the static block places item_title, included in the root at slot 0, at slot
     * 11.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Maps the layout ids of views that have no binding expressions to slots 12 to 18, so that
     * mapBindings also collects them.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public ActionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 19-slot array (indices 0 to 18), which the
        // three-argument constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit is set here or when the included title binding has its own pending
        // work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 is enough because every mask tested in executeBindings contains 256.
            // The next pass therefore refreshes all views and also attaches the title, the icon
            // and the click listeners, which happen only under this bit.
            dirtyFlags = 256;
        }
        // The include is invalidated too, so its own next pass rebuilds it.
        titleItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the observation slots: 0 CourseInfo, 1 title binding, 2 CoverInfo, 3
        // course LiveData. Returning true tells the framework a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onCourseChanged((CourseInfo) object, fieldId);
            case 1:
                return onTitleItemChanged((ItemTitleBinding) object, fieldId);
            case 2:
                return onCoverChanged((CoverInfo) object, fieldId);
            case 3:
                return onLiveCourseChanged((MutableLiveData<CourseInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Source ids come from the ClickHandler instances built in the constructor: 1 is
        // playButton, 2 is rightButton and 3 is leftButton. The activity is read at click time,
        // and a null activity makes the click do nothing.
        switch (sourceId) {
            case 1: {
                final ActionDetailActivity activity1 = this.activity;
                boolean activityNonNull = activity1 != null;
                if (activityNonNull) {
                    activity1.onStartClick();
                }
                break;
            }
            case 2: {
                final ActionDetailActivity activity2 = this.activity;
                boolean activityNonNull = activity2 != null;
                if (activityNonNull) {
                    activity2.onStartClick();
                }
                break;
            }
            case 3: {
                final ActionDetailActivity activity3 = this.activity;
                boolean activityNonNull = activity3 != null;
                if (activityNonNull) {
                    activity3.requestPermissionsAndPlay();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included title binding is observed with the same
        // owner.
        titleItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 84 sets the view model and id 2 sets the activity; any other id is rejected
        // with false.
        if (84 == variableId) {
            setViewModel((LessonViewModel) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setActivity((ActionDetailActivity) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared in one locked step. Changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LessonViewModel model = lessonViewModel;
        String textLearnCount = null;
        Object learnCount = null;
        String coverUrl;
        String prepareValue;
        String nameValue;
        Drawable playButtonBackgroundValue;
        String favText;
        String recommValue;
        String infoValue;
        String deviceValue;
        // 477 covers bits 1, 4, 8, 16, 64, 128 and 256, which are every source feeding a course
        // view. Example: a change to course field 40 sets only bit 128. This block runs, the cover
        // group (285) and text group (281) are skipped, and only the learn-count text (409) is
        // recomputed and set.
        if ((dirtyFlags & 477) != 0) {
            LiveData<CourseInfo> liveCourse;
            if (model != null) {
                liveCourse = model.courseData;
            } else {
                liveCourse = null;
            }
            // Re-registers the slot 3 observer on the current LiveData so its value changes reach
            // onLiveCourseChanged; a null view model leaves nothing observed there.
            updateLiveDataRegistration(3, liveCourse);
            CourseInfo dataCourse;
            if (liveCourse != null) {
                dataCourse = liveCourse.getValue();
            } else {
                dataCourse = null;
            }
            // Observes the current CourseInfo under slot 0 so its property changes call
            // onCourseChanged.
            updateRegistration(0, dataCourse);
            if ((dirtyFlags & 285) != 0) {
                List<CoverInfo> coverInfos = null;
                if (dataCourse != null) {
                    coverInfos = dataCourse.getCovers();
                }
                CoverInfo cover = null;
                if (coverInfos != null && !coverInfos.isEmpty()) {
                    // Only the first cover is shown; an empty list leaves the cover null.
                    cover = coverInfos.get(0);
                }
                // Only the cover that is shown is observed, under slot 2.
                updateRegistration(2, cover);
                if (cover != null) {
                    coverUrl = cover.getUrl();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
            // When the mask matches but there is no course, the five texts are set to null and the
            // views are cleared.
            if ((dirtyFlags & 281) != 0 && dataCourse != null) {
                prepareValue = dataCourse.getPrepare();
                nameValue = dataCourse.getName();
                recommValue = dataCourse.getRecomm();
                infoValue = dataCourse.getInfo();
                deviceValue = dataCourse.getDevice();
            } else {
                prepareValue = null;
                nameValue = null;
                recommValue = null;
                infoValue = null;
                deviceValue = null;
            }
            if ((dirtyFlags & 345) != 0) {
                // safeUnbox turns a null favourite flag, or a missing course, into false, so the
                // uncollected drawable and text are shown.
                final boolean favValue = ViewDataBinding.safeUnbox(dataCourse != null ? dataCourse.getFav() : null);
                // record which favourite branch was taken
                if (favValue) {
                    dirtyFlags |= 1024 | 4096;
                } else {
                    dirtyFlags |= 512 | 2048;
                }
                playButtonBackgroundValue = DrawableHelper.getDrawable(playButton.getContext(), favValue ? R.drawable.ic_course_collected : R.drawable.ic_course_collect);
                favText = rightButton.getResources().getString(favValue ? R.string.course_collected : R.string.course_collect);
            } else {
                playButtonBackgroundValue = null;
                favText = null;
            }
            if ((dirtyFlags & 409) != 0) {
                if (dataCourse != null) {
                    learnCount = dataCourse.getLearnCount();
                }
                // The string is formatted even when the count is null; in that case null is passed
                // as the format argument.
                textLearnCount = learnCountText.getResources().getString(R.string.learn_count_format, learnCount);
            }
        } else {
            // No course-related bit is set here. These nulls are never applied because the masks
            // 285, 281, 345 and 409 are all subsets of 477, so each setter block below is skipped.
            infoValue = null;
            recommValue = null;
            coverUrl = null;
            playButtonBackgroundValue = null;
            favText = null;
            prepareValue = null;
            nameValue = null;
            deviceValue = null;
            textLearnCount = null;
        }
        final String textLearnCountValue = textLearnCount;
        // One-time setup that runs only under the bit from invalidateAll: title text, back icon
        // and the three click listeners.
        if ((dirtyFlags & 256) != 0) {
            titleItem.setTitle(getRoot().getResources().getString(R.string.lesson_detail_title));
            titleItem.setIcon(DrawableHelper.getDrawable(getRoot().getContext(), R.drawable.ic_dis_goods_back));
            playButton.setOnClickListener(playClickListener);
            leftButton.setOnClickListener(prevClickListener);
            rightButton.setOnClickListener(nextClickListener);
        }
        // Favourite visuals refresh on bits 1, 8, 16, 64 or 256.
        if ((dirtyFlags & 345) != 0) {
            ViewBindingAdapter.setBackground(playButton, playButtonBackgroundValue);
            TextViewBindingAdapter.setText(rightButton, favText);
        }
        // The cover loads on bits 1, 4, 8, 16 or 256, so a change on the cover object alone
        // reloads the image without touching the texts.
        if ((dirtyFlags & 285) != 0) {
            ImageLoader2.load(coverImage, coverUrl);
        }
        // Course texts refresh on bits 1, 8, 16 or 256.
        if ((dirtyFlags & 281) != 0) {
            TextViewBindingAdapter.setText(infoText, infoValue);
            TextViewBindingAdapter.setText(prepareText, prepareValue);
            TextViewBindingAdapter.setText(nameText, nameValue);
            TextViewBindingAdapter.setText(recommText, recommValue);
            TextViewBindingAdapter.setText(deviceText, deviceValue);
        }
        if ((dirtyFlags & 409) != 0) {
            TextViewBindingAdapter.setText(learnCountText, textLearnCountValue);
        }
        // Runs the include's pass now, so the title and icon set above appear in this same pass.
        ViewDataBinding.executeBindingsOn(titleItem);
    }

    @Override
    public void setActivity(ActionDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 32 appears in no mask in executeBindings; the click handlers read this.activity
            // when a click happens.
            dirtyFlags = dirtyFlags | 32;
        }
        // Notifies id 2, the same id that setVariable uses for the activity.
        super.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LessonViewModel model) {
        this.lessonViewModel = model;
        synchronized (this) {
            // Bit 16 is in every course mask, so a new view model re-registers the LiveData and
            // refreshes all course views.
            dirtyFlags = dirtyFlags | 16;
        }
        super.notifyPropertyChanged(84);
        super.requestRebind();
    }

    public final boolean onTitleItemChanged(ItemTitleBinding titleItem, int fieldId) {
        // Only a whole-object change (field 0) of the include sets bit 2; other fields return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is a new LiveData value (bit 8, which refreshes all course views); field 29 marks
     * only the favourite group (bit 64).
     */
    public final boolean onLiveCourseChanged(MutableLiveData<CourseInfo> liveCourse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onCoverChanged(CoverInfo cover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 marks the whole course (bit 1), field 29 the favourite group (bit 64) and field 40
     * the learn count (bit 128); other fields are ignored.
     */
    public final boolean onCourseChanged(CourseInfo course, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 64;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 128;
            }
            return true;
        }
        return false;
    }

    public ActionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local slots (0 to 3). Slot 0 is the root, slot 11 is the
        // included title, and slots 12 to 18 are the views listed in viewIds.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (unnamed.ItemTitleBinding) bindings[11], (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[12]);
        // Clears the tags that mapBindings used to locate the bound views.
        this.playButton.setTag(null);
        this.coverImage.setTag(null);
        this.leftButton = (TextView) bindings[10];
        this.leftButton.setTag(null);
        this.rightButton = (TextView) bindings[4];
        this.rightButton.setTag(null);
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        this.prepareText.setTag(null);
        this.nameText.setTag(null);
        this.learnCountText.setTag(null);
        this.recommText.setTag(null);
        this.deviceText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so that the full pass it schedules can
        // attach them. Ids 1, 3 and 2 select the onClick branches for the play, left and right
        // buttons.
        this.playClickListener = new ClickHandler(this, 1);
        this.prevClickListener = new ClickHandler(this, 3);
        this.nextClickListener = new ClickHandler(this, 2);
        // Schedules the first full pass with bit 256.
        invalidateAll();
    }

    static {
        // item_title is included in the root (slot 0) and stored at slot 11.
        includes.setIncludes(0, new String[]{"item_title"}, new int[]{11}, new int[]{R.layout.item_title});
        viewIds.put(R.id.didlogue, 12);
        viewIds.put(R.id.action_text, 13);
        viewIds.put(R.id.detail_action_learn, 14);
        viewIds.put(R.id.detail_prepare, 15);
        viewIds.put(R.id.detail_info_text, 16);
        viewIds.put(R.id.detail_name, 17);
        viewIds.put(R.id.actionBannerHolder, 18);
    }
}
