/*
 * Takes every view of the diet advice layout through one long constructor and keeps each in a
 * final field. The fields are grouped by view type, with names in alphabetical order inside each
 * group: section containers, the included title bar, images, food rows, ruler pickers and text
 * views. Parameters arrive in exactly that order, and neighbouring ones often share a type, so a
 * swapped pair still compiles. The activity is the only field that is not final, and it is filled
 * through the abstract setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.ui.my.DietAdviceActivity;
import com.sellevan.fitness.widget.ruler.ScrollRulerLayout;

/**
 * Views and variable of the diet advice screen (activity_diet_advice).
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    /**
     * Six ConstraintLayout sections; this class only stores them and never changes their
     * visibility.
     */
    public final ConstraintLayout layoutInfo;
    public final ConstraintLayout layoutResult;
    public final ConstraintLayout layoutResultOne;
    public final ConstraintLayout layoutResultTwo;
    public final ConstraintLayout layoutTarget;
    public final ConstraintLayout layoutWeek;
    /**
     * The included title bar arrives as its own ItemTitleBinding rather than as a View, so its
     * inner views are reached through that binding.
     */
    public final ItemTitleBinding includeTitle;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView ivTabFirst;
    public final ImageView ivTabSecond;
    /**
     * Three row containers, for fruit, meat and rice; their first and second text views are among
     * the TextViews below, next to a vegetable pair that has no container field here.
     */
    public final LinearLayout layoutFruit;
    public final LinearLayout layoutMeat;
    public final LinearLayout layoutRice;
    /**
     * The three ScrollRulerLayout pickers; this binding sets no range or starting value on them.
     */
    public final ScrollRulerLayout heightPicker;
    public final ScrollRulerLayout waistPicker;
    public final ScrollRulerLayout weightPicker;
    /**
     * The text views start with btnSubmit, so the submit control is held as a TextView, not as a
     * Button.
     */
    public final TextView btnSubmit;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView tvCount;
    public final TextView tvFruitFirst;
    public final TextView tvFruitSecond;
    public final TextView tvHint;
    public final TextView tvMeatFirst;
    public final TextView tvMeatSecond;
    public final TextView tvRiceFirst;
    public final TextView tvRiceSecond;
    public final TextView tvSubtitle;
    public final TextView tvSwitch;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final TextView tvTotalCalorie;
    public final TextView tvVegetableFirst;
    public final TextView tvVegetableSecond;
    public final TextView tvWeight;
    /**
     * Starts null and, being public and not final, can be reassigned after the views are bound.
     */
    public DietAdviceActivity activity;

    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutInfo, ConstraintLayout layoutResult, ConstraintLayout layoutResultOne, ConstraintLayout layoutResultTwo, ConstraintLayout layoutTarget, ConstraintLayout layoutWeek, ItemTitleBinding includeTitle, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView ivTabFirst, ImageView ivTabSecond, LinearLayout layoutFruit, LinearLayout layoutMeat, LinearLayout layoutRice, ScrollRulerLayout heightPicker, ScrollRulerLayout waistPicker, ScrollRulerLayout weightPicker, TextView btnSubmit, TextView text1, TextView text2, TextView text3, TextView text4, TextView tvCount, TextView tvFruitFirst, TextView tvFruitSecond, TextView tvHint, TextView tvMeatFirst, TextView tvMeatSecond, TextView tvRiceFirst, TextView tvRiceSecond, TextView tvSubtitle, TextView tvSwitch, TextView tvTip, TextView tvTitle, TextView tvTotalCalorie, TextView tvVegetableFirst, TextView tvVegetableSecond, TextView tvWeight) {
        // localFieldCount goes unchanged to ViewDataBinding, which uses it for the observables a
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.layoutInfo = layoutInfo;
        this.layoutResult = layoutResult;
        this.layoutResultOne = layoutResultOne;
        this.layoutResultTwo = layoutResultTwo;
        this.layoutTarget = layoutTarget;
        this.layoutWeek = layoutWeek;
        this.includeTitle = includeTitle;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.ivTabFirst = ivTabFirst;
        this.ivTabSecond = ivTabSecond;
        this.layoutFruit = layoutFruit;
        this.layoutMeat = layoutMeat;
        this.layoutRice = layoutRice;
        this.heightPicker = heightPicker;
        this.waistPicker = waistPicker;
        this.weightPicker = weightPicker;
        this.btnSubmit = btnSubmit;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.tvCount = tvCount;
        this.tvFruitFirst = tvFruitFirst;
        this.tvFruitSecond = tvFruitSecond;
        this.tvHint = tvHint;
        this.tvMeatFirst = tvMeatFirst;
        this.tvMeatSecond = tvMeatSecond;
        this.tvRiceFirst = tvRiceFirst;
        this.tvRiceSecond = tvRiceSecond;
        this.tvSubtitle = tvSubtitle;
        this.tvSwitch = tvSwitch;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTotalCalorie = tvTotalCalorie;
        this.tvVegetableFirst = tvVegetableFirst;
        this.tvVegetableSecond = tvVegetableSecond;
        this.tvWeight = tvWeight;
    }

    /**
     * Abstract, so each subclass decides how the activity is stored and whether setting it
     * triggers a rebind.
     */
    public abstract void setActivity(DietAdviceActivity activity);
}
