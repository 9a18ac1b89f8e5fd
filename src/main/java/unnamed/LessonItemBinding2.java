/*
 * Binds one lesson list row: a cover image, an arrow and a title, each with its own click
 * callback. The cover view receives either the lesson's second cover URL or a placeholder string.
 * Setters OR bits into dirtyFlags (2 clicker, 4 title, 8 lesson, 16 full refresh), and the
 * observed second cover adds bit 1. executeBindings snapshots these bits and extends them with
 * internal branch bits from 0x20 to 0x400, which decide the value passed to the image loader. The
 * title and clicker are read only when a click happens.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.List;

public class LessonItemBinding2 extends ViewBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mClickCallback1;
    public final View.OnClickListener mClickCallback2;
    public final View.OnClickListener mClickCallback3;
    public long dirtyFlags;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;

    public final boolean onChangeCover(CoverInfo coverInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public LessonItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: root, arrow, title and cover, following the constructor casts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public LessonItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // One observed local field, the second cover as id 0; the arrow in slot 1 and the cover in
        // slot 3 go to the base class.
        super(dataBindingComponent, view, 1, (ImageView) boundViews[1], (ImageView) boundViews[3]);
        this.dirtyFlags = -1L;
        this.arrowView.setTag(null);
        this.coverView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.containerLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) boundViews[2];
        this.titleText = textView;
        textView.setTag(null);
        setRootTag(view);
        // onClick matches ids 1, 2 and 3 to the arrow, title and cover, through the listeners
        // attached in executeBindings.
        this.mClickCallback3 = new ClickHandler(this, 3);
        this.mClickCallback1 = new ClickHandler(this, 1);
        this.mClickCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCover((CoverInfo) object, fieldId);
    }

    @Override
    public final void onClick(int callbackId, View view) {
        if (callbackId == 1 || callbackId == 2) {
            String titleValue = this.title;
            LessonListBean.ListDTO lessonValue = this.lesson;
            ExerciseViewModel.ExerciseClickHandler clickerValue = this.clicker;
            if (clickerValue != null) {
                clickerValue.onChoosePlan(titleValue, lessonValue);
            }
        } else if (callbackId == 3) {
            String titleValue = this.title;
            LessonListBean.ListDTO lessonValue = this.lesson;
            ExerciseViewModel.ExerciseClickHandler clickerValue = this.clicker;
            if (clickerValue != null && lessonValue != null) {
                clickerValue.onOpenLessonDetail(lessonValue.getId(), titleValue);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LessonListBean.ListDTO lessonValue = this.lesson;
        // Mask 0x19 is bits 16, 8 and 1, so a full refresh, a new lesson or a change in the
        // observed cover recomputes the image; title and clicker changes do not.
        long lessonDirty = dirty & 0x19L;
        boolean lessonIsNull;
        if (lessonDirty != 0L) {
            lessonIsNull = lessonValue == null;
            if (lessonIsNull) {
                // From here on, internal bits in the local copy record which branch applies: 0x100
                // means no lesson and 0x80 means a lesson is present; they are never stored back
                // into dirtyFlags.
                dirty |= 0x100L;
            } else {
                dirty |= 0x80L;
            }
        } else {
            lessonIsNull = false;
        }
        String imageUrl = null;
        List<CoverInfo> covers;
        boolean coversIsNull;
        if ((dirty & 0x80L) != 0L) {
            if (lessonValue != null) {
                covers = lessonValue.getCovers();
            } else {
                covers = null;
            }
            coversIsNull = covers == null;
        } else {
            covers = null;
            coversIsNull = false;
        }
        boolean noCovers;
        if ((dirty & 0x19L) != 0L) {
            noCovers = lessonIsNull || coversIsNull;
            if (noCovers) {
                dirty |= 0x400L;
            } else {
                dirty |= 0x200L;
            }
        } else {
            noCovers = false;
        }
        boolean fewCovers;
        if ((dirty & 0x200L) != 0L) {
            if (lessonValue != null) {
                covers = lessonValue.getCovers();
            }
            // Worked example: 3 covers give 2 > 3, which is false, so fewCovers is false; 1 cover
            // gives true; a null list counts as size 0.
            fewCovers = 2 > (covers != null ? covers.size() : 0);
        } else {
            fewCovers = false;
        }
        // Fewer than two covers: show the placeholder string instead of the second cover
        boolean usePlaceholder;
        if ((dirty & 0x19L) != 0L) {
            // A null lesson, a null list or fewer than two entries choose the placeholder (0x40);
            // otherwise 0x20 selects the cover at index 1.
            usePlaceholder = noCovers || fewCovers;
            if (usePlaceholder) {
                dirty |= 0x40L;
            } else {
                dirty |= 0x20L;
            }
        } else {
            usePlaceholder = false;
        }
        String coverUrl;
        if ((dirty & 0x20L) != 0L) {
            if (lessonValue != null) {
                covers = lessonValue.getCovers();
            }
            CoverInfo secondCover;
            if (covers != null) {
                // Index 1 exists here because 0x20 is set only after fewCovers found at least two
                // entries.
                secondCover = covers.get(1);
            } else {
                secondCover = null;
            }
            // Observes the chosen second cover as field 0, so changes inside it set bit 1 and
            // repeat this computation; on the placeholder path the registration is not changed.
            updateRegistration(0, secondCover);
            if (secondCover != null) {
                coverUrl = secondCover.getUrl();
            } else {
                coverUrl = null;
            }
        } else {
            coverUrl = null;
        }
        long bindDirty = dirty & 0x19L;
        if (bindDirty != 0L) {
            // The placeholder is the data_error_tips string resource, passed to the loader where a
            // URL would go.
            imageUrl = usePlaceholder ? this.coverView.getResources().getString(R.string.data_error_tips) : coverUrl;
        }
        if ((dirty & 0x10L) != 0L) {
            // Listeners are attached only on a full refresh, since onClick reads the title, lesson
            // and clicker at click time.
            this.arrowView.setOnClickListener(this.mClickCallback1);
            this.coverView.setOnClickListener(this.mClickCallback3);
            this.titleText.setOnClickListener(this.mClickCallback2);
        }
        if (bindDirty != 0L) {
            ImageLoader2.loadLessonCover(this.coverView, imageUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setClicker((ExerciseViewModel.ExerciseClickHandler) variable);
        } else if (21 == variableId) {
            setTitle((String) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setLesson((LessonListBean.ListDTO) variable);
        }
        return true;
    }

    public void setTitle(String str) {
        // Bit 4 is not in any mask that executeBindings tests, so a new title reaches only click
        // handling.
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setClicker(ExerciseViewModel.ExerciseClickHandler exerciseClickHandler) {
        this.clicker = exerciseClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLesson(LessonListBean.ListDTO listDTO) {
        // The lesson itself is not registered for observation; only this setter sets bit 8.
        this.lesson = listDTO;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
