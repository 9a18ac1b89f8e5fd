/*
 * Binds one lesson list row. A lesson item, a click handler and a context arrive through
 * setVariable or the typed setters, and each setter sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, checks whether the lesson has at
 * least two covers, and loads either the second cover's URL or a string resource into the row
 * image. It attaches the click listener only on a full rebind. Clicks go through ClickHandler into
 * onClick, which hands the current lesson and context to the clicker, and the second cover is
 * watched as field 0 so its own changes mark the binding dirty again.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.List;

public class ItemLessonListBinding extends ItemLessonListBindingBase implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Pending-work bits: 0x1 watched cover changed, 0x2 clicker, 0x4 lesson, 0x8 context, 0x10
     * full rebind. Bits 0x20 to 0x400 are only ever set on executeBindings' local copy, to record
     * which null or size branch was taken. The value starts at -1 (every bit set) until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public ItemLessonListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 bound views under root: index 0 is the root ConstraintLayout
        // and index 1 is the cover image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemLessonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, which is local field id 0 and is used for the
        // second cover.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
        );
        this.lessonLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter, field change or invalidateAll has set a bit that
            // executeBindings has not yet consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only the full-rebind bit. That bit still
            // passes the 0x15 checks and also triggers the listener wiring.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only local field 0, the cover registered in executeBindings, is observed; any
                // other id reports no change.
                return onChangeCover((CoverInfo) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means setter calls made during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LessonListBean.ListDTO item = this.mLesson;
        List<CoverInfo> item_covers = null;
        boolean item_isNull = false;
        boolean item_covers_isNull = false;
        boolean item_covers_list_size_less_than_2 = false;
        CoverInfo item_covers_1 = null;
        String item_covers_1_getUrl = null;
        String coverUrl = null;
        // a missing lesson, missing covers or fewer than two covers fall back to the default cover
        if ((dirtyFlags & 0x15L) != 0) {
            item_isNull = (item == null);

            if ((dirtyFlags & 0x15L) != 0) {
                // item == null
                if (item_isNull) {
                    // 0x40 or 0x20 records whether the lesson is null, so the covers are read only
                    // for a present lesson.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            if (item != null) {
                item_covers = item.getCovers();
            }
            item_covers_isNull = (item_covers == null);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            if (item_isNull) {
                // A null lesson is treated as null covers, so it ends up on the fewer-than-two
                // path.
                item_covers_isNull = true;
            }

            if ((dirtyFlags & 0x15L) != 0) {
                // item_covers == null
                if (item_covers_isNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            if (item != null) {
                item_covers = item.getCovers();
            }
            // Example: one cover gives 2 > 1, which is true and takes the fallback; two covers
            // give 2 > 2, which is false and reads index 1. A null list counts as size 0.
            item_covers_list_size_less_than_2 = (2 > (item_covers != null ? item_covers.size() : 0));
        }

        if ((dirtyFlags & 0x15L) != 0) {
            if (item_covers_isNull) {
                item_covers_list_size_less_than_2 = true;
            }

            if ((dirtyFlags & 0x15L) != 0) {
                // item_covers_list_size_less_than_2
                if (item_covers_list_size_less_than_2) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {
            if (item != null) {
                item_covers = item.getCovers();
            }
            if (item_covers != null) {
                // Index 1 is the second cover, and it is reached only when the size is at least 2,
                // so get(1) stays in range.
                item_covers_1 = item_covers.get(1);
            }

            // Registers the second cover as field 0 so that its change notifications reach
            // onChangeCover.
            updateRegistration(0, item_covers_1);

            if (item_covers_1 != null) {
                item_covers_1_getUrl = item_covers_1.getUrl();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x15L) != 0) {
            if (item_covers_list_size_less_than_2) {
                // With fewer than two covers, the image loader receives the text of
                // R.string.data_error_tips in place of a URL.
                coverUrl = this.mboundView1.getResources().getString(R.string.data_error_tips);
            } else {
                coverUrl = item_covers_1_getUrl;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x15L) != 0) {
            ImageLoader2.loadLessonCover(this.mboundView1, coverUrl);
        }
        // The callback object never changes, so the listener is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LessonListBean.ListDTO item = mLesson;
        LessonViewModel.LessonItemOpener clicker = mClicker;
        Context context = mContext;

        // Without a clicker a click does nothing; the lesson and context are passed on even if
        // null.
        boolean clicker_itemClick = (clicker != null);
        // clicker != null
        if (clicker_itemClick) {
            // read clicker.itemClick(context, item)
            clicker.openItem(context, item);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids: 13 is the clicker, 19 the lesson and 17 the context. Any other id returns
        // false so the caller knows it was not taken.
        if (13 == variableId) {
            setClicker((LessonViewModel.LessonItemOpener) variable);
        } else if (19 == variableId) {
            setLesson((LessonListBean.ListDTO) variable);
        } else if (17 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeCover(CoverInfo coverInfo, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is part of the 0x15 mask, so a cover change reloads the image on the
                    // next pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public void setLesson(@Nullable LessonListBean.ListDTO lesson) {
        this.mLesson = lesson;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Announces property 19 (the lesson id used in setVariable) to observers, then schedules
        // the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable LessonViewModel.LessonItemOpener clicker) {
        this.mClicker = clicker;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
