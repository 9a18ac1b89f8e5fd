/*
 * Data binding for a lesson list item. It writes the course name into tvEnterCourse and makes
 * tvCourseName invisible when that name equals the plan_rest_day string resource. setCourse and
 * setClicker set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock and updates only the views they cover. Clicks from the two ClickHandler
 * instances arrive in onClick with source ids 1 and 2. onClick reads the current course and
 * clicker at click time.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemExercisePlanLessonBinding extends BaseCourseNameBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no id-only views are needed; all three bound views come from tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ItemExercisePlanLessonBinding(DataBindingComponent bindingComponent, View root) {
        // Three bound views: position 0 is the ConstraintLayout root and positions 1 and 2 are the
        // two TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemExercisePlanLessonBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvEnterCourse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks checked in executeBindings, so a full invalidation
                // sets the listeners and the course views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 sets the clicker and id 19 the course; any other id returns false.
        if (13 == variableId) {
            setClicker((com.sellevan.fitness.viewmodel.ExerciseViewModel.ExerciseClickHandler) variable);
        }
        else if (19 == variableId) {
            setCourse((com.sellevan.fitness.bean.PlanSysBean.AdditionalProp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean courseNameMatches = false;
        int courseNameVisibility = 0;
        java.lang.String courseCourseName = null;
        com.sellevan.fitness.bean.PlanSysBean.AdditionalProp course = mCourse;

        // 0x6 is course (0x2) plus full invalidation (0x4). A clicker change alone (0x1)
        // recomputes nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null course leaves the name null before the comparison.
                if (course != null) {
                    // read course.courseName
                    courseCourseName = course.getCourseName();
                }


                // compare course.courseName with the resource string
                courseNameMatches = StringUtils.areEqual(courseCourseName, this.tvCourseName.getResources().getString(R.string.plan_rest_day));
            if((dirtyFlags & 0x6L) != 0) {
                if(courseNameMatches) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // hide the view while course.courseName matches the resource string
                courseNameVisibility = ((courseNameMatches) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full invalidation; the handlers read mClicker and
            // mCourse when clicked.
            this.tvCourseName.setOnClickListener(mCallback2);
            this.tvEnterCourse.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvCourseName.setVisibility(courseNameVisibility);
            // The text is set even when the course or its name is null.
            TextViewBindingAdapter.setText(this.tvEnterCourse, courseCourseName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // course != null
        boolean courseNotNull = false;
        // course
        com.sellevan.fitness.bean.PlanSysBean.AdditionalProp course = mCourse;
        // clicker != null
        boolean clickerNotNull = false;
        // clicker
        com.sellevan.fitness.viewmodel.ExerciseViewModel.ExerciseClickHandler clicker = mClicker;



        // Source 1 needs both a clicker and a course to open the lesson. Source 2 needs only a
        // clicker and passes the course through even when it is null.
        switch(sourceId) {
            case 1: {

                clickerNotNull = (clicker) != (null);
                courseNotNull = (course) != (null);
                if (clickerNotNull && courseNotNull) {
                    clicker.onOpenLesson(course.getCourseId());
                }
                break;
            }
            case 2: {

                clickerNotNull = (clicker) != (null);
                if (clickerNotNull) {
                    clicker.onUpdateAdditionalProp(course);
                }
                break;
            }
        }
    }
    public void setCourse(com.sellevan.fitness.bean.PlanSysBean.AdditionalProp Course) {
        this.mCourse = Course;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the name and visibility are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClicker(com.sellevan.fitness.viewmodel.ExerciseViewModel.ExerciseClickHandler Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // 0x1 falls inside neither the 0x4 nor the 0x6 mask, so a new clicker changes no
            // views; clicks pick it up through mClicker.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): clicker
        flag 1 (0x2L): course
        flag 2 (0x4L): null
        flag 3 (0x8L): course.courseName matches the resource string ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): course.courseName matches the resource string ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
