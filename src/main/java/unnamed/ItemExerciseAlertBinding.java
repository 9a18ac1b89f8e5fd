/*
 * Binds an item row to a bean: the bean's day date and weekday text fill two text views, and its
 * setting flag chooses their colors and whether the day view is shown. Setters and bean field
 * changes set bits in mDirtyFlags and request a rebind. executeBindings copies and clears the bits
 * under the lock, then updates only the views whose bits are set. Clicks on the root layout go
 * through a ClickHandler to whatever clicker is current at click time.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.ExerciseAlertBean;

public class ItemExerciseAlertBinding extends ExerciseAlertBindingBase implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView dayTextView;
    public final View.OnClickListener mCallback;
    /**
     * The setters use bit 1 for the bean and bit 2 for the clicker. Bit 4 marks a change to field
     * 64 of the bean, and bit 8 a full invalidation. The starting value of -1 has every bit set,
     * so the row counts as dirty until the first rebind.
     */
    public long mDirtyFlags = -1L;

    public ItemExerciseAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from root into slots 0 to 3, which the other constructor
        // casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemExerciseAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the base class and slot 3 is the day view. The 1 is the number of
        // observed objects, matching the single registration slot 0 that setBean uses.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayTextView = (TextView) bindings[3];
        this.dayTextView.setTag(null);
        this.dateView.setTag(null);
        this.weekView.setTag(null);
        this.setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but every mask in executeBindings contains 8, so all texts,
            // colors, visibility and the click listener are refreshed.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed slot 0, the bean, is handled; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBean((ExerciseAlertBean) object, fieldId);
    }

    public final boolean onChangeBean(ExerciseAlertBean bean, int filedID) {
        // Field id 0 means the whole bean changed and sets bit 1, so texts and colors are
        // refreshed. Id 64 sets bit 4, which only the selection colors and visibility depend on.
        // Returning true tells the base class that a rebind is needed.
        if (filedID == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (filedID == 64) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long lastFlag;
        synchronized (this) {
            lastFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ExerciseAlertBean bean = this.bean;
        String day = null;
        int weekColor = 0;
        int dateColor = 0;
        int selected = 0;
        String week = null;
        // Mask 13 is 1|4|8, so selection state is recomputed when the bean is replaced, when field
        // 64 changes, or on a full invalidation.
        long selectionFlag = lastFlag & 13;
        if (selectionFlag != 0L) {
            boolean isSelected = false;
            // Texts are read only for bits 1 or 8 (mask 9). A change to field 64 alone leaves the
            // date and week text as they are.
            if ((lastFlag & 9L) != 0L && bean != null) {
                day = bean.getDayDate();
                week = bean.getDayWeek();
            }

            // safeUnbox turns a null setting, or a null bean, into false, so a missing bean is
            // treated as unselected.
            isSelected = ViewDataBinding.safeUnbox(bean != null ? bean.getSetting() : null);

            if (selectionFlag != 0L) {
                if (isSelected) {
                    lastFlag |= 160L;
                    lastFlag |= 512L;
                } else {
                    lastFlag |= 80L;
                    lastFlag |= 256L;
                }
            }

            weekColor = isSelected ? ViewDataBinding.getColorFromResource(this.weekView, R.color.alert_selected_color) : ViewDataBinding.getColorFromResource(this.weekView, 2131100007);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. An unselected row hides the day view but
            // keeps its space in the layout.
            selected = isSelected ? 0 : 4;
            dateColor = isSelected ? ViewDataBinding.getColorFromResource(this.dateView, R.color.alert_selected_color) : ViewDataBinding.getColorFromResource(this.dateView, 2131100007);
        }

        // Bit 8 comes only from invalidateAll, so the listener is attached once per full
        // invalidation.
        if ((lastFlag & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }

        if ((lastFlag & 13L) != 0L) {
            this.dayTextView.setVisibility(selected);
            this.dateView.setTextColor(dateColor);
            this.weekView.setTextColor(weekColor);
        }

        if ((lastFlag & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, day);
            TextViewBindingAdapter.setText(this.weekView, week);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId and view are ignored, and the clicker is read when the click happens; without a
        // clicker the click does nothing.
        ClickerHolder.Clicker callback = this.clicker;
        boolean res = callback != null;
        if (res) {
            callback.onClick();
        }

    }

    public void setBean(@Nullable ExerciseAlertBean bean) {
        // Registering in slot 0 makes onFieldChange receive this bean's property changes, and it
        // replaces whatever object was observed before.
        this.updateRegistration(0, bean);
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 20 is the bean's variable id, the same one that setVariable matches.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable ClickerHolder.Clicker clicker) {
        this.clicker = clicker;
        synchronized (this) {
            // The clicker is read when a click happens rather than bound into a view, so this bit
            // triggers no view update in executeBindings.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean retVal = true;
        // 13 selects the clicker and 20 the bean. For any other id the method returns false,
        // meaning the variable does not belong to this layout.
        if (13 == variableId) {
            this.setClicker((ClickerHolder.Clicker) object);
        } else if (20 == variableId) {
            this.setBean((ExerciseAlertBean) object);
        } else {
            retVal = false;
        }

        return retVal;
    }
}
