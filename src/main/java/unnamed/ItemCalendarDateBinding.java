/*
 * Data binding for a single day cell: a title showing the day number, and an icon whose background
 * follows the sign dictionary's signed list and whose visibility follows the day and the isSigned
 * value. The setters store the day, the dictionary or the flag, set a dirty bit and request a
 * rebind. executeBindings then recomputes only the outputs whose inputs are dirty. The dictionary
 * is also observed, so changes to its fields come back through onFieldChange.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.SigninInfoBean;

import java.util.Calendar;
import java.util.List;

public class ItemCalendarDateBinding extends SigninItemBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Input bits: 1 is the dictionary, 2 the day, 4 isSigned and 8 a full invalidation. Bits from
     * 16 up are set only inside executeBindings to record which branch was taken, and of those
     * only 256 and 8192 are read again.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        SparseIntArray views = new SparseIntArray();
        // One view found only by its resource id fills slot 3, which the constructor passes on as
        // the LinearLayout.
        views.put(2131362452, 3);

        sViewsWithIds = views;
    }

    public final static ViewDataBinding.IncludedLayouts sIncludes;

    public final static SparseIntArray sViewsWithIds;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: every mask in executeBindings (15, 14, 11, 10) includes 8, so
            // a full pass recomputes every output.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int sviewsWithIds, Object object, int fieldId) {
        // Local field 0 is the dictionary registered in setSignDic; it is the only observed field.
        switch (sviewsWithIds) {
            case 0:
                return onChangeDto(((SigninInfoBean.SignDicDTO) object), fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variable = true;

        // 21 is the day, 69 the dictionary and 54 the isSigned value; any other id returns false.
        if (21 == variableId) {
            this.setDayOfMonth(((Integer) value));
        }
        else if (69 == variableId) {
            this.setSignDic(((SigninInfoBean.SignDicDTO) value));
        }
        else if (54 == variableId) {
            this.setIsSigned(((Boolean) value));
        }
        else {
            variable = false;
        }

        return variable;
    }

    public ItemCalendarDateBinding(DataBindingComponent sviewsWithIds, View root) {
        // Four slots: 0 is the root, 1 the title text, 2 the icon image and 3 the id-only linear
        // layout.
        this(sviewsWithIds, root, mapBindings((sviewsWithIds), root, (int) (4), sIncludes, sViewsWithIds));
    }

    public ItemCalendarDateBinding(DataBindingComponent sviewsWithIds, View root, Object[] bindings) {
        super(sviewsWithIds, root, 1, (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1]);

        this.iconView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean bindingValue2 = false;
        String bindingValue = null;
        Boolean bindingValue1 = this.mSelected;
        Integer bindingValue4 = this.mSignDayIndex;

        boolean bindingValue3 = false;
        int bindingValue13 = 0;
        if ((dirtyFlags & 15) != 0L) {
            // A null day unboxes to 0 and is handled as no day.
            int dayValue = ViewDataBinding.safeUnbox(bindingValue4);

            // Mask 14 covers the day, isSigned and a full invalidation, which are all the inputs
            // of the icon visibility.
            if ((dirtyFlags & 14) != 0L) {
                bindingValue3 = dayValue == 0;
            }

            if ((dirtyFlags & 14) != 0L) {
                if (bindingValue3) {
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 256L;
                }
            }

            // Mask 11 covers the dictionary, the day and a full invalidation. The day as text (for
            // example 7 as "7") is both the title and the key looked up in the signed list.
            if ((dirtyFlags & 11) != 0L) {
                bindingValue = String.valueOf(dayValue);
            }

            if ((dirtyFlags & 10) != 0L) {
                boolean hasDay = dayValue != 0;

                if (hasDay) {
                    dirtyFlags |= 128L;
                }
                else {
                    dirtyFlags |= 64L;
                }

                // the day text is hidden (but keeps its space) for day 0
                if (hasDay) {
                    bindingValue13 = 0;
                }
                else {
                    bindingValue13 = 4;
                }
            }
        }

        Drawable bindingValue5 = null;
        SigninInfoBean.SignDicDTO bindingValue6 = this.mSignDic;

        // A null dictionary or a null list counts as unsigned. For example, a signed list holding
        // "7" gives day 7 the calendar_day_signed background and day 8 the unsigned one.
        if ((dirtyFlags & 11) != 0L) {
            List bindingValue7 = null;

            if (bindingValue6 != null) {
                bindingValue7 = bindingValue6.getSigned();
            }

            if (bindingValue7 != null) {
                bindingValue2 = bindingValue7.contains(bindingValue);
            }

            if ((dirtyFlags & 11) != 0L) {
                if (bindingValue2) {
                    dirtyFlags |= 32;
                }
                else {
                    dirtyFlags |= 16;
                }
            }

            if (bindingValue2) {
                bindingValue5 = DrawableHelper.getDrawable(this.iconView.getContext(), R.drawable.calendar_day_signed);
            }
            else {
                bindingValue5 = DrawableHelper.getDrawable(this.iconView.getContext(), R.drawable.calendar_day_unsigned);
            }
        }

        boolean bindingValue8 = false;
        // Bit 256 is set only when an icon input was dirty and the day is nonzero, so isSigned is
        // read only for real days; a null value counts as false.
        if ((dirtyFlags & 256) != 0L) {
            bindingValue8 = ViewDataBinding.safeUnbox(bindingValue1);
            if ((dirtyFlags & 256) != 0L) {
                if (bindingValue8) {
                    dirtyFlags |= 8192;
                }
                else {
                    dirtyFlags |= 4096;
                }
            }
        }

        int bindingValue10 = 0;
        boolean bindingValue12 = false;

        if ((dirtyFlags & 8192) != 0L) {
            // Compares with today's day of month at the moment the binding runs, so the result can
            // change only on a later rebind. For day 15 on the 10th the result is true, and the
            // icon becomes GONE (8).
            bindingValue12 = (ViewDataBinding.safeUnbox(bindingValue4)) > (Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

            if ((dirtyFlags & 8192) != 0L) {
                if (bindingValue12) {
                    dirtyFlags |= 2048;
                }
                else {
                    dirtyFlags |= 1024;
                }
            }

            if (bindingValue12) {
                bindingValue10 = 8;
            }
            else {
                bindingValue10 = 0;
            }
        }

        int bindingValue11111 = 0;
        // Icon visibility: day 0 gives GONE (8), and a true isSigned on a day after today gives
        // GONE. Every other case gives VISIBLE (0); for example, day 5 on the 10th with isSigned
        // true is visible.
        if ((dirtyFlags & 14) != 0L) {
            if (bindingValue3) {
                bindingValue11111 = 8;
            }
            else {
                bindingValue11111 = (dirtyFlags & 256) != 0L ? bindingValue8 ? bindingValue10 : 0 : 0;
            }
        }

        if ((dirtyFlags & 11) != 0L) {
            ViewBindingAdapter.setBackground(this.iconView, bindingValue5);
        }

        if ((dirtyFlags & 14) != 0L) {
            this.iconView.setVisibility(bindingValue11111);
        }

        // The title text and its visibility change only with the day or a full invalidation; a new
        // dictionary leaves them alone.
        if ((dirtyFlags & 10) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, bindingValue);
            this.titleView.setVisibility(bindingValue13);
        }
    }

    public final boolean onChangeDto(SigninInfoBean.SignDicDTO dto, int fieldId) {
        // Field id 0 marks the dictionary dirty and returns true so that a rebind follows; any
        // other field id changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    public void setDayOfMonth(Integer sviewsWithIds) {
        this.mSignDayIndex = sviewsWithIds;

        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        notifyPropertyChanged(21);

        super.requestRebind();
    }

    public void setIsSigned(Boolean sviewsWithIds) {
        this.mSelected = sviewsWithIds;

        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        notifyPropertyChanged(54);

        super.requestRebind();
    }

    public void setSignDic(SigninInfoBean.SignDicDTO sviewsWithIds) {
        // Moves the observation in local field 0 to the new dictionary, so its later changes
        // arrive through onFieldChange.
        updateRegistration(0, sviewsWithIds);

        this.mSignDic = sviewsWithIds;

        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        notifyPropertyChanged(69);

        super.requestRebind();
    }
}
