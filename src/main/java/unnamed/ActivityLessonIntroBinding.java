/*
 * Binds the lesson intro screen to a LessonIntroActivity. The activity's courseInfo LiveData
 * supplies a CourseInfo whose prepare, name, info and apply-to strings fill four texts, and its
 * title LiveData fills titleText. Three observed fields feed mDirtyFlags: the CourseInfo object
 * itself (0x1), the courseInfo LiveData (0x2) and the title LiveData (0x4); setActivity adds 0x8
 * and invalidateAll 0x10. executeBindings clears the bits under the lock, re-registers observers
 * on whatever the current activity holds, and sets only the texts whose masks were hit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.ui.lesson.LessonIntroActivity;

public class ActivityLessonIntroBinding extends LessonIntroBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ItemTitleBinding includedTitle;

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    static {
        // Slot 6 of the 11-slot array holds the include; the four ids map to slots 7 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{6}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clUnit, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvPreparationTitle, 9);
        sViewsWithIds.put(R.id.tvDescriptionTitle, 10);
    }

    public ActivityLessonIntroBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityLessonIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 given to super is the number of observed field ids, 0 to 2, that onFieldChange
        // handles.
        super(bindingComponent, root, 3, (TextView) bindings[2], (TextView) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[5], (TextView) bindings[10],
                (TextView) bindings[4], (TextView) bindings[9]);
        this.includedTitle = (ItemTitleBinding) bindings[6];
        setContainedBinding(includedTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.prepareText.setTag(null);
        this.applyToText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in both text masks, so the next pass re-reads course and title and
            // resets the include subtitle.
            mDirtyFlags = 16;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    /**
     * An unknown field id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i2) {
        switch (localFieldId) {
            case 0:
                return onChangeCourse((CourseInfo) object, i2);
            case 1:
                return onChangeDescriptionLiveData((MutableLiveData<CourseInfo>) object, i2);
            case 2:
                return onChangeTitleLiveData((MutableLiveData<String>) object, i2);
        }
        return false;
    }

    /**
     * Each handler marks its bit and returns true only for a change of kind 0; other kinds return
     * false.
     */
    public final boolean onChangeTitleLiveData(MutableLiveData<String> titleLiveData, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCourse(CourseInfo course, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDescriptionLiveData(MutableLiveData<CourseInfo> descriptionLiveData, int auto) {
        if (auto == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((LessonIntroActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LessonIntroActivity activity = mActivity;
        String courseInfoGetPrepare = null;
        String courseInfoGetName = null;
        String courseInfoGetApplyTo = null;
        String courseInfoGetInfo = null;
        String titleValue = null;

        // 0x1B covers 0x10, 0x8, 0x2 and 0x1, so a full rebind, a new activity, a new CourseInfo
        // or a change inside it re-reads all four course texts; 0x1C likewise covers 0x10, 0x8 and
        // 0x4 for the title.
        if ((0x1FL & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x1BL) != 0) {
                LiveData descriptionLiveData = null;
                if (activity != null) {
                    descriptionLiveData = activity.courseInfo;
                }
                // The LiveData is registered first, then its current value as field 0, so
                // replacing the CourseInfo moves the object observer to the new one.
                updateLiveDataRegistration(1, descriptionLiveData);

                CourseInfo courseInfo = null;
                if (descriptionLiveData != null) {
                    courseInfo = (CourseInfo) descriptionLiveData.getValue();
                }
                updateRegistration(0, courseInfo);

                // With a null CourseInfo the four strings stay null and the texts are set to null.
                if (courseInfo != null) {
                    courseInfoGetPrepare = courseInfo.getPrepare();
                    courseInfoGetName = courseInfo.getName();
                    courseInfoGetInfo = courseInfo.getInfo();
                    courseInfoGetApplyTo = courseInfo.getApplyTo();
                }
            }

            if ((dirtyFlags & 0x1CL) != 0) {
                LiveData titleLiveData = null;
                if (activity != null) {
                    titleLiveData = activity.title;
                }
                updateLiveDataRegistration(2, titleLiveData);

                if (titleLiveData != null) {
                    titleValue = (String) titleLiveData.getValue();
                }
            }
        }

        // The include's subtitle changes only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.includedTitle.setSubtitle(getRoot().getResources().getString(R.string.lesson_intro_title));
        }
        if ((dirtyFlags & 0x1BL) != 0) {
            TextViewBindingAdapter.setText(infoText, courseInfoGetInfo);
            TextViewBindingAdapter.setText(nameText, courseInfoGetName);
            TextViewBindingAdapter.setText(prepareText, courseInfoGetPrepare);
            TextViewBindingAdapter.setText(applyToText, courseInfoGetApplyTo);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }

        ViewDataBinding.executeBindingsOn(includedTitle);
    }

    /**
     * Bit 0x8 is in both text masks, so switching activity re-observes and re-reads the course and
     * title LiveData.
     */
    @Override
    public void setActivity(LessonIntroActivity activity) {

        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
