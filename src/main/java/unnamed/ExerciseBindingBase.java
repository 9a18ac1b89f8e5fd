/*
 * Abstract binding of the exercise tab that stores seventeen of its views as fields so the
 * fragment can reach them directly. Among them are the normal and edit layouts, the plan and
 * target time texts and six icon texts. The constructor takes its views in a fixed order that a
 * subclass must follow. setActions and setViewModel are left to the subclass, which attaches the
 * fragment and the view model that supplies the tab's figures.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;
import com.sellevan.fitness.widget.RoundProgress;

/**
 * frag_exercise, the exercise tab: this month's plan figures, a normal and an edit layout, and
 * the entries the tab's actions open.
 */
public abstract class ExerciseBindingBase extends ViewDataBinding {
    /**
     * Fields hold views only; this class has no binding logic, so their texts and visibility are
     * set by the subclass or the fragment.
     */
    public final ConstraintLayout normalLayout;
    public final ConstraintLayout editLayout;
    public final ConstraintLayout layoutThree;
    public final ImageView layoutFour;
    public final ImageView layoutFive;
    public final LinearLayout layoutSix;
    public final TextView layoutSeven;
    public final TextView iconOne;
    public final TextView iconTwo;
    public final TextView iconThree;
    public final TextView planTime;
    public final TextView textBodyPart;
    public final TextView targetTime;
    public final TextView iconFour;
    public final TextView iconFive;
    public final TextView iconSix;
    public final TextView tvExerciseTime;
    /**
     * actions and viewModel stay null here; only the subclass setters fill them.
     */
    public SecondTabFragment actions;
    public ExerciseViewModel viewModel;

    /**
     * Parameters of one type sit side by side in runs: seven ConstraintLayouts, five ImageViews,
     * one LinearLayout, then the progress ring, two RecyclerViews and the refresh layout, and
     * finally twenty-one TextViews. Swapping views of different types fails to compile. Two
     * TextViews passed in swapped order still compile, and the wrong view then ends up in a field
     * such as planTime or targetTime.
     */
    public ExerciseBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout normalLayout, ConstraintLayout editLayout, ConstraintLayout layout34, ConstraintLayout layout35,
            ConstraintLayout layout33, ConstraintLayout layout20, ConstraintLayout layoutThree, ImageView image21, ImageView image28,
            ImageView layoutFour, ImageView layoutFive, ImageView image37, LinearLayout layoutSix, RoundProgress progress31,
            RecyclerView list29, RecyclerView list39, SmartRefreshLayout refreshLayout, TextView layoutSeven, TextView iconOne,
            TextView iconTwo, TextView iconThree, TextView text24, TextView text26, TextView text25, TextView planTime,
            TextView text27, TextView textBodyPart, TextView text22, TextView text36, TextView targetTime, TextView iconFour,
            TextView text32, TextView text30, TextView iconFive, TextView iconSix, TextView text23, TextView tvExerciseTime,
            TextView text38) {
        super(bindingComponent, root, localFieldCount);
        this.normalLayout = normalLayout;
        this.editLayout = editLayout;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.planTime = planTime;
        this.textBodyPart = textBodyPart;
        this.targetTime = targetTime;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.tvExerciseTime = tvExerciseTime;
    }

    /**
     * Implemented by the subclass, which keeps the fragment so the layout can reach the tab's
     * actions.
     */
    public abstract void setActions(SecondTabFragment actions);

    public abstract void setViewModel(ExerciseViewModel viewModel);
}
