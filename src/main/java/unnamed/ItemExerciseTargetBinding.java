/*
 * Binds one exercise-target row: a title, a number line, a choose-state background and a click on
 * the root. Setters and observable callbacks set bits in mDirtyFlags under the lock.
 * executeBindings takes and clears those bits, derives further branch bits from the bean's
 * colorState, type, num and choose state, and writes only the views whose bits are set. Clicks
 * reach onClick through ClickHandler with id 1 and are forwarded to the listener with the current
 * bean.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.RecommendTargetBean;
import com.sellevan.fitness.ui.exercise.ExerciseTargetSetActivity;

public class ItemExerciseTargetBinding extends ItemExerciseTargetBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 means a new bean, 2 a new listener, 4 a bean change with field id 11, and 8 a full
     * invalidation. Bits from 16 up are set only inside executeBindings, to record which branch a
     * condition took.
     */
    public long mDirtyFlags = -1;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;

    public ItemExerciseTargetBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 73 sets the bean and id 13 sets the listener; other ids return false.
        if (73 == variableId) {
            setBean((RecommendTargetBean) variable);
        } else if (13 == variableId) {
            setListener((ExerciseTargetSetActivity.TargetClickListener) variable);
        } else {return false;}
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendTargetBean bean = this.bean;
        String finalNum = null;
        int textColor = 0;
        String title;
        int stateVal;
        int typeVal;
        boolean isSpecial;
        boolean isRepeat;
        Drawable bgDrawable;
        // Mask 13 covers bits 1, 4 and 8. Bit 4 alone refreshes only the choose background,
        // because the title, color and number work sits under mask 9 (bits 1 and 8).
        if ((dirtyFlags & 13) != 0) {
            if ((dirtyFlags & 9) != 0) {
                if (bean != null) {
                    stateVal = bean.getColorState();
                    typeVal = bean.getType();
                    title = bean.getTitle();
                } else {
                    stateVal = 0;
                    typeVal = 0;
                    title = null;
                }
                // colorState 0 and type 0 are the special cases. Their outcomes become bits
                // 2048/1024 and 128/64, which choose the later blocks that run.
                isSpecial = stateVal == 0;
                isRepeat = typeVal == 0;
                if ((dirtyFlags & 9) != 0) {
                    dirtyFlags |= isSpecial ? 2048L : 1024L;
                }
                if ((dirtyFlags & 9) != 0) {
                    dirtyFlags |= isRepeat ? 128L : 64L;
                }
            } else {
                title = null;
                stateVal = 0;
                typeVal = 0;
                isSpecial = false;
                isRepeat = false;
            }
            boolean isChoose = false;
            if (bean != null) {
                isChoose = bean.isChooseState();
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= isChoose ? 512L : 256L;
            }
            Context context = this.chooseView.getContext();
            // The background follows isChooseState: target_choose_on when chosen, and
            // target_choose_off otherwise, including for a null bean.
            int drawableRes = isChoose ? R.drawable.target_choose_on : R.drawable.target_choose_off;
            bgDrawable = DrawableHelper.getDrawable(context, drawableRes);
        } else {
            bgDrawable = null;
            title = null;
            stateVal = 0;
            typeVal = 0;
            isSpecial = false;
            isRepeat = false;
        }
        boolean isTypeOne = false;
        // Runs only for a type other than 0. Type 1 takes the duration text (bit 8192); any other
        // type takes the calorie text (bit 4096).
        if ((dirtyFlags & 64) != 0) {
            isTypeOne = typeVal == 1;
            if ((dirtyFlags & 64) != 0) {
                if (isTypeOne) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        int numVal = 0;
        String tmpRepeat = null;
        boolean isStateOne = false;
        // 1152 is bits 1024 and 128, so this block runs when the step text is needed or colorState
        // is non-zero.
        if ((dirtyFlags & 1152) != 0) {
            if ((dirtyFlags & 128) != 0) {
                // Example: type 0 and num 5 format steps_format with 5, and that text becomes the
                // number line.
                numVal = bean != null ? bean.getNum() : 0;
                tmpRepeat = this.numView.getResources().getString(R.string.steps_format, Integer.valueOf(numVal));
            }
            if ((dirtyFlags & 1024) != 0) {
                if (bean != null) {
                    // colorState is read again here for the title color: 1 sets bit 32768, and any
                    // other value sets 16384.
                    stateVal = bean.getColorState();
                }
                isStateOne = stateVal == 1;
                if ((dirtyFlags & 1024) != 0) {
                    if (isStateOne) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
            }
        }
        int colorVal = 0;
        // For colorState neither 0 nor 1: the value 2 takes target_state_two_color, and any other
        // value takes dis_indicator_selected.
        if ((dirtyFlags & 16384) != 0) {
            boolean isStateTwo = stateVal == 2;
            if ((dirtyFlags & 16384) != 0) {
                if (isStateTwo) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            int colorRes = isStateTwo ? R.color.target_state_two_color : R.color.dis_indicator_selected;
            colorVal = ViewDataBinding.getColorFromResource(this.titleView, colorRes);
        }
        String numTip = null;
        String numText = null;
        // 12288 is bits 8192 and 4096. num is read from the bean again because the step branch may
        // not have run.
        if ((dirtyFlags & 12288) != 0) {
            if (bean != null) {
                numVal = bean.getNum();
            }
            if ((dirtyFlags & 4096) != 0) {
                numTip = this.numView.getResources().getString(R.string.calorie_kcal_format, Integer.valueOf(numVal));
            }
            if ((dirtyFlags & 8192) != 0) {
                numText = this.numView.getResources().getString(R.string.duration_min_format, Integer.valueOf(numVal));
            }
        }
        String typeText = null;
        if ((dirtyFlags & 64) != 0) {
            typeText = isTypeOne ? numText : numTip;
        }
        // colorState 1 overrides the color with target_title_color. Without bit 1024 (colorState
        // 0) colorVal is zeroed, but it goes unused because compet_status_ongoing applies then.
        if ((dirtyFlags & 1024) != 0) {
            if (isStateOne) {
                colorVal = ViewDataBinding.getColorFromResource(this.titleView, R.color.target_title_color);
            }
        } else {
            colorVal = 0;
        }
        long maskSet = 9;
        if ((dirtyFlags & maskSet) != 0) {
            // Example: colorState 2, type 1 and num 30 give the duration_min_format text for 30 in
            // target_state_two_color. colorState 0 would color it compet_status_ongoing instead.
            finalNum = isRepeat ? tmpRepeat : typeText;
            textColor = isSpecial ? ViewDataBinding.getColorFromResource(this.titleView, R.color.compet_status_ongoing) : colorVal;
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindingAdapter.setBackground(this.chooseView, bgDrawable);
        }
        // Within this class, bit 8 is set only by invalidateAll, so the click listener is attached
        // at construction or on a full invalidation.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & maskSet) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(textColor);
            String finalNumText = finalNum;
            TextViewBindingAdapter.setText(this.numView, finalNumText);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object target, int changeMode) {
        // Local field 0 is the bean registered in setBean; no other ids are observed.
        switch (variableId) {
            case 0:
                return onChangeBean((RecommendTargetBean) target, changeMode);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public ItemExerciseTargetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[3], (TextView) bindings[1]);
        this.chooseView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.numView.setTag(null);
        setRootTag(view);
        // Source id 1 identifies this view when ClickHandler calls back onClick.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void setListener(ExerciseTargetSetActivity.TargetClickListener modalClickHandlers) {
        // executeBindings never reads bit 2. onClick reads this.listener at click time, so a new
        // listener takes effect without a rebind.
        this.listener = modalClickHandlers;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setBean(RecommendTargetBean recommendTargetBean) {
        // Registering the bean on local field 0 routes its own change notifications to
        // onChangeBean.
        updateRegistration(0, recommendTargetBean);
        this.bean = recommendTargetBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public final boolean onChangeBean(RecommendTargetBean recommendTargetBean, int i) {
        // Change id 0 marks bit 1 and reruns every bean-driven binding. Field id 11 marks only bit
        // 4, the choose background. Other ids are ignored.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != 11) {return false;}
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // A null listener drops the click; the bean passed along may be null.
        RecommendTargetBean recommendTargetBean = this.bean;
        ExerciseTargetSetActivity.TargetClickListener listener = this.listener;
        boolean hasListener = false;
        if (listener != null)
            hasListener = true;
        if (hasListener) {
            listener.onTargetClick(recommendTargetBean);
        }
    }
}
