/*
 * Binds the info-completion screen's views to LiveData held by an InfoCompleteActivity, and sends
 * taps on those views back to that activity. Each observed LiveData or bean has a slot number, and
 * its change handler sets one bit in dirtyFlags. executeBindings takes a snapshot of those bits,
 * clears them, reads only the sources whose bits are set and writes the results to the views.
 * Setting the activity (bit 0x20000) or invalidating everything (bit 0x40000) refreshes every
 * data-driven view, but only the full invalidate also attaches the click listeners and the
 * nickname text watcher. Edits to the nickname flow back into the activity through an inverse
 * binding listener, and a nested title-layout binding is invalidated, given the lifecycle owner
 * and executed along with this one.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.bean.PersonalityPlanBean;
import com.sellevan.fitness.ui.infocomplete.InfoCompleteActivity;
import com.sellevan.fitness.widget.RoundProgress;
import com.sellevan.fitness.widget.ruler.ScrollRulerLayout;

import java.math.BigDecimal;

/**
 * Adds the views the base binding does not expose, 22 click handlers and the dirty-bit
 * bookkeeping. It also acts as the ClickListener target for every ClickHandler it creates, so each
 * tap arrives in onClick with the id that handler was built with.
 */
public class ActivityInfoCompleteBinding extends InfoCompleteBinding implements ClickHandler.ClickListener {

    /**
     * Sized to the same 112 binding slots that the constructor passes to mapBindings. The static
     * block adds the one nested layout this screen includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(112);
    /**
     * Maps view ids to binding slots 46 through 111. mapBindings stores these views in the array
     * even though no binding expression targets them, so the constructor can hand them to the base
     * class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached as the inputField text watcher only in the full-rebind pass. It is the one path by
     * which typed text reaches the activity.
     */
    public InverseBindingListener dataCallback;
    /**
     * Holds one bit per reason to rebind. Bits 0 to 16 belong to the observed slots (slot n sets
     * bit 1<<n), bit 17 marks a new activity and bit 18 marks a full invalidate. It is read and
     * written only inside synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Reset together with dirtyFlags and checked by hasPendingBindings, so a nonzero value here
     * also reports pending work.
     */
    public long dirtyFlagsExtra;
    /**
     * The root ConstraintLayout, taken from binding slot 0.
     */
    public final ConstraintLayout mboundView0;
    public final TextView valueText;
    public final ImageView question1OptionA;
    public final ImageView question1OptionB;
    public final TextView question1Desc;
    public final ImageView question2OptionA;
    public final ImageView question2OptionB;
    public final TextView question2Desc;
    public final ImageView question3OptionA;
    public final ImageView question3OptionB;
    public final TextView question3Desc;
    public final TextView submitButton;
    public final TextView skipButton;
    public final ImageView backIcon;
    public final ImageView closeIcon;
    /**
     * Each listener below is built in the constructor with an id from 1 to 22 that matches a case
     * in onClick. The views receive these listeners only when executeBindings runs with bit
     * 0x40000 set.
     */
    public final android.view.View.OnClickListener clickListener13;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener14;
    public final android.view.View.OnClickListener clickListener11;
    public final android.view.View.OnClickListener clickListener12;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener17;
    public final android.view.View.OnClickListener clickListener18;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener16;
    public final android.view.View.OnClickListener clickListener15;
    public final android.view.View.OnClickListener clickListener9;
    public final android.view.View.OnClickListener clickListener21;
    public final android.view.View.OnClickListener clickListener22;
    public final android.view.View.OnClickListener clickListener10;
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener19;
    public final android.view.View.OnClickListener clickListener20;
    public final android.view.View.OnClickListener clickListener8;

    static {
        // Root slot 0 includes the item_title layout, whose binding is stored in slot 45. The
        // constructor casts that slot to ItemTitleBinding and passes it to the base class as the
        // included toolbar.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{45}, new int[]{R.layout.item_title});
        // Slots 46 to 111 cover the id-only views. Slots 1 to 44 belong to views found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_layout_header, 46);
        sViewsWithIds.put(R.id.info_layout_progress, 47);
        sViewsWithIds.put(R.id.info_question1_text, 48);
        sViewsWithIds.put(R.id.info_question2_text, 49);
        sViewsWithIds.put(R.id.info_plan_title_text, 50);
        sViewsWithIds.put(R.id.info_ruler_height, 51);
        sViewsWithIds.put(R.id.info_body_fat_text, 52);
        sViewsWithIds.put(R.id.info_label_sport_ability, 53);
        sViewsWithIds.put(R.id.info_ruler_age, 54);
        sViewsWithIds.put(R.id.info_plan_describe_text, 55);
        sViewsWithIds.put(R.id.info_weight_text, 56);
        sViewsWithIds.put(R.id.info_ruler_weight, 57);
        sViewsWithIds.put(R.id.info_layout_content, 58);
        sViewsWithIds.put(R.id.info_image_view18, 59);
        sViewsWithIds.put(R.id.info_bmi_text, 60);
        sViewsWithIds.put(R.id.info_image_view2, 61);
        sViewsWithIds.put(R.id.info_row_two, 62);
        sViewsWithIds.put(R.id.info_linear_layout5, 63);
        sViewsWithIds.put(R.id.info_area_text, 64);
        sViewsWithIds.put(R.id.info_row_one, 65);
        sViewsWithIds.put(R.id.info_image_view1, 66);
        sViewsWithIds.put(R.id.info_linear_layout3, 67);
        sViewsWithIds.put(R.id.info_layout_actions, 68);
        sViewsWithIds.put(R.id.info_layout_summary, 69);
        sViewsWithIds.put(R.id.info_image_view19, 70);
        sViewsWithIds.put(R.id.info_layout_body, 71);
        sViewsWithIds.put(R.id.info_waist_text, 72);
        sViewsWithIds.put(R.id.info_icon_delete, 73);
        sViewsWithIds.put(R.id.info_image_view17, 74);
        sViewsWithIds.put(R.id.info_row_four, 75);
        sViewsWithIds.put(R.id.info_image_view13, 76);
        sViewsWithIds.put(R.id.info_row_three, 77);
        sViewsWithIds.put(R.id.info_image_view12, 78);
        sViewsWithIds.put(R.id.info_image_view10, 79);
        sViewsWithIds.put(R.id.info_value_height, 80);
        sViewsWithIds.put(R.id.info_image_view8, 81);
        sViewsWithIds.put(R.id.info_question3_text, 82);
        sViewsWithIds.put(R.id.info_value_name, 83);
        sViewsWithIds.put(R.id.info_image_view9, 84);
        sViewsWithIds.put(R.id.info_body_fat_advice_text, 85);
        sViewsWithIds.put(R.id.info_value_gender, 86);
        sViewsWithIds.put(R.id.info_layout_detail, 87);
        sViewsWithIds.put(R.id.info_image_view16, 88);
        sViewsWithIds.put(R.id.info_progress_weight, 89);
        sViewsWithIds.put(R.id.info_progress_height, 90);
        sViewsWithIds.put(R.id.info_progress_sets, 91);
        sViewsWithIds.put(R.id.info_progress_reps, 92);
        sViewsWithIds.put(R.id.info_image_view14, 93);
        sViewsWithIds.put(R.id.info_linear_layout2, 94);
        sViewsWithIds.put(R.id.info_label_name, 95);
        sViewsWithIds.put(R.id.info_linear_layout6, 96);
        sViewsWithIds.put(R.id.info_label_gender, 97);
        sViewsWithIds.put(R.id.info_linear_layout1, 98);
        sViewsWithIds.put(R.id.info_label_title, 99);
        sViewsWithIds.put(R.id.info_linear_layout11, 100);
        sViewsWithIds.put(R.id.info_text_skip, 101);
        sViewsWithIds.put(R.id.info_label_level, 102);
        sViewsWithIds.put(R.id.info_layout_footer, 103);
        sViewsWithIds.put(R.id.info_image_view6, 104);
        sViewsWithIds.put(R.id.info_icon_help, 105);
        sViewsWithIds.put(R.id.info_linear_layout13, 106);
        sViewsWithIds.put(R.id.info_text_prompt, 107);
        sViewsWithIds.put(R.id.info_linear_layout10, 108);
        sViewsWithIds.put(R.id.info_value_submit, 109);
        sViewsWithIds.put(R.id.info_linear_layout12, 110);
        sViewsWithIds.put(R.id.info_text_error, 111);
    }

