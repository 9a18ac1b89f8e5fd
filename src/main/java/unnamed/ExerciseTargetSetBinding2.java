/*
 * Abstract binding base for an exercise target setup screen. It holds icons, three row layouts,
 * three lists and text views from its layout, and concrete bindings implement setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.exercise.ExerciseTargetSetActivity;

public abstract class ExerciseTargetSetBinding2 extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until something else sets it.
     */
    public ExerciseTargetSetActivity mActivity;

    /**
     * Several fields are named differently from their arguments. setLayout1 becomes
     * durationLayout, setLayout2 setLayout, and setLayout3 restLayout. targetList, setList and
     * noteList become targetRecycler, setRecycler and noteRecycler. Code reading the fields must
     * use the field names, not the argument order.
     */
    public ExerciseTargetSetBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView backIcon, ImageView saveIcon, ImageView helpIcon, LinearLayout setLayout1, LinearLayout setLayout2, LinearLayout setLayout3, RecyclerView targetList, RecyclerView setList, RecyclerView noteList, TextView titleText, TextView countText, TextView timeText, TextView unitText, TextView labelText, TextView hintText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.saveIcon = saveIcon;
        this.helpIcon = helpIcon;
        this.durationLayout = setLayout1;
        this.setLayout = setLayout2;
        this.restLayout = setLayout3;
        this.targetRecycler = targetList;
        this.setRecycler = setList;
        this.noteRecycler = noteList;
        this.titleText = titleText;
        this.countText = countText;
        this.unitText = unitText;
        this.hintText = hintText;
    }

    public abstract void setActivity(ExerciseTargetSetActivity activity);

    public final ImageView backIcon;
    public final ImageView helpIcon;
    public final ImageView saveIcon;
    public final LinearLayout durationLayout;
    public final LinearLayout restLayout;
    public final LinearLayout setLayout;
    public final RecyclerView noteRecycler;
    public final RecyclerView setRecycler;
    public final RecyclerView targetRecycler;
    public final TextView countText;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView unitText;
}
