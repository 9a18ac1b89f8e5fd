/*
 * Base data binding for the profile-completion screen: it holds direct references to the views of
 * one inflated layout and an activity variable for layout expressions. A generated subclass calls
 * the constructor once after inflation, passing every view it found, and implements setActivity.
 * The constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding, keeps a subset of the views in final fields, and registers the included toolbar
 * binding as a child. Afterwards the fields never change, so callers can read them at any time
 * without null checks tied to timing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.infocomplete.InfoCompleteActivity;
import com.sellevan.fitness.widget.RoundProgress;
import com.sellevan.fitness.widget.ruler.ScrollRulerLayout;

public abstract class InfoCompleteBinding extends ViewDataBinding {

    /**
     * Unlike the view fields this one is not final, and nothing in this class assigns it;
     * setActivity is the declared entry point for supplying the activity.
     */
    public InfoCompleteActivity activity;

    /**
     * Container layouts for the screen's sections, each bound once in the constructor and never
     * reassigned.
     */
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutBody;
    public final ConstraintLayout layoutFooter;
    public final ConstraintLayout layoutProgress;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutActions;
    public final ConstraintLayout layoutSummary;
    public final ConstraintLayout layoutDetail;
    /**
     * The one editable text input in this binding; its content is read through the view itself,
     * because the binding keeps no copy of it.
     */
    public final EditText inputField;
    /**
     * Binding of an included layout rather than a plain view; the constructor registers it as a
     * contained binding.
     */
    public final ItemTitleBinding includedToolbar;
    /**
     * Icon views; each is one of the ImageView arguments, chosen by its parameter name rather than
     * by its position in the list.
     */
    public final ImageView iconBack;
    public final ImageView iconClose;
    public final ImageView iconHelp;
    public final ImageView iconNext;
    public final ImageView iconEdit;
    public final ImageView iconDelete;
    /**
     * Row containers bound from the LinearLayout arguments; panelOne to panelThree in between are
     * ConstraintLayouts, even though they sit among the row fields.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelTwo;
    public final ConstraintLayout panelThree;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    /**
     * Circular progress widgets from the app's own widget package, one per measured quantity named
     * in the field.
     */
    public final RoundProgress progressHeight;
    public final RoundProgress progressWeight;
    public final RoundProgress progressSets;
    public final RoundProgress progressReps;
    /**
     * Scrollable ruler pickers from the app's ruler widget package, used for numeric entry of
     * height, weight and age.
     */
    public final ScrollRulerLayout rulerHeight;
    public final ScrollRulerLayout rulerWeight;
    public final ScrollRulerLayout rulerAge;
    /**
     * Static caption views; the matching value and hint fields below hold the user-facing data and
     * guidance for the same items.
     */
    public final TextView labelTitle;
    public final TextView labelName;
    public final TextView labelGender;
    public final TextView labelHeight;
    public final TextView labelWeight;
    public final TextView labelBirthday;
    public final TextView labelGoal;
    public final TextView labelLevel;
    public final TextView labelSubmit;
    /**
     * Value views that pair by name with the label fields above, for example labelHeight with
     * valueHeight.
     */
    public final TextView valueName;
    public final TextView valueGender;
    public final TextView valueHeight;
    public final TextView valueWeight;
    public final TextView valueBirthday;
    public final TextView valueGoal;
    public final TextView valueLevel;
    public final TextView valueSubmit;
    /**
     * Hint views, present only for name, height, weight, goal and level, so not every label has a
     * matching hint.
     */
    public final TextView hintName;
    public final TextView hintHeight;
    public final TextView hintWeight;
    public final TextView hintGoal;
    public final TextView hintLevel;
    /**
     * General-purpose text views for navigation, messages and counters on this screen.
     */
    public final TextView textNext;
    public final TextView textSkip;
    public final TextView textTip;
    public final TextView textError;
    public final TextView textUnit;
    public final TextView textHint;
    public final TextView textCount;
    public final TextView textPrompt;
    public final TextView textNote;
    public final TextView textAction;
    public final TextView textDone;
    /**
     * Result and questionnaire text views; in the constructor's parameter list they are
     * interleaved with the label and value views, so matching is by name, not by order.
     */
    public final TextView areaText;
    public final TextView bmiText;
    public final TextView bodyFatAdviceText;
    public final TextView bodyFatText;
    public final TextView planDescribeText;
    public final TextView planTitleText;
    public final TextView question1Text;
    public final TextView question2Text;
    public final TextView question3Text;
    public final TextView waistText;
    public final TextView weightText;
    public final TextView labelSportAbility;

    /**
     * Called by the generated subclass with every view in the layout's declared order; the
     * parameters are matched to fields by name, so adding or reordering a view means changing both
     * this signature and the subclass call.
     */
    public InfoCompleteBinding(Object o, View root, int localFieldCount, ConstraintLayout layoutHeader, ConstraintLayout layoutBody, ConstraintLayout layoutFooter, ConstraintLayout layoutProgress, ConstraintLayout layoutContent, ConstraintLayout layoutActions, ConstraintLayout layoutSummary, ConstraintLayout layoutDetail, EditText inputField, ItemTitleBinding includedToolbar, ImageView imageView1, ImageView imageView2, ImageView iconBack, ImageView iconClose, ImageView iconHelp, ImageView imageView6, ImageView iconNext, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView iconEdit, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView iconDelete, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout rowOne, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout rowTwo, ConstraintLayout panelOne, ConstraintLayout panelTwo, ConstraintLayout panelThree, LinearLayout rowThree, LinearLayout rowFour, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, RoundProgress progressHeight, RoundProgress progressWeight, RoundProgress progressSets, RoundProgress progressReps, ScrollRulerLayout rulerHeight, ScrollRulerLayout rulerWeight, ScrollRulerLayout rulerAge, TextView labelTitle, TextView labelName, TextView areaText, TextView bmiText, TextView labelGender, TextView labelHeight, TextView labelWeight, TextView labelBirthday, TextView bodyFatAdviceText, TextView bodyFatText, TextView planDescribeText, TextView labelGoal, TextView labelLevel, TextView labelSubmit, TextView planTitleText, TextView question1Text, TextView question2Text, TextView valueName, TextView valueGender, TextView valueHeight, TextView question3Text, TextView valueWeight, TextView valueBirthday, TextView waistText, TextView valueGoal, TextView valueLevel, TextView valueSubmit, TextView hintName, TextView hintHeight, TextView hintWeight, TextView hintGoal, TextView hintLevel, TextView textNext, TextView textSkip, TextView textTip, TextView textError, TextView textUnit, TextView textHint, TextView textCount, TextView textPrompt, TextView textNote, TextView weightText, TextView textAction, TextView textDone, TextView labelSportAbility) {
        // Must run first: ViewDataBinding records the root view and sets up tracking for
        // localFieldCount observable fields before any child binding is attached.
        super(o, root, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutProgress = layoutProgress;
        this.layoutContent = layoutContent;
        this.layoutActions = layoutActions;
        this.layoutSummary = layoutSummary;
        this.layoutDetail = layoutDetail;
        this.inputField = inputField;
        this.includedToolbar = includedToolbar;
        // Registers the included toolbar binding as a child, so that pending bindings and
        // lifecycle state set on this binding also reach the toolbar; without it the toolbar's
        // expressions would not be evaluated with the parent's.
        setContainedBinding(this.includedToolbar);
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.iconHelp = iconHelp;
        this.iconNext = iconNext;
        this.iconEdit = iconEdit;
        this.iconDelete = iconDelete;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.progressHeight = progressHeight;
        this.progressWeight = progressWeight;
        this.progressSets = progressSets;
        this.progressReps = progressReps;
        this.rulerHeight = rulerHeight;
        this.rulerWeight = rulerWeight;
        this.rulerAge = rulerAge;
        this.labelTitle = labelTitle;
        this.labelName = labelName;
        this.labelGender = labelGender;
        this.labelHeight = labelHeight;
        this.labelWeight = labelWeight;
        this.labelBirthday = labelBirthday;
        this.labelGoal = labelGoal;
        this.labelLevel = labelLevel;
        this.labelSubmit = labelSubmit;
        this.valueName = valueName;
        this.valueGender = valueGender;
        this.valueHeight = valueHeight;
        this.valueWeight = valueWeight;
        this.valueBirthday = valueBirthday;
        this.valueGoal = valueGoal;
        this.valueLevel = valueLevel;
        this.valueSubmit = valueSubmit;
        this.hintName = hintName;
        this.hintHeight = hintHeight;
        this.hintWeight = hintWeight;
        this.hintGoal = hintGoal;
        this.hintLevel = hintLevel;
        this.textNext = textNext;
        this.textSkip = textSkip;
        this.textTip = textTip;
        this.textError = textError;
        this.textUnit = textUnit;
        this.textHint = textHint;
        this.textCount = textCount;
        this.textPrompt = textPrompt;
        this.textNote = textNote;
        this.textAction = textAction;
        this.textDone = textDone;
        this.areaText = areaText;
        this.bmiText = bmiText;
        this.bodyFatAdviceText = bodyFatAdviceText;
        this.bodyFatText = bodyFatText;
        this.planDescribeText = planDescribeText;
        this.planTitleText = planTitleText;
        this.question1Text = question1Text;
        this.question2Text = question2Text;
        this.question3Text = question3Text;
        this.waistText = waistText;
        this.weightText = weightText;
        this.labelSportAbility = labelSportAbility;
    }

    /**
     * Implemented by the generated subclass to store the activity as a layout variable and
     * schedule a rebind of the expressions that use it.
     */
    public abstract void setActivity(InfoCompleteActivity activity);
}
