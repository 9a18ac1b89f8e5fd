/*
 * Binds a lesson detail screen to a LessonViewModel and a LessonDetailActivity. The view model's
 * courseData LiveData yields a CourseInfo whose name, duration, calories, device, recommendation,
 * favorite state, learn count and first cover image are written to views, while the activity
 * receives clicks. Setters and the onChange callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the lock and refreshes only the views
 * whose masks match. The course LiveData, the course object and its first cover are observed as
 * local fields, and the included title binding is invalidated, checked and executed alongside this
 * one.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.ui.lesson.LessonDetailActivity;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.List;

/**
 * Implements ClickHandler.ClickListener so the five numbered handlers built in the constructor
 * route clicks to onClick.
 */
public class LessonItemBinding extends BaseLessonItemBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 13 holds the item_title layout included in the root at slot 0; 26 is the slot
        // count, which must match the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
                0, new String[]{"item_title"},
                new int[]{13}, new int[]{R.layout.item_title});
        // Views without binding expressions get fixed slots 14 to 25, which the second constructor
        // casts by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lesson_intro, 14);
        sViewsWithIds.put(R.id.tv_lesson_action_title, 15);
        sViewsWithIds.put(R.id.tv_lesson_recommend_title, 16);
        sViewsWithIds.put(R.id.cl_lesson_info, 17);
        sViewsWithIds.put(R.id.iv_lesson_title, 18);
        sViewsWithIds.put(R.id.cl_lesson_header, 19);
        sViewsWithIds.put(R.id.iv_lesson_header, 20);
        sViewsWithIds.put(R.id.tv_lesson_intro_title, 21);
        sViewsWithIds.put(R.id.rv_lesson_actions, 22);
        sViewsWithIds.put(R.id.tv_lesson_device_title, 23);
        sViewsWithIds.put(R.id.rv_lesson_recommend, 24);
        sViewsWithIds.put(R.id.cl_lesson_bottom, 25);
    }

    public final TextView tvName;
    public final TextView tvCourseTime;
    public final TextView tvCourseFavorite;
    public final TextView tvCoursetitleCn;
    public final TextView tvCourseFavoriteStatus;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    /**
     * Pending work bits: 0x1 a new course LiveData value, 0x2 the course object, 0x4 the title
     * binding, 0x8 the first cover, 0x10 the view model, 0x20 the activity, 0x40 course field 29,
     * 0x80 course field 40, and 0x100 a full invalidation.
     */
    public long mDirtyFlags = -1;

    public LessonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public LessonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, numbered 0 to 3 as in onFieldChange.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[17]
                , (ItemTitleBinding) bindings[13]
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[20]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[24]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[21]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[23]
                , (TextView) bindings[2]
        );
        // The root layout is slot 0; its tag and those of the bound views are cleared because
        // mapBindings has already used them.
        this.layoutRoot.setTag(null);
        this.tvName = (TextView) bindings[11];
        this.tvName.setTag(null);
        this.tvCourseTime = (TextView) bindings[12];
        this.tvCourseTime.setTag(null);
        this.tvCourseFavorite = (TextView) bindings[6];
        this.tvCourseFavorite.setTag(null);
        this.tvCoursetitleCn = (TextView) bindings[7];
        this.tvCoursetitleCn.setTag(null);
        this.tvCourseFavoriteStatus = (TextView) bindings[9];
        this.tvCourseFavoriteStatus.setTag(null);
        this.tvCourseCalories.setTag(null);
        this.tvCourseDuration.setTag(null);
        this.tvLearnCount.setTag(null);
        this.tvCourseName.setTag(null);
        this.ivFavorite.setTag(null);
        this.ivCover.setTag(null);
        this.ivDetail.setTag(null);
        setRootTag(root);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener2 = new ClickHandler(this, 2);
        // Called after the handlers exist, because the 0x100 pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask in executeBindings, so setting only this bit refreshes all
            // views and also sets the title, back icon and listeners.
            this.mDirtyFlags = 0x100L;
        }
        this.itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 the courseData LiveData, 1 the
        // CourseInfo, 2 the title binding and 3 the first CoverInfo. A true return means a bit was
        // set.
        switch (localFieldId) {
            case 0:
                return onChangeCourseLiveData((MutableLiveData<CourseInfo>) object, fieldId);
            case 1:
                return onChangeCourseInfo((CourseInfo) object, fieldId);
            case 2:
                return onChangeTitleBinding((ItemTitleBinding) object, fieldId);
            case 3:
                return onChangeCoverInfo((CoverInfo) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCourseLiveData(MutableLiveData<CourseInfo> courseLiveData, int fieldId) {
        // A new value (field 0) sets 0x1, which every data mask contains; field 29 sets 0x40,
        // which only the favorite mask 0x153 contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCourseInfo(CourseInfo courseInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCoverInfo(CoverInfo coverInfo, int fieldId) {
        // Only a whole-object change of the first cover is handled; 0x8 is contained only in the
        // cover mask 0x11b, so the image is reloaded without touching the texts.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleBinding(ItemTitleBinding titleBinding, int fieldId) {
        // Sets 0x4, which no mask in executeBindings tests; the title still gets refreshed because
        // executeBindings always ends by executing the title binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller can tell the variable does not belong
        // to this layout.
        switch (variableId) {
            case 84:
                setViewModel((LessonViewModel) variable);
                break;
            case 2:
                setActivity((LessonDetailActivity) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        LiveData<CourseInfo> courseLiveData = null;
        String courseTimeString = null;
        String courseCountString = null;
        Object courseLearnCount = null;
        CourseInfo courseInfo = null;
        String coverUrl = null;
        String coursetitleCn = null;
        Integer courseTimeInteger = null;
        int courseCalories = 0;
        String courseDevice = null;
        String courseRecomm = null;
        List<CoverInfo> courseCovers = null;
        CoverInfo coverInfo = null;
        Boolean courseFav = null;
        Drawable ivCourseLearnCountDrawable = null;
        long dirtyFlags = 0;
        boolean favBoolean = false;
        String courseFavoriteString = null;
        String courseCaloiesString = null;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LessonViewModel viewModel = this.mViewModel;

        // 0x1db covers every bit except 0x4 and 0x20, so a title change or a new activity alone
        // skips all course reads.
        if ((dirtyFlags & 0x1dbL) != 0) {

            if (viewModel != null) {
                courseLiveData = viewModel.courseData;
            }

            // Re-registering on each pass keeps observation on the current view model's LiveData,
            // and the next line on its current value.
            updateLiveDataRegistration(0, courseLiveData);


            if (courseLiveData != null) {
                courseInfo = courseLiveData.getValue();
            }
            updateRegistration(1, courseInfo);

            // Example: a field 40 change sets only 0x80; 0x80 & 0x113, 0x80 & 0x153 and 0x80 &
            // 0x11b are zero and 0x80 & 0x193 is not, so only the learn count text is rebuilt.
            if ((dirtyFlags & 0x113L) != 0) {
                if (courseInfo != null) {
                    coursetitleCn = courseInfo.getName();
                    courseTimeInteger = courseInfo.getDuration();
                    courseCalories = courseInfo.getConsume();
                    courseDevice = courseInfo.getDevice();
                    courseRecomm = courseInfo.getRecomm();
                }
                // safeUnbox turns a missing duration into 0 before formatting, so a null course
                // still yields a duration string.
                courseTimeString = DateUtils.formatDuration(safeUnbox(courseTimeInteger));
                courseCaloiesString = String.valueOf(courseCalories);
            }
            if ((dirtyFlags & 0x153L) != 0) {
                if (courseInfo != null) {
                    courseFav = courseInfo.getFav();
                }
                // A null favorite flag counts as false, which selects the not-collected text and
                // icon.
                favBoolean = safeUnbox(courseFav);
                if ((dirtyFlags & 0x153L) != 0) {
                    if (favBoolean) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                courseFavoriteString = tvCourseFavoriteStatus.getResources().getString(favBoolean ? R.string.course_collected : R.string.course_collect);
                ivCourseLearnCountDrawable = DrawableHelper.getDrawable(this.ivFavorite.getContext(), favBoolean ? R.drawable.ic_course_collected : R.drawable.ic_course_collect);
            }
            if ((dirtyFlags & 0x11bL) != 0) {
                if (courseInfo != null) {
                    courseCovers = courseInfo.getCovers();
                }
                // Only the first cover is used; a null or empty list leaves coverInfo null, and
                // registering null drops observation of any earlier cover.
                if (courseCovers != null && !courseCovers.isEmpty()) {
                    coverInfo = courseCovers.get(0);
                }
                updateRegistration(3, coverInfo);
                if (coverInfo != null) {
                    coverUrl = coverInfo.getUrl();
                }
            }
            if ((dirtyFlags & 0x193L) != 0) {
                if (courseInfo != null) {
                    courseLearnCount = courseInfo.getLearnCount();
                }
                courseCountString = tvLearnCount.getResources().getString(R.string.learn_count_format, courseLearnCount);
            }
        }
        // Only invalidateAll sets 0x100, so the title text, back icon and click listeners are
        // applied once per full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            this.itemTitle.setTitle(getRoot().getResources().getString(R.string.lesson_detail_title));
            this.itemTitle.setIcon(DrawableHelper.getDrawable(getRoot().getContext(), R.drawable.ic_dis_goods_back));
            this.ivFavorite.setOnClickListener(this.clickListener1);
            this.ivDetail.setOnClickListener(this.clickListener3);
            this.tvName.setOnClickListener(this.clickListener4);
            this.tvCourseTime.setOnClickListener(this.clickListener5);
            this.tvCourseFavoriteStatus.setOnClickListener(this.clickListener2);
        }

        // Drawable and text use the favorite state computed above under the same mask, so they
        // always change together.
        if ((dirtyFlags & 0x153L) != 0) {
            ViewBindingAdapter.setBackground(ivFavorite, ivCourseLearnCountDrawable);
            TextViewBindingAdapter.setText(this.tvCourseFavoriteStatus, courseFavoriteString);
        }

        if ((dirtyFlags & 0x11bL) != 0) {
            ImageLoader2.loadImage(this.ivCover, coverUrl);
        }

        if ((dirtyFlags & 0x113L) != 0) {
            TextViewBindingAdapter.setText(this.tvCourseFavorite, courseRecomm);
            TextViewBindingAdapter.setText(this.tvCoursetitleCn, courseDevice);
            TextViewBindingAdapter.setText(this.tvCourseCalories, courseCaloiesString);
            TextViewBindingAdapter.setText(this.tvCourseDuration, courseTimeString);
            TextViewBindingAdapter.setText(this.tvCourseName, coursetitleCn);
        }

        if ((dirtyFlags & 0x193L) != 0) {
            TextViewBindingAdapter.setText(this.tvLearnCount, courseCountString);
        }
        // Runs the title binding's own pending work after this layout's views are updated.
        ViewDataBinding.executeBindingsOn(this.itemTitle);
    }

    @Override
    public void setActivity(LessonDetailActivity ActivityHandler) {
        this.mActivity = ActivityHandler;
        synchronized (this) {
            // 0x20 is tested by no mask in executeBindings, so a new activity only triggers a
            // pass; onClick is what uses it.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LessonViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every data mask, so a new view model re-reads all course values; the
            // title and listeners, tied to 0x100, are not reapplied.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        boolean viewModelNotNull = false;
        // The activity is read once, so each case works with one reference even if setActivity
        // runs meanwhile.
        LessonDetailActivity activityHandler = this.mActivity;
        switch (sourceId) {
            case 1: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.refresh();
                }
                break;
            }
            case 2: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.refresh();
                }
                break;
            }
            case 3: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.loadLessonDetail();
                }
                break;
            }
            case 4: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.loadLessonDetail();
                }
                break;
            }
            case 5: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.checkPermissionsAndStart();
                }
                break;
            }
        }
    }

}