    /**
     * mapBindings walks the inflated root and fills a 112-element array by slot number, using the
     * include and id tables above. The constructor then delegates to the array-taking constructor.
     */
    public ActivityInfoCompleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 112, sIncludes, sViewsWithIds));
    }

    /**
     * The 17 passed to the base class is the number of observable slots, matching the cases 0 to
     * 16 in onFieldChange. The casts must follow the slot order of the base constructor's
     * parameters. A slot holding a different view type would throw ClassCastException while the
     * screen is being inflated.
     */
    public ActivityInfoCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17, (ConstraintLayout) bindings[46], (ConstraintLayout) bindings[71], (ConstraintLayout) bindings[103],
                (ConstraintLayout) bindings[47], (ConstraintLayout) bindings[58], (ConstraintLayout) bindings[68],
                (ConstraintLayout) bindings[69], (ConstraintLayout) bindings[87], (EditText) bindings[4], (ItemTitleBinding) bindings[45],
                (ImageView) bindings[66], (ImageView) bindings[61], (ImageView) bindings[1], (ImageView) bindings[40], (ImageView) bindings[105],
                (ImageView) bindings[104], (ImageView) bindings[3], (ImageView) bindings[81], (ImageView) bindings[84], (ImageView) bindings[79],
                (ImageView) bindings[2], (ImageView) bindings[78], (ImageView) bindings[76], (ImageView) bindings[93], (ImageView) bindings[73],
                (ImageView) bindings[88], (ImageView) bindings[74], (ImageView) bindings[59], (ImageView) bindings[70], (LinearLayout) bindings[98],
                (LinearLayout) bindings[94], (LinearLayout) bindings[67], (LinearLayout) bindings[65], (LinearLayout) bindings[63],
                (LinearLayout) bindings[96], (LinearLayout) bindings[62], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[28], (LinearLayout) bindings[77], (LinearLayout) bindings[75], (LinearLayout) bindings[108],
                (LinearLayout) bindings[100], (LinearLayout) bindings[110], (LinearLayout) bindings[106], (RoundProgress) bindings[90],
                (RoundProgress) bindings[89], (RoundProgress) bindings[91], (RoundProgress) bindings[92], (ScrollRulerLayout) bindings[51],
                (ScrollRulerLayout) bindings[57], (ScrollRulerLayout) bindings[54], (TextView) bindings[99], (TextView) bindings[95],
                (TextView) bindings[64], (TextView) bindings[60], (TextView) bindings[97], (TextView) bindings[14], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[85], (TextView) bindings[52], (TextView) bindings[55], (TextView) bindings[37],
                (TextView) bindings[102], (TextView) bindings[9], (TextView) bindings[50], (TextView) bindings[48], (TextView) bindings[49],
                (TextView) bindings[83], (TextView) bindings[86], (TextView) bindings[80], (TextView) bindings[82], (TextView) bindings[33],
                (TextView) bindings[44], (TextView) bindings[72], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[109],
                (TextView) bindings[21], (TextView) bindings[26], (TextView) bindings[31], (TextView) bindings[12], (TextView) bindings[13],
                (TextView) bindings[38], (TextView) bindings[101], (TextView) bindings[41], (TextView) bindings[111], (TextView) bindings[39],
                (TextView) bindings[36], (TextView) bindings[34], (TextView) bindings[107], (TextView) bindings[11], (TextView) bindings[56],
                (TextView) bindings[35], (TextView) bindings[10], (TextView) bindings[53]);
        // Two-way binding: pushes the edited nickname back into the activity
        dataCallback = new InverseBindingListener() {
            // Reads the field's current text and stores it in the activity's nicknameLiveData. If
            // either the activity or that LiveData is null, the edit is dropped without error.
            // Setting the value then fires slot 9, which marks bit 0x200 and makes executeBindings
            // write the nickname back into inputField.
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityInfoCompleteBinding.this.inputField);
                InfoCompleteActivity activity = ActivityInfoCompleteBinding.this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    MutableLiveData<String> nicknameLiveData = activity.nicknameLiveData;
                    boolean hasNickname = nicknameLiveData != null;
                    if (hasNickname) {
                        nicknameLiveData.setValue(textString);
                    }
                }
            }
        };

        // Marks every bit dirty for now. invalidateAll at the end of the constructor overwrites
        // both words, leaving only bit 0x40000 set.
        this.dirtyFlags = -1L;
        this.dirtyFlagsExtra = -1L;
        // Clears the tag on each bound view once mapBindings has located it. The views are then no
        // longer tagged for slot lookup.
        this.inputField.setTag(null);
        this.iconBack.setTag(null);
        this.iconClose.setTag(null);
        this.iconNext.setTag(null);
        this.iconEdit.setTag(null);
        this.panelOne.setTag(null);
        this.panelTwo.setTag(null);
        this.panelThree.setTag(null);
        // These views are kept only by this class, and the base binding receives none of them.
        // Each one is read from its binding slot and its tag is cleared in the same way.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText = (TextView) bindings[15];
        this.valueText.setTag(null);
        this.question1OptionA = (ImageView) bindings[19];
        this.question1OptionA.setTag(null);
        this.question1OptionB = (ImageView) bindings[20];
        this.question1OptionB.setTag(null);
        this.question1Desc = (TextView) bindings[22];
        this.question1Desc.setTag(null);
        this.question2OptionA = (ImageView) bindings[24];
        this.question2OptionA.setTag(null);
        this.question2OptionB = (ImageView) bindings[25];
        this.question2OptionB.setTag(null);
        this.question2Desc = (TextView) bindings[27];
        this.question2Desc.setTag(null);
        this.question3OptionA = (ImageView) bindings[29];
        this.question3OptionA.setTag(null);
        this.question3OptionB = (ImageView) bindings[30];
        this.question3OptionB.setTag(null);
        this.question3Desc = (TextView) bindings[32];
        this.question3Desc.setTag(null);
        this.submitButton = (TextView) bindings[42];
        this.submitButton.setTag(null);
        this.skipButton = (TextView) bindings[43];
        this.skipButton.setTag(null);
        this.backIcon = (ImageView) bindings[6];
        this.backIcon.setTag(null);
        this.closeIcon = (ImageView) bindings[8];
        this.closeIcon.setTag(null);
        this.bmiText.setTag(null);
        this.labelWeight.setTag(null);
        this.labelBirthday.setTag(null);
        this.labelGoal.setTag(null);
        this.areaText.setTag(null);
        this.valueWeight.setTag(null);
        this.valueBirthday.setTag(null);
        this.planDescribeText.setTag(null);
        this.planTitleText.setTag(null);
        this.question1Text.setTag(null);
        this.question2Text.setTag(null);
        this.question3Text.setTag(null);
        this.bodyFatText.setTag(null);
        this.bodyFatAdviceText.setTag(null);
        this.textNext.setTag(null);
        this.textTip.setTag(null);
        this.textUnit.setTag(null);
        this.textHint.setTag(null);
        this.textCount.setTag(null);
        this.waistText.setTag(null);
        this.textAction.setTag(null);
        this.weightText.setTag(null);
        // Registers this binding on the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Listener ids are reused as the switch cases in onClick: for example, id 1 reaches
        // requestStoragePermission and id 20 reaches saveProfile. The order of construction here
        // has no effect.
        this.clickListener13 = new ClickHandler(this, 13);

        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener14 = new ClickHandler(this, 14);

        this.clickListener11 = new ClickHandler(this, 11);
        this.clickListener12 = new ClickHandler(this, 12);

        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener17 = new ClickHandler(this, 17);

        this.clickListener18 = new ClickHandler(this, 18);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener16 = new ClickHandler(this, 16);

        this.clickListener15 = new ClickHandler(this, 15);

        this.clickListener9 = new ClickHandler(this, 9);

        this.clickListener21 = new ClickHandler(this, 21);
        this.clickListener22 = new ClickHandler(this, 22);
        this.clickListener10 = new ClickHandler(this, 10);

        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener19 = new ClickHandler(this, 19);
        this.clickListener20 = new ClickHandler(this, 20);
        this.clickListener8 = new ClickHandler(this, 8);

        // Schedules the first binding pass with bit 0x40000. That pass fills every view and
        // attaches the listeners and the text watcher.
        invalidateAll();
    }

    /**
     * Change handler for slot 12, the level1Selected LiveData. Only field id 0, the whole-value
     * change notice, marks bit 0x1000. Any other id returns false, which tells the base binding
     * that nothing here needs a rebind.
     */
    public final boolean onChangeEnabled(MutableLiveData<Boolean> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
                return true;
            } }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either flag word has any bit set. The included toolbar is
        // checked only after the lock is released, and its pending state also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0L || this.dirtyFlagsExtra != 0L) {
                return true; } }
        if ((this.includedToolbar.hasPendingBindings())) {
            return true; }
        return false;
    }

    /**
     * Change handler for slot 7, level2Selected. It marks bit 0x80, which executeBindings tests
     * with mask 0x60080 to restyle question 2.
     */
    public final boolean onChangeFlagSelected(MutableLiveData<Boolean> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            } }
        return false;
    }

    /**
     * Replaces all bits with bit 0x40000 rather than ORing it in. Every data mask in
     * executeBindings includes that bit, so one pass refreshes all views and attaches the
     * listeners. The included toolbar is invalidated as well, and requestRebind schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 262144L;
            this.dirtyFlagsExtra = 0L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Change handler for slot 11, level3Selected. It marks bit 0x800, which mask 0x60800 in
     * executeBindings uses for question 3's colors and drawables.
     */
    public final boolean onChangeToggle(MutableLiveData<Boolean> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 15, the currentPlan LiveData. It marks bit 0x8000, one of the four
     * bits in the plan mask 0x78000.
     */
    public final boolean onChangePlanLiveData(MutableLiveData<PersonalityPlanBean> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 16, the PersonalityPlanBean itself. Bit 0x10000 lets changes
     * reported inside the current plan object refresh the plan texts even when the LiveData still
     * holds the same object.
     */
    public final boolean onChangePlanBean(PersonalityPlanBean planBean, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 4, the waistLiveData. Bit 0x10 gates the waistText update.
     */
    public final boolean onChangeSubtitle(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 13, weightLiveData. Bit 0x2000 gates the weightText update.
     */
    public final boolean onChangeLabel(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 3, the included title binding. Bit 0x8 is outside every data mask in
     * executeBindings (mask 0x7fff7 leaves it out), and the included binding is executed at the
     * end of every pass anyway.
     */
    public final boolean onChangeItemTitle(ItemTitleBinding itemTitleBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            } }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeValueMoney((MutableLiveData<BigDecimal>) object, fieldId);
        case 1:
            return onChangeTitleText((MutableLiveData<String>) object, fieldId);
        case 2:
            return onChangeStatusText((MutableLiveData<String>) object, fieldId);
        case 3:
            return onChangeItemTitle((ItemTitleBinding) object, fieldId);
        case 4:
            return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
        case 5:
            return onChangeHeader((MutableLiveData<String>) object, fieldId);
        case 6:
            return onChangeNote((MutableLiveData<String>) object, fieldId);
        case 7:
            return onChangeFlagSelected((MutableLiveData<Boolean>) object, fieldId);
        case 8:
            return onChangeAmountValue((MutableLiveData<BigDecimal>) object, fieldId);
        case 9:
            return onChangeHintText((MutableLiveData<String>) object, fieldId);
        case 10:
            return onChangeCount((MutableLiveData<Integer>) object, fieldId);
        case 11:
            return onChangeToggle((MutableLiveData<Boolean>) object, fieldId);
        case 12:
            return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
        case 13:
            return onChangeLabel((MutableLiveData<String>) object, fieldId);
        case 14:
            return onChangeError((MutableLiveData<String>) object, fieldId);
        case 15:
            return onChangePlanLiveData((MutableLiveData<PersonalityPlanBean>) object, fieldId);
        case 16:
            return onChangePlanBean((PersonalityPlanBean) object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public final void onClick(int localFieldId, View view) {
        switch (localFieldId) {
        // Id 1 is attached to iconBack.
        case 1: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.requestStoragePermission();
            }
            break;
        }
        // Id 2, on iconEdit, selects gender 1, and id 3, on iconNext, selects gender 2. When
        // genderLiveData changes, executeBindings swaps the two icons' backgrounds to match.
        case 2: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.setGender(1);
            }
            break;
        }
        case 3: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.setGender(2);
            }
            break;
        }
        // Ids 4 and 5, attached to labelWeight and backIcon, both open the birthday picker.
        // labelWeight is also the view that displays the birthday text.
        case 4: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.showBirthdayPicker();
            }
            break;
        }
        case 5: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.showBirthdayPicker();
            }
            break;
        }
        // Id 6 is attached to labelBirthday and id 7 to closeIcon.
        case 6: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.showRegionPicker();
            }
            break;
        }
        case 7: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.showAreaPicker();
            }
            break;
        }
        // Ids 8 to 10 come from the three plan panels. Each passes a string resource read from the
        // tapped panel's own resources, so the value reflects the current locale.
        case 8: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.selectPlanOption(this.panelOne.getResources().getString(R.string.compet_group_type_one));
            }
            break;
        }
        case 9: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.selectPlanOption(this.panelTwo.getResources().getString(R.string.compet_group_type_two));
            }
            break;
        }
        case 10: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.selectPlanOption(this.panelThree.getResources().getString(R.string.info_plan_option_three));
            }
            break;
        }
        // Ids 11 to 17 all call onDayOfWeekClick with the tapped view, so the activity must tell
        // the days apart by that view. They are attached to valueWeight, textCount, textAction,
        // textHint, labelGoal, textNext and textUnit respectively.
        case 11: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onDayOfWeekClick(view);
            }
            break;
        }
        case 12: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onDayOfWeekClick(view);
            }
            break;
        }
        case 13: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onDayOfWeekClick(view);
            }
            break;
        }
        case 14: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onDayOfWeekClick(view);
            }
            break;
        }
        case 15: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onDayOfWeekClick(view);
            }
            break;
        }
        case 16: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onDayOfWeekClick(view);
            }
            break;
        }
        case 17: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onDayOfWeekClick(view);
            }
            break;
        }
        // Ids 18 and 19 come from iconClose and textTip. textTip also displays the remind-time
        // value.
        case 18: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.showRemindTimePicker();
            }
            break;
        }
        case 19: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.showRemindTimePicker();
            }
            break;
        }
        // Id 20 is wired to submitButton, id 21 to skipButton and id 22 to valueBirthday.
        case 20: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.saveProfile();
            }
            break;
        }
        case 21: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.openFoodsCalories();
            }
            break;
        }
        case 22: {
            InfoCompleteActivity activity = this.activity;
            if (activity != null) {
                activity.onNextClick();
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (2 == variableId) {
            setActivity((InfoCompleteActivity) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlagsExtra = 0L;
        }
        // The activity is read once per pass. When it is null, every source below resolves to null
        // and its slot is registered with null, which stops observing any previous LiveData.
        InfoCompleteActivity activity = this.activity;
        String bmrValue;
        int genderUnset;
        String areaValue;
        String waistValue;
        String bodyFatValue;
        String remindTimeValue;
        Drawable question3OptionBDrawable;
        int question1TextColor;
        Drawable question1OptionADrawable;
        Drawable question1OptionBDrawable;
        String bmiValue;
        int question1OptionAVisibility;
        int question2TextColor;
        int question3TextColor;
        int question3DescColor;
        String ques2ndDesc;
        String ques2nd;
        String describe;
        String ques3rdDesc;
        String ques1st;
        String ques3rd;
        int question2OptionBVisibility;
        int question3OptionAVisibility;
        String title;
        boolean birthdayEmpty;
        String weightValue;
        int gender;
        Drawable question3OptionADrawable;
        int question3OptionBVisibility;
        int question2DescColor;
        Drawable question2OptionBDrawable;
        int adviceTooLong;
        int question1DescColor;
        int adviceLength;
        String nicknameValue;
        Drawable question2OptionADrawable;
        int question1OptionBVisibility;
        String adviceValue;
        int question2OptionAVisibility;
        String ques1stDesc;
        String birthdayValue;
        // Mask 0x7fff7 covers bits 0 to 18 except bit 3. Each block below tests its slot bit plus
        // 0x60000, so a new activity or a full invalidate also re-reads every source.
        if ((0x7fff7L & dirtyFlags) != 0L) {
            // Slot 0 is bmiLiveData, and registration happens before the read so later changes
            // mark bit 0x1. A missing LiveData or a null value reaches String.valueOf as a null
            // reference, which produces the text "null".
            if ((dirtyFlags & 0x60001L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.bmiLiveData;
                } else {
                    data = null;
                }
                // Replaces whatever LiveData slot 0 observed before with this one, or with nothing
                // when data is null.
                updateLiveDataRegistration(0, data);
                bmiValue = String.valueOf(data != null ? (BigDecimal) data.getValue() : null);
            } else {
                bmiValue = null;
            }
            // Slot 1 is birthdayLiveData. birthdayEmpty chooses whether the displayed text is the
            // value itself or the placeholder swapped in after this block.
            long birthdayDirty = dirtyFlags & 0x60002L;
            if (birthdayDirty != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.birthdayLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    birthdayValue = (String) data.getValue();
                } else {
                    birthdayValue = null;
                }
                birthdayEmpty = StringUtils.isEmpty(birthdayValue);
                if (birthdayDirty != 0L) {
                    dirtyFlags |= birthdayEmpty ? 67108864L : 33554432L;
                }
            } else {
                birthdayValue = null;
                birthdayEmpty = false;
            }
            // Slot 2 is areaLiveData. Its string is shown as it is in areaText.
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.areaLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    areaValue = (String) data.getValue();
                } else {
                    areaValue = null;
                }
            } else {
                areaValue = null;
            }
            // Slot 4 is waistLiveData, shown in waistText.
            if ((dirtyFlags & 0x60010L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.waistLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    waistValue = (String) data.getValue();
                } else {
                    waistValue = null;
                }
            } else {
                waistValue = null;
            }
            // Slot 5 is bodyFatLiveData. Only a missing LiveData leaves bodyFatValue null; a null
            // BigDecimal inside it passes through String.valueOf and shows as "null".
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.bodyFatLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    bodyFatValue = String.valueOf((BigDecimal) data.getValue());
                } else {
                    bodyFatValue = null;
                }
            } else {
                bodyFatValue = null;
            }
            // Slot 6 is remindTimeLiveData, and the text appears in textTip.
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.remindTimeLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    remindTimeValue = (String) data.getValue();
                } else {
                    remindTimeValue = null;
                }
            } else {
                remindTimeValue = null;
            }
            // Slot 7 is level2Selected. safeUnbox turns a missing or null Boolean into false, so
            // missing data shows the unselected style: the rank_like_count_active text color, the
            // title_subtitle_color description color and the option drawables ending in _off.
            long level2Dirty = dirtyFlags & 0x60080L;
            if (level2Dirty != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.level2Selected;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                boolean level2 = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (level2Dirty != 0L) {
                    long flag;
                    if (level2) {
                        flag = 1048576L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        flag = Long.MIN_VALUE;
                    }
                    dirtyFlags |= flag;
                }
                // When selected, the question text and the description both use the white color
                // resource and both option images use their _on drawables. Each drawable is loaded
                // through the target view's own context.
                TextView question2Text = this.question2Text;
                if (level2) {
                    question2TextColor = ViewDataBinding.getColorFromResource(question2Text, com.just.agentweb.R.color.white);
                } else {
                    question2TextColor = ViewDataBinding.getColorFromResource(question2Text, R.color.rank_like_count_active);
                }
                Context context = question2OptionA.getContext();
                if (level2) {
                    question2OptionADrawable = DrawableHelper.getDrawable(context, R.drawable.question_option_a_on);
                } else {
                    question2OptionADrawable = DrawableHelper.getDrawable(context, R.drawable.question_option_a_off);
                }
                question2OptionBDrawable = DrawableHelper.getDrawable(question2OptionB.getContext(), level2 ? R.drawable.question_option_b_on : R.drawable.question_option_b_off);
                if (level2) {
                    question2DescColor = ViewDataBinding.getColorFromResource(question2Desc, com.just.agentweb.R.color.white);
                } else {
                    question2DescColor = ViewDataBinding.getColorFromResource(question2Desc, R.color.title_subtitle_color);
                }
            } else {
                question2DescColor = 0;
                question2TextColor = 0;
                question2OptionADrawable = null;
                question2OptionBDrawable = null;
            }
            // Slot 8 is bmrLiveData, and the result is written to valueText. As with bmi, a null
            // value becomes the text "null".
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.bmrLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                bmrValue = String.valueOf(data != null ? (BigDecimal) data.getValue() : null);
            } else {
                bmrValue = null;
            }
            // Slot 9 is nicknameLiveData, the same LiveData that the inverse listener writes to.
            if ((dirtyFlags & 0x60200L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.nicknameLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    nicknameValue = (String) data.getValue();
                } else {
                    nicknameValue = null;
                }
            } else {
                nicknameValue = null;
            }
            // Slot 10 is genderLiveData. safeUnbox turns null into 0, which counts as unset. Unset
            // adds bits 0x100000000000 and 0x10000000000000; a set gender adds 0x80000000000 and
            // 0x8000000000000, and the icon step later in the pass reads those bits.
            long genderDirty = dirtyFlags & 0x60400L;
            if (genderDirty != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.genderLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                gender = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
                if (gender == 0) {
                    genderUnset = 1;
                } else {
                    genderUnset = 0;
                }
                if (genderDirty != 0L) {
                    if (genderUnset != 0) {
                        dirtyFlags = dirtyFlags | 0x100000000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x8000000000000L;
                    }
                }
            } else {
                gender = 0;
                genderUnset = 0;
            }
            // Slot 11 is level3Selected, styled the same way as level 2 but for question 3's
            // views. Null also reads as false.
            long level3Dirty = dirtyFlags & 0x60800L;
            if (level3Dirty != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.level3Selected;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                boolean level3 = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (level3Dirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (level3) {
                        flags = dirtyFlags | 0x40000000L | 0x100000000L | 0x1000000000L;
                        extraFlag = 72057594037927936L;
                    } else {
                        flags = dirtyFlags | 0x20000000L | 0x80000000L | 0x800000000L;
                        extraFlag = 36028797018963968L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                question3TextColor = ViewDataBinding.getColorFromResource(question3Text, level3 ? com.just.agentweb.R.color.white : R.color.rank_like_count_active);
                if (level3) {
                    question3OptionADrawable = DrawableHelper.getDrawable(question3OptionA.getContext(), R.drawable.question_option_a_on);
                } else {
                    question3OptionADrawable = DrawableHelper.getDrawable(question3OptionA.getContext(), R.drawable.question_option_a_off);
                }
                question3DescColor = ViewDataBinding.getColorFromResource(question3Desc, level3 ? com.just.agentweb.R.color.white : R.color.title_subtitle_color);
                Context context;
                int drawableId;
                if (level3) {
                    context = question3OptionB.getContext();
                    drawableId = R.drawable.question_option_b_on;
                } else {
                    context = question3OptionB.getContext();
                    drawableId = R.drawable.question_option_b_off;
                }
                question3OptionBDrawable = DrawableHelper.getDrawable(context, drawableId);
            } else {
                question3DescColor = 0;
                question3OptionADrawable = null;
                question3OptionBDrawable = null;
                question3TextColor = 0;
            }
            // Slot 12 is level1Selected, which styles question 1's option images, text and
            // description. Its mask 0x61000 matches bit 0x1000 from onChangeEnabled.
            long level1Dirty = dirtyFlags & 0x61000L;
            if (level1Dirty != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.level1Selected;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                boolean level1 = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (level1Dirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (level1) {
                        flags = dirtyFlags | 0x400000L | 0x1000000L | 0x40000000000L;
                        extraFlag = 288230376151711744L;
                    } else {
                        flags = dirtyFlags | 0x200000L | 0x800000L | 0x20000000000L;
                        extraFlag = 144115188075855872L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if (level1) {
                    question1OptionADrawable = DrawableHelper.getDrawable(question1OptionA.getContext(), R.drawable.question_option_a_on);
                } else {
                    question1OptionADrawable = DrawableHelper.getDrawable(question1OptionA.getContext(), R.drawable.question_option_a_off);
                }
                question1OptionBDrawable = DrawableHelper.getDrawable(question1OptionB.getContext(), level1 ? R.drawable.question_option_b_on : R.drawable.question_option_b_off);
                TextView question1Text;
                int colorId;
                if (level1) {
                    question1Text = this.question1Text;
                    colorId = com.just.agentweb.R.color.white;
                } else {
                    question1Text = this.question1Text;
                    colorId = R.color.rank_like_count_active;
                }
                question1TextColor = ViewDataBinding.getColorFromResource(question1Text, colorId);
                question1DescColor = ViewDataBinding.getColorFromResource(question1Desc, level1 ? com.just.agentweb.R.color.white : R.color.title_subtitle_color);
            } else {
                question1DescColor = 0;
                question1OptionBDrawable = null;
                question1TextColor = 0;
                question1OptionADrawable = null;
            }
            // Slot 13 is weightLiveData, shown in weightText.
            if ((dirtyFlags & 0x62000L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.weightLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    weightValue = (String) data.getValue();
                } else {
                    weightValue = null;
                }
            } else {
                weightValue = null;
            }
            // Slot 14 is bodyFatAdvice. A null string counts as length 0. A length above 18 adds
            // bit 0x1000000000000000, and the sizing step later in the pass reads that bit: 18
            // characters or fewer get the large text size.
            long adviceDirty = dirtyFlags & 0x64000L;
            if (adviceDirty != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.bodyFatAdvice;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    adviceValue = (String) data.getValue();
                } else {
                    adviceValue = null;
                }
                if (adviceValue != null) {
                    adviceLength = adviceValue.length();
                } else {
                    adviceLength = 0;
                }
                if (18 < adviceLength) {
                    adviceTooLong = 1;
                } else {
                    adviceTooLong = 0;
                }
                if (adviceDirty != 0L) {
                    if (adviceTooLong != 0) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
            } else {
                adviceValue = null;
                adviceTooLong = 0;
                adviceLength = 0;
            }
            // The plan needs two registrations. Slot 15 watches which plan the LiveData holds, and
            // slot 16 watches the plan object itself, so either kind of change refreshes the
            // titles, questions and descriptions.
            long planDirty = dirtyFlags & 0x78000L;
            if (planDirty != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.currentPlan;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                PersonalityPlanBean plan;
                if (data != null) {
                    plan = (PersonalityPlanBean) data.getValue();
                } else {
                    plan = null;
                }
                updateRegistration(16, plan);
                // A null plan, or a missing LiveData, clears every plan text. Because each
                // description then counts as empty, option A is shown and option B is hidden for
                // all three questions.
                if (plan != null) {
                    ques1stDesc = plan.getQues1stDesc();
                    ques2ndDesc = plan.getQues2ndDesc();
                    ques2nd = plan.getQues2nd();
                    describe = plan.getDescribe();
                    ques3rdDesc = plan.getQues3rdDesc();
                    ques1st = plan.getQues1st();
                    ques3rd = plan.getQues3rd();
                    title = plan.getTitle();
                } else {
                    title = null;
                    ques1stDesc = null;
                    ques2ndDesc = null;
                    ques2nd = null;
                    describe = null;
                    ques3rdDesc = null;
                    ques1st = null;
                    ques3rd = null;
                }
                boolean ques1stDescEmpty = StringUtils.isEmpty(ques1stDesc);
                boolean ques2ndDescEmpty = StringUtils.isEmpty(ques2ndDesc);
                boolean ques3rdDescEmpty = StringUtils.isEmpty(ques3rdDesc);
                // These three steps only add bits, so the later re-tests of 0x78000 always pass
                // once planDirty is nonzero.
                if (planDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (ques1stDescEmpty) {
                        flags = dirtyFlags | 0x10000000000L;
                        extraFlag = 1125899906842624L;
                    } else {
                        flags = dirtyFlags | 0x8000000000L;
                        extraFlag = 562949953421312L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if ((dirtyFlags & 0x78000L) != 0L) {
                    long flags;
                    long extraFlag;
                    if (ques2ndDescEmpty) {
                        flags = dirtyFlags | 0x400000000L;
                        extraFlag = 70368744177664L;
                    } else {
                        flags = dirtyFlags | 0x200000000L;
                        extraFlag = 35184372088832L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if ((dirtyFlags & 0x78000L) != 0L) {
                    long flags;
                    long extraFlag;
                    if (ques3rdDescEmpty) {
                        flags = dirtyFlags | 0x1000000000000L;
                        extraFlag = 4611686018427387904L;
                    } else {
                        flags = dirtyFlags | 0x800000000000L;
                        extraFlag = 2305843009213693952L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one option image per question
                // is shown. For example, an empty ques2ndDesc shows question2OptionA and hides
                // question2OptionB, while a non-empty one does the reverse.
                question1OptionAVisibility = ques1stDescEmpty ? 0 : 8;
                question1OptionBVisibility = ques1stDescEmpty ? 8 : 0;
                question2OptionBVisibility = ques2ndDescEmpty ? 8 : 0;
                question2OptionAVisibility = ques2ndDescEmpty ? 0 : 8;
                question3OptionAVisibility = ques3rdDescEmpty ? 0 : 8;
                question3OptionBVisibility = ques3rdDescEmpty ? 8 : 0;
            } else {
                // Plan not dirty: the plan views are skipped below because their mask is clear, so
                // these defaults are never written.
                question2OptionAVisibility = 0;
                ques1stDesc = null;
                question1OptionAVisibility = 0;
                title = null;
                question3OptionBVisibility = 0;
                ques2ndDesc = null;
                ques2nd = null;
                describe = null;
                ques3rdDesc = null;
                ques1st = null;
                ques3rd = null;
                question2OptionBVisibility = 0;
                question3OptionAVisibility = 0;
                question1OptionBVisibility = 0;
            }
        } else {
            // No data bit is set, for example when only the toolbar bit 0x8 changed. All locals
            // get placeholder defaults, and none of the data views are written because every write
            // below is gated by a mask that is clear here.
            question2OptionAVisibility = 0;
            gender = 0;
            question1DescColor = 0;
            nicknameValue = null;
            ques1stDesc = null;
            question1OptionADrawable = null;
            question1OptionAVisibility = 0;
            question1OptionBVisibility = 0;
            adviceLength = 0;
            question1OptionBDrawable = null;
            adviceTooLong = 0;
            question1TextColor = 0;
            bmrValue = null;
            weightValue = null;
            adviceValue = null;
            bmiValue = null;
            birthdayValue = null;
            question3DescColor = 0;
            question3OptionADrawable = null;
            birthdayEmpty = false;
            question2TextColor = 0;
            question2DescColor = 0;
            question2OptionBDrawable = null;
            question2OptionADrawable = null;
            title = null;
            question3OptionBVisibility = 0;
            genderUnset = 0;
            ques2ndDesc = null;
            areaValue = null;
            waistValue = null;
            bodyFatValue = null;
            remindTimeValue = null;
            question3OptionBDrawable = null;
            question3TextColor = 0;
            ques2nd = null;
            describe = null;
            ques3rdDesc = null;
            ques1st = null;
            ques3rd = null;
            question2OptionBVisibility = 0;
            question3OptionAVisibility = 0;
        }
        // An empty birthday shows the placeholder text instead
        if ((dirtyFlags & 0x60002L) != 0L) {
            if (birthdayEmpty) {
                // The placeholder is loaded through labelWeight's resources, and labelWeight is
                // the view that displays the birthday.
                birthdayValue = labelWeight.getResources().getString(R.string.choose_hint);
            }
        } else {
            birthdayValue = null;
        }
        Drawable iconNextDrawable;
        Drawable iconEditDrawable;
        // Runs only when a non-zero gender set bits 43 and 51 earlier in the pass. Gender 1 gives
        // iconEdit diet_tab_first_on and iconNext diet_tab_second_off. Any other non-zero value,
        // such as 2, gives iconEdit diet_tab_first_off and iconNext diet_tab_second_on.
        if ((dirtyFlags & 0x8080000000000L) != 0L) {
            int isGenderOne;
            if (1 == gender) {
                isGenderOne = 1;
            } else {
                isGenderOne = 0;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                dirtyFlags |= isGenderOne != 0 ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                dirtyFlags |= isGenderOne != 0 ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                if (isGenderOne != 0) {
                    iconNextDrawable = DrawableHelper.getDrawable(iconNext.getContext(), R.drawable.diet_tab_second_off);
                } else {
                    iconNextDrawable = DrawableHelper.getDrawable(iconNext.getContext(), R.drawable.diet_tab_second_on);
                }
            } else {
                iconNextDrawable = null;
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                Context context;
                int drawableId;
                if (isGenderOne != 0) {
                    context = iconEdit.getContext();
                    drawableId = R.drawable.diet_tab_first_on;
                } else {
                    context = iconEdit.getContext();
                    drawableId = R.drawable.diet_tab_first_off;
                }
                iconEditDrawable = DrawableHelper.getDrawable(context, drawableId);
            } else {
                iconEditDrawable = null;
            }
        } else {
            iconNextDrawable = null;
            iconEditDrawable = null;
        }
        // Advice longer than 18 characters chooses between two sizes: above 23 characters uses
        // info_advice_text_small, otherwise info_advice_text_normal. For example, a 20-character
        // advice sets the long bit, fails 23 < 20, and keeps the normal size.
        long longAdviceDirty = dirtyFlags & 0x1000000000000000L;
        float adviceTextSize;
        if (longAdviceDirty != 0L) {
            int adviceVeryLong;
            if (23 < adviceLength) {
                adviceVeryLong = 1;
            } else {
                adviceVeryLong = 0;
            }
            if (longAdviceDirty != 0L) {
                dirtyFlags |= adviceVeryLong != 0 ? 18014398509481984L : 9007199254740992L;
            }
            adviceTextSize = bodyFatAdviceText.getResources().getDimension(adviceVeryLong != 0 ? R.dimen.info_advice_text_small : R.dimen.info_advice_text_normal);
        } else {
            adviceTextSize = 0.0F;
        }
        // An unset gender skipped the drawable step above, so both icons are filled here with
        // their off drawables. If gender was dirty but set, the drawables chosen above stay. If
        // gender was not dirty, both are cleared, and the write below is skipped anyway.
        long genderDirty = dirtyFlags & 0x60400L;
        if (genderDirty != 0L) {
            if (genderUnset != 0) {
                iconEditDrawable = DrawableHelper.getDrawable(iconEdit.getContext(), R.drawable.diet_tab_first_off);
            }
            if (genderUnset != 0) {
                iconNextDrawable = DrawableHelper.getDrawable(iconNext.getContext(), R.drawable.diet_tab_second_off);
            }
        } else {
            iconNextDrawable = null;
            iconEditDrawable = null;
        }
        // Advice of 18 characters or fewer, including empty or null advice at length 0, gets
        // info_advice_text_large. Longer advice keeps the size chosen in the previous step.
        long adviceDirty = dirtyFlags & 0x64000L;
        if (adviceDirty != 0L) {
            if (adviceTooLong == 0) {
                adviceTextSize = bodyFatAdviceText.getResources().getDimension(R.dimen.info_advice_text_large);
            }
        } else {
            adviceTextSize = 0.0F;
        }
        // Writes the nickname into inputField whenever slot 9 or an activity bit is dirty. This
        // includes values that arrived from the inverse listener itself.
        if ((dirtyFlags & 0x60200L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, nicknameValue);
        }
        // Runs only on a full invalidate. It attaches the inverse listener as the text watcher and
        // gives each tappable view its ClickHandler, so a new activity alone does not re-attach
        // them; the handlers read the activity at tap time instead.
        if ((dirtyFlags & 0x40000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, dataCallback);
            iconBack.setOnClickListener(clickListener1);
            iconClose.setOnClickListener(clickListener18);
            iconNext.setOnClickListener(clickListener3);
            iconEdit.setOnClickListener(clickListener2);
            panelOne.setOnClickListener(clickListener8);
            panelTwo.setOnClickListener(clickListener9);
            panelThree.setOnClickListener(clickListener10);
            submitButton.setOnClickListener(clickListener20);
            skipButton.setOnClickListener(clickListener21);
            backIcon.setOnClickListener(clickListener5);
            closeIcon.setOnClickListener(clickListener7);
            labelWeight.setOnClickListener(clickListener4);
            labelBirthday.setOnClickListener(clickListener6);
            labelGoal.setOnClickListener(clickListener15);
            valueWeight.setOnClickListener(clickListener11);
            valueBirthday.setOnClickListener(clickListener22);
            textNext.setOnClickListener(clickListener16);
            textTip.setOnClickListener(clickListener19);
            textUnit.setOnClickListener(clickListener17);
            textHint.setOnClickListener(clickListener14);
            textCount.setOnClickListener(clickListener12);
            textAction.setOnClickListener(clickListener13);
        }
        // Icon backgrounds are written only when gender or the activity changed, using the
        // drawables resolved in the two gender steps.
        if (genderDirty != 0L) {
            ViewBindingAdapter.setBackground(this.iconNext, iconNextDrawable);
            ViewBindingAdapter.setBackground(this.iconEdit, iconEditDrawable);
        }
        // The bmr text goes to valueText.
        if ((0x60100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, bmrValue);
        }
        // Question 1's option images and colors follow level1Selected. Which of the two images is
        // visible is decided separately by the plan block below.
        if ((0x61000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.question1OptionA, question1OptionADrawable);
            ImageViewBindingAdapter.setImageDrawable(this.question1OptionB, question1OptionBDrawable);
            this.question1Desc.setTextColor(question1DescColor);
            this.question1Text.setTextColor(question1TextColor);
        }
        // All plan texts and the six option visibilities are written together whenever any of the
        // four plan-related bits is set.
        if ((dirtyFlags & 0x78000L) != 0L) {
            this.question1OptionA.setVisibility(question1OptionAVisibility);
            this.question1OptionB.setVisibility(question1OptionBVisibility);
            TextViewBindingAdapter.setText(this.question1Desc, ques1stDesc);
            this.question2OptionA.setVisibility(question2OptionAVisibility);
            this.question2OptionB.setVisibility(question2OptionBVisibility);
            TextViewBindingAdapter.setText(this.question2Desc, ques2ndDesc);
            this.question3OptionA.setVisibility(question3OptionAVisibility);
            this.question3OptionB.setVisibility(question3OptionBVisibility);
            TextViewBindingAdapter.setText(this.question3Desc, ques3rdDesc);
            TextViewBindingAdapter.setText(this.planDescribeText, describe);
            TextViewBindingAdapter.setText(this.planTitleText, title);
            TextViewBindingAdapter.setText(this.question1Text, ques1st);
            TextViewBindingAdapter.setText(this.question2Text, ques2nd);
            TextViewBindingAdapter.setText(this.question3Text, ques3rd);
        }
        // Question 2's images and colors follow level2Selected, and question 3's follow
        // level3Selected in the next block.
        if ((0x60080L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.question2OptionA, question2OptionADrawable);
            ImageViewBindingAdapter.setImageDrawable(this.question2OptionB, question2OptionBDrawable);
            this.question2Desc.setTextColor(question2DescColor);
            this.question2Text.setTextColor(question2TextColor);
        }
        if ((0x60800L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.question3OptionA, question3OptionADrawable);
            ImageViewBindingAdapter.setImageDrawable(this.question3OptionB, question3OptionBDrawable);
            this.question3Desc.setTextColor(question3DescColor);
            this.question3Text.setTextColor(question3TextColor);
        }
        // The bmi text goes to bmiText, including the "null" text when no value is present.
        if ((dirtyFlags & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(this.bmiText, bmiValue);
        }
        // labelWeight receives either the birthday string or the choose_hint placeholder when the
        // birthday is empty.
        if ((dirtyFlags & 0x60002L) != 0L) {
            TextViewBindingAdapter.setText(this.labelWeight, birthdayValue);
        }
        if ((0x60004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.areaText, areaValue);
        }
        if ((0x60020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.bodyFatText, bodyFatValue);
        }
        // The advice text and its size are written together. The size is one of the three
        // dimensions chosen earlier, depending on the advice length.
        if (adviceDirty != 0L) {
            TextViewBindingAdapter.setText(this.bodyFatAdviceText, adviceValue);
            TextViewBindingAdapter.setTextSize(this.bodyFatAdviceText, adviceTextSize);
        }
        // The remind time is shown in textTip, the same view whose tap opens the remind-time
        // picker.
        if ((0x60040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textTip, remindTimeValue);
        }
        if ((0x60010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.waistText, waistValue);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            TextViewBindingAdapter.setText(this.weightText, weightValue);
        }
        // The included title binding is executed at the end of every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void setActivity(InfoCompleteActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        // Uses the same id 2 that setVariable accepts, so observers of this binding learn that the
        // activity changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Change handler for slot 6, remindTimeLiveData. It marks bit 0x40 for the textTip update.
     */
    public final boolean onChangeNote(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 8, bmrLiveData. It marks bit 0x100, which gates valueText.
     */
    public final boolean onChangeAmountValue(MutableLiveData<BigDecimal> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 1, birthdayLiveData. Bit 0x2 gates the birthday text or its
     * placeholder in labelWeight.
     */
    public final boolean onChangeTitleText(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 0, bmiLiveData. Bit 0x1 gates bmiText.
     */
    public final boolean onChangeValueMoney(MutableLiveData<BigDecimal> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 5, bodyFatLiveData. Bit 0x20 gates bodyFatText.
     */
    public final boolean onChangeHeader(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 14, bodyFatAdvice. Bit 0x4000 refreshes the advice text and its
     * length-based size.
     */
    public final boolean onChangeError(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 10, genderLiveData. Bit 0x400 re-evaluates the two gender icon
     * backgrounds.
     */
    public final boolean onChangeCount(MutableLiveData<Integer> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 2, areaLiveData. Bit 0x4 gates areaText.
     */
    public final boolean onChangeStatusText(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            } }
        return false;
    }

    /**
     * Change handler for slot 9, nicknameLiveData. Bit 0x200 rewrites inputField, including after
     * the inverse listener stores typed text.
     */
    public final boolean onChangeHintText(MutableLiveData<String> data, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            } }
        return false;
    }

}
