/*
 * Binds an inflated layout to observable values held by a DietAdviceActivity. Text views show its
 * LiveData strings and numbers and the portion counts of a UserDietBean, two tab views swap
 * backgrounds by an integer, and taps call back into the activity. Construction maps the view tree
 * into 52 slots, clears binding tags, builds thirteen ClickHandler listeners and invalidates
 * everything. Observer callbacks and setActivity OR bits into the shared dirtyFlags under the
 * instance lock. executeBindings later takes and clears those bits and rewrites only the views
 * whose masks meet them, while onClick maps each listener id to one activity method.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.bean.UserDietBean;
import com.sellevan.fitness.ui.my.DietAdviceActivity;
import com.sellevan.fitness.widget.ruler.ScrollRulerLayout;

public class DietAdviceActivityBinding extends ViewDataBindingBase implements ClickHandler.ClickListener {

    /**
     * Built once in the static block. It records that view index 0 holds one included item_title
     * layout, whose binding goes to slot 30 of the array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views without binding expressions to fixed slots 31 through 51, so
     * mapBindings can place those views in the array handed to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdsSparseArray;

    /**
     * Each of the thirteen listeners is a ClickHandler holding this binding and a numeric id, and
     * a tap calls back onClick with that id. The id, not the field name, picks the action: this
     * one carries id 10, which onClick turns into adjustValue(2, 1).
     */
    @NonNull
    public final View.OnClickListener clickListenerAddBread;
    @NonNull
    public final View.OnClickListener clickListenerAddFruit;
    @NonNull
    public final View.OnClickListener clickListenerAddMeat;
    @NonNull
    public final View.OnClickListener clickListenerAddRice;
    @NonNull
    public final View.OnClickListener clickListenerAddVegetable;
    @NonNull
    public final View.OnClickListener clickListenerBack;
    @NonNull
    public final View.OnClickListener clickListenerDelete;
    @NonNull
    public final View.OnClickListener clickListenerEdit;
    @NonNull
    public final View.OnClickListener clickListenerInfo;
    @NonNull
    public final View.OnClickListener clickListenerPickDate;
    @NonNull
    public final View.OnClickListener clickListenerSaveMeal;
    @NonNull
    public final View.OnClickListener clickListenerSwitch;
    @NonNull
    public final View.OnClickListener clickListenerToggle;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCollapse;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivRemove;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvBreadTitle;
    @NonNull
    public final TextView tvBreadValue;
    @NonNull
    public final TextView tvRiceTitle;
    @NonNull
    public final TextView tvRiceValue;
    // Each bit marks a binding that has to be evaluated again.
    public long dirtyFlags;

    static {
        // 52 is the total slot count and must equal the count the constructor passes to
        // mapBindings, or slot indexes 31 to 51 would fall outside the array.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(52);
        includedLayouts = layouts;
        // Index 0 is the position of the view that contains the include, and the include's own
        // binding object is stored in slot 30.
        layouts.setIncludes(0, new String[]{"item_title"}, new int[]{30}, new int[]{R.layout.item_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsSparseArray = sparseIntArray;
        // Keys written as plain numbers are resource ids just like the R.id keys; each value is
        // the array slot that view fills.
        sparseIntArray.put(2131361953, 31);
        sparseIntArray.put(R.id.info_plan_title_text, 32);
        sparseIntArray.put(R.id.info_ruler_height, 33);
        sparseIntArray.put(R.id.info_body_fat_text, 34);
        sparseIntArray.put(R.id.info_label_sport_ability, 35);
        sparseIntArray.put(R.id.info_ruler_age, 36);
        sparseIntArray.put(R.id.info_plan_describe_text, 37);
        sparseIntArray.put(R.id.info_weight_text, 38);
        sparseIntArray.put(R.id.info_ruler_weight, 39);
        sparseIntArray.put(2131361978, 40);
        sparseIntArray.put(2131362418, 41);
        sparseIntArray.put(2131362296, 42);
        sparseIntArray.put(2131362422, 43);
        sparseIntArray.put(2131362326, 44);
        sparseIntArray.put(2131362438, 45);
        sparseIntArray.put(2131362360, 46);
        sparseIntArray.put(R.id.info_layout_footer, 47);
        sparseIntArray.put(2131361972, 48);
        sparseIntArray.put(2131361970, 49);
        sparseIntArray.put(2131362259, 50);
        sparseIntArray.put(2131361971, 51);
    }

    public DietAdviceActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the 52-slot array that the second
        // constructor casts entry by entry.
        this(
                dataBindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        dataBindingComponent,
                        view,
                        52,
                        includedLayouts,
                        viewIdsSparseArray
                )
        );
    }

    public DietAdviceActivityBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] bindings
    ) {
        // 11 is the number of local observable ids, 0 through 10, that onFieldChange dispatches
        // on. The slots passed here fill views declared in ViewDataBindingBase, such as
        // ivTabFirst, ivTabSecond and includeTitle.
        super(
                dataBindingComponent,
                view,
                11,
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[47],
                (ConstraintLayout) bindings[49],
                (ConstraintLayout) bindings[51],
                (ConstraintLayout) bindings[48],
                (ConstraintLayout) bindings[40],
                (ItemTitleBinding) bindings[30],
                (ImageView) bindings[50],
                (ImageView) bindings[2],
                (ImageView) bindings[42],
                (ImageView) bindings[1],
                (ImageView) bindings[44],
                (ImageView) bindings[46],
                (LinearLayout) bindings[41],
                (LinearLayout) bindings[43],
                (LinearLayout) bindings[45],
                (ScrollRulerLayout) bindings[33],
                (ScrollRulerLayout) bindings[39],
                (ScrollRulerLayout) bindings[36],
                (TextView) bindings[3],
                (TextView) bindings[34],
                (TextView) bindings[37],
                (TextView) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[22],
                (TextView) bindings[24],
                (TextView) bindings[17],
                (TextView) bindings[5],
                (TextView) bindings[32],
                (TextView) bindings[9],
                (TextView) bindings[29],
                (TextView) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[38],
                (TextView) bindings[6],
                (TextView) bindings[35],
                (TextView) bindings[15]
        );
        // invalidateAll at the end of this constructor replaces this with bit 17 alone, and the
        // first executeBindings still runs every branch because every mask contains bit 17.
        this.dirtyFlags = -1L;
        // Clearing a tag drops the binding marker mapBindings read to find the view; every bound
        // view below gets the same treatment.
        this.ivTabSecond.setTag(null);
        this.ivTabFirst.setTag(null);
        // Slot 0 is the layout's root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[10];
        this.ivBack.setTag(null);
        this.ivCollapse = (ImageView) bindings[11];
        this.ivCollapse.setTag(null);
        this.ivAdd = (ImageView) bindings[13];
        this.ivAdd.setTag(null);
        this.ivRemove = (ImageView) bindings[14];
        this.ivRemove.setTag(null);
        this.ivInfo = (ImageView) bindings[16];
        this.ivInfo.setTag(null);
        this.tvBreadTitle = (TextView) bindings[21];
        this.tvBreadTitle.setTag(null);
        this.tvBreadValue = (TextView) bindings[23];
        this.tvBreadValue.setTag(null);
        this.tvRiceTitle = (TextView) bindings[27];
        this.tvRiceTitle.setTag(null);
        this.tvRiceValue = (TextView) bindings[28];
        this.tvRiceValue.setTag(null);
        this.ivHelp = (ImageView) bindings[4];
        this.ivHelp.setTag(null);
        this.ivShare = (ImageView) bindings[8];
        this.ivShare.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvMeatSecond.setTag(null);
        this.tvVegetableSecond.setTag(null);
        this.tvFruitFirst.setTag(null);
        this.tvMeatFirst.setTag(null);
        this.tvRiceFirst.setTag(null);
        this.tvRiceSecond.setTag(null);
        this.tvFruitSecond.setTag(null);
        this.tvVegetableFirst.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalCalorie.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvCount.setTag(null);
        this.tvHint.setTag(null);
        this.tvTip.setTag(null);
        this.tvWeight.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(view);
        // These ids are what onClick switches on; the views only receive these listeners in an
        // executeBindings pass that carries bit 17.
        this.clickListenerBack = new ClickHandler(this, 7);
        this.clickListenerAddBread = new ClickHandler(this, 10);
        this.clickListenerAddRice = new ClickHandler(this, 11);
        this.clickListenerSaveMeal = new ClickHandler(this, 5);
        this.clickListenerAddFruit = new ClickHandler(this, 8);
        this.clickListenerAddMeat = new ClickHandler(this, 6);
        this.clickListenerAddVegetable = new ClickHandler(this, 9);
        this.clickListenerPickDate = new ClickHandler(this, 2);
        this.clickListenerInfo = new ClickHandler(this, 4);
        this.clickListenerEdit = new ClickHandler(this, 3);
        this.clickListenerDelete = new ClickHandler(this, 12);
        this.clickListenerSwitch = new ClickHandler(this, 13);
        this.clickListenerToggle = new ClickHandler(this, 1);
        // Sets bit 17, invalidates the included title and schedules the first executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTitle.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 131072;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeDietBeanData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeCountData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitleData((MutableLiveData) object, fieldId);
            case 4:
                return onChangeIncludedTitle((ItemTitleBinding) object, fieldId);
            case 5:
                return onChangeSelectedTabData((MutableLiveData) object, fieldId);
            case 6:
                return onChangeWeightData((MutableLiveData) object, fieldId);
            case 7:
                return onChangeHintData((MutableLiveData) object, fieldId);
            case 8:
                return onChangeDietBean((UserDietBean) object, fieldId);
            case 9:
                return onChangeTotalCalorieData((MutableLiveData) object, fieldId);
            case 10:
                return onChangeTipData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override // ClickHandler.ClickListener
    public final void onClick(int sourceId, View view) {
        boolean hasActivity = false;
        boolean activityAvailable = true;
        switch (sourceId) {
            // Ids 1 and 2 pass their own number to onGenderChanged, ids 3 and 4 both open the date
            // picker, and ids 11 and 12 both call openFoodsCalories.
            case 1:
                DietAdviceActivity dietAdviceActivity = this.activity;
                if ((dietAdviceActivity != null ? true : hasActivity) != false) {
                    dietAdviceActivity.onGenderChanged(1);
                    return;
                }
                return;
            case 2:
                DietAdviceActivity dietAdviceActivity2 = this.activity;
                if (dietAdviceActivity2 != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    dietAdviceActivity2.onGenderChanged(2);
                    return;
                }
                return;
            case 3:
                DietAdviceActivity dietAdviceActivity3 = this.activity;
                if ((dietAdviceActivity3 != null ? true : hasActivity) != false) {
                    dietAdviceActivity3.showDatePicker();
                    return;
                }
                return;
            case 4:
                DietAdviceActivity dietAdviceActivity4 = this.activity;
                if ((dietAdviceActivity4 != null ? true : hasActivity) != false) {
                    dietAdviceActivity4.showDatePicker();
                    return;
                }
                return;
            // Ids 5 to 10 call adjustValue with ((id - 5) / 2, (id - 5) % 2). For example, id 8
            // gives (3 / 2, 3 % 2) = (1, 1), matching the call in case 8.
            case 5:
                DietAdviceActivity dietAdviceActivity5 = this.activity;
                if (dietAdviceActivity5 == null) {
                    activityAvailable = false;
                }
                if (activityAvailable) {
                    dietAdviceActivity5.adjustValue(0, 0);
                    return;
                }
                return;
            case 6:
                DietAdviceActivity dietAdviceActivity6 = this.activity;
                if (dietAdviceActivity6 != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    dietAdviceActivity6.adjustValue(0, 1);
                    return;
                }
                return;
            case 7:
                DietAdviceActivity dietAdviceActivity7 = this.activity;
                if (dietAdviceActivity7 != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    dietAdviceActivity7.adjustValue(1, 0);
                    return;
                }
                return;
            case 8:
                DietAdviceActivity dietAdviceActivity8 = this.activity;
                if ((dietAdviceActivity8 != null ? true : hasActivity) != false) {
                    dietAdviceActivity8.adjustValue(1, 1);
                    return;
                }
                return;
            case 9:
                DietAdviceActivity dietAdviceActivity9 = this.activity;
                if (dietAdviceActivity9 == null) {
                    activityAvailable = false;
                }
                if (activityAvailable) {
                    dietAdviceActivity9.adjustValue(2, 0);
                    return;
                }
                return;
            case 10:
                DietAdviceActivity dietAdviceActivity10 = this.activity;
                if (dietAdviceActivity10 != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    dietAdviceActivity10.adjustValue(2, 1);
                    return;
                }
                return;
            case 11:
                DietAdviceActivity dietAdviceActivity11 = this.activity;
                if (dietAdviceActivity11 != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    dietAdviceActivity11.openFoodsCalories();
                    return;
                }
                return;
            case 12:
                DietAdviceActivity dietAdviceActivity12 = this.activity;
                if (dietAdviceActivity12 != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    dietAdviceActivity12.openFoodsCalories();
                    return;
                }
                return;
            case 13:
                DietAdviceActivity dietAdviceActivity13 = this.activity;
                if (dietAdviceActivity13 != null) {
                    hasActivity = true;
                }
                if (hasActivity) {
                    dietAdviceActivity13.submit();
                    return;
                }
                return;
            // Any id outside 1 to 13 is ignored.
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            setActivity((DietAdviceActivity) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits that a later pass handles.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The activity is read once for the whole pass; with none set, every value below becomes
        // null or the unboxed 0.
        DietAdviceActivity dietAdviceActivity = this.activity;
        String titleText;
        String subtitleText;
        boolean subtitleEmpty;
        String countText;
        String weightText;
        String hintText;
        String totalCalorieText;
        String tipText;
        String meatFirstText;
        String meatSecondText;
        String riceFirstText;
        String riceSecondText;
        String fruitFirstText;
        String fruitSecondText;
        String breadTitleText;
        String breadValueText;
        String vegetableFirstText;
        String vegetableSecondText;
        int selectedTab;
        int tabIsZero;
        // 0x3ffef is bits 0 to 17 without bit 4, so a change only in the included title skips all
        // value work here and leaves just the final executeBindingsOn call to do anything.
        if ((dirty & 0x3ffefL) != 0) {
            // 0x20801 is bit 17, bit 11 and bit 0. tvTitle shows the string held by the activity's
            // height LiveData.
            if ((dirty & 0x20801L) != 0) {
                MutableLiveData<String> titleLiveData = dietAdviceActivity != null ? dietAdviceActivity.height : null;
                // Registering again under id 0 moves observation to the LiveData currently on the
                // activity, or drops it when that is null, so onFieldChange case 0 fires for the
                // right object.
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    titleText = titleLiveData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // 0x3f902 joins every trigger of the five portion texts: bits 1, 8, 11, 12 to 16 and
            // 17.
            if ((dirty & 0x3f902L) != 0) {
                MutableLiveData<UserDietBean> dietBeanLiveData = dietAdviceActivity != null ? dietAdviceActivity.dietData : null;
                updateLiveDataRegistration(1, dietBeanLiveData);
                UserDietBean value = dietBeanLiveData != null ? dietBeanLiveData.getValue() : null;
                // Observing the bean itself under id 8 lets onChangeDietBean set single-field
                // bits, so one changed portion rewrites only its own pair of text views.
                updateRegistration(8, value);
                // Besides the shared bits 1, 8, 11 and 17, this mask holds bit 15 (bean field 46).
                // The blocks below differ only in that field bit: rice uses bit 12 (field 62),
                // bread bit 13 (field 8), fruit bit 14 (field 34) and vegetable bit 16 (field 82).
                if ((dirty & 0x28902L) != 0) {
                    Integer meat;
                    if (value != null) {
                        meat = value.getMeat();
                    } else {
                        meat = null;
                    }
                    // Both texts use the same format resource and argument, read through each
                    // view's own Resources; without a bean the argument is null.
                    meatFirstText = tvMeatFirst.getResources().getString(R.string.diet_meat_format, meat);
                    meatSecondText = tvMeatSecond.getResources().getString(R.string.diet_meat_format, meat);
                } else {
                    meatFirstText = null;
                    meatSecondText = null;
                }
                if ((dirty & 0x21902L) != 0) {
                    Integer rice;
                    if (value != null) {
                        rice = value.getRice();
                    } else {
                        rice = null;
                    }
                    riceSecondText = tvRiceSecond.getResources().getString(R.string.diet_rice_format, rice);
                    riceFirstText = tvRiceFirst.getResources().getString(R.string.diet_rice_format, rice);
                } else {
                    riceFirstText = null;
                    riceSecondText = null;
                }
                if ((dirty & 0x24902L) != 0) {
                    Integer fruit;
                    if (value != null) {
                        fruit = value.getFruit();
                    } else {
                        fruit = null;
                    }
                    fruitFirstText = tvFruitFirst.getResources().getString(R.string.diet_fruit_format, fruit);
                    fruitSecondText = tvFruitSecond.getResources().getString(R.string.diet_fruit_format, fruit);
                } else {
                    fruitSecondText = null;
                    fruitFirstText = null;
                }
                if ((dirty & 0x22902L) != 0) {
                    Integer bread;
                    if (value != null) {
                        bread = value.getBread();
                    } else {
                        bread = null;
                    }
                    breadValueText = tvBreadValue.getResources().getString(R.string.diet_bread_format, bread);
                    // tvBreadTitle receives the same formatted bread text as tvBreadValue.
                    breadTitleText = tvBreadTitle.getResources().getString(R.string.diet_bread_format, bread);
                } else {
                    breadValueText = null;
                    breadTitleText = null;
                }
                if ((dirty & 0x30902L) != 0) {
                    Integer vegetable;
                    if (value != null) {
                        vegetable = value.getVegetable();
                    } else {
                        vegetable = null;
                    }
                    vegetableFirstText = tvVegetableFirst.getResources().getString(R.string.diet_vegetable_format, vegetable);
                    vegetableSecondText = tvVegetableSecond.getResources().getString(R.string.diet_vegetable_format, vegetable);
                } else {
                    vegetableSecondText = null;
                    vegetableFirstText = null;
                }
            } else {
                breadValueText = null;
                vegetableSecondText = null;
                breadTitleText = null;
                meatFirstText = null;
                meatSecondText = null;
                fruitFirstText = null;
                riceSecondText = null;
                riceFirstText = null;
                fruitSecondText = null;
                vegetableFirstText = null;
            }
            // safeUnbox turns a null weekDays value into 0, so tvCount shows "0" rather than
            // failing on unboxing.
            if ((dirty & 0x20804L) != 0) {
                MutableLiveData<Integer> countLiveData = dietAdviceActivity != null ? dietAdviceActivity.weekDays : null;
                updateLiveDataRegistration(2, countLiveData);
                countText = String.valueOf(ViewDataBinding.safeUnbox(countLiveData != null ? countLiveData.getValue() : null));
            } else {
                countText = null;
            }
            // 0x20808 is bit 17, bit 11 and bit 3, the last set for the activity's birthday
            // LiveData.
            long subtitleDirty = dirty & 0x20808L;
            if (subtitleDirty != 0) {
                MutableLiveData<String> subtitleLiveData = dietAdviceActivity != null ? dietAdviceActivity.birthday : null;
                updateLiveDataRegistration(3, subtitleLiveData);
                if (subtitleLiveData != null) {
                    subtitleText = subtitleLiveData.getValue();
                } else {
                    subtitleText = null;
                }
                // The empty flag decides below whether the placeholder replaces the text, and it
                // also sets bit 23 or bit 22 in the local copy.
                subtitleEmpty = StringUtils.isEmpty(subtitleText);
                if (subtitleDirty != 0) {
                    dirty |= subtitleEmpty ? 0x800000L : 0x400000L;
                }
            } else {
                subtitleText = null;
                subtitleEmpty = false;
            }
            // 0x20820 is bit 17, bit 11 and bit 5. A null gender value unboxes to 0 and is drawn
            // as tab 0.
            long selectedTabDirty = dirty & 0x20820L;
            if (selectedTabDirty != 0) {
                MutableLiveData<Integer> selectedTabLiveData = dietAdviceActivity != null ? dietAdviceActivity.gender : null;
                updateLiveDataRegistration(5, selectedTabLiveData);
                selectedTab = ViewDataBinding.safeUnbox(selectedTabLiveData != null ? selectedTabLiveData.getValue() : null);
                if (selectedTab == 0) {
                    tabIsZero = 1;
                } else {
                    tabIsZero = 0;
                }
                if (selectedTabDirty != 0) {
                    // Tab 0 sets bits 21 and 27. Any other value sets bits 20 and 26, which open
                    // the non-zero drawable lookups below.
                    if (tabIsZero != 0) {
                        dirty = dirty | 0x200000L | 0x8000000L;
                    } else {
                        dirty = dirty | 0x100000L | 0x4000000L;
                    }
                }
            } else {
                selectedTab = 0;
                tabIsZero = 0;
            }
            if ((dirty & 0x20840L) != 0) {
                // dailyServings holds a Double, so 2.5 shows as "2.5" and null shows as "0.0"
                // after safeUnbox.
                MutableLiveData<Double> weightLiveData = dietAdviceActivity != null ? dietAdviceActivity.dailyServings : null;
                updateLiveDataRegistration(6, weightLiveData);
                weightText = String.valueOf(ViewDataBinding.safeUnbox(weightLiveData != null ? weightLiveData.getValue() : null));
            } else {
                weightText = null;
            }
            // 0x20880 is bits 17, 11 and 7. tvHint shows the string held by the activity's weight
            // LiveData.
            if ((dirty & 0x20880L) != 0) {
                MutableLiveData<String> hintLiveData = dietAdviceActivity != null ? dietAdviceActivity.weight : null;
                updateLiveDataRegistration(7, hintLiveData);
                if (hintLiveData != null) {
                    hintText = hintLiveData.getValue();
                } else {
                    hintText = null;
                }
            } else {
                hintText = null;
            }
            if ((dirty & 0x20a00L) != 0) {
                // 0x20a00 is bits 17, 11 and 9. The portionCount Double is shown in
                // tvTotalCalorie, with null shown as "0.0".
                MutableLiveData<Double> totalCalorieLiveData = dietAdviceActivity != null ? dietAdviceActivity.portionCount : null;
                updateLiveDataRegistration(9, totalCalorieLiveData);
                totalCalorieText = String.valueOf(ViewDataBinding.safeUnbox(totalCalorieLiveData != null ? totalCalorieLiveData.getValue() : null));
            } else {
                totalCalorieText = null;
            }
            if ((dirty & 0x20c00L) != 0) {
                // 0x20c00 is bits 17, 11 and 10. tvTip shows the string held by the activity's
                // waist LiveData.
                MutableLiveData<String> tipLiveData = dietAdviceActivity != null ? dietAdviceActivity.waist : null;
                updateLiveDataRegistration(10, tipLiveData);
                if (tipLiveData != null) {
                    tipText = tipLiveData.getValue();
                } else {
                    tipText = null;
                }
            } else {
                tipText = null;
            }
        } else {
            // These defaults only satisfy Java's definite-assignment rule. Every later write is
            // guarded by a mask that none of these bits meets, so no view is touched.
            fruitSecondText = null;
            breadValueText = null;
            vegetableFirstText = null;
            riceFirstText = null;
            riceSecondText = null;
            vegetableSecondText = null;
            titleText = null;
            breadTitleText = null;
            meatFirstText = null;
            meatSecondText = null;
            fruitFirstText = null;
            subtitleText = null;
            weightText = null;
            tipText = null;
            hintText = null;
            countText = null;
            totalCalorieText = null;
            selectedTab = 0;
            tabIsZero = 0;
            subtitleEmpty = false;
        }
        // An empty subtitle is replaced by a placeholder text.
        if ((dirty & 0x20808L) != 0) {
            if (subtitleEmpty) {
                // The placeholder is read through tvSubtitle's resources; a non-empty subtitle
                // passes through unchanged.
                subtitleText = tvSubtitle.getResources().getString(R.string.choose_hint);
            }
        } else {
            // When the subtitle is not dirty, this value goes unused because the matching setText
            // below is skipped.
            subtitleText = null;
        }
        Drawable firstTabBackground;
        Drawable secondTabBackground;
        // Bits 20 and 26 are set only for a non-zero tab in this same pass, so on tab 0 this whole
        // block is skipped and both drawables stay null.
        if ((dirty & 0x4100000L) != 0) {
            int tabIsOne;
            // Tab 1 is told apart from every other non-zero value, such as 2.
            if (1 == selectedTab) {
                tabIsOne = 1;
            } else {
                tabIsOne = 0;
            }
            if ((dirty & 0x4000000L) != 0) {
                dirty |= tabIsOne != 0 ? 0x80000L : 0x40000L;
            }
            if ((dirty & 0x100000L) != 0) {
                dirty |= tabIsOne != 0 ? 0x2000000L : 0x1000000L;
            }
            if ((dirty & 0x4000000L) != 0) {
                // The second tab gets R.drawable.diet_tab_second_off on tab 1 and
                // R.drawable.diet_tab_second_on on any other non-zero tab.
                secondTabBackground = AppCompatResources.getDrawable(ivTabSecond.getContext(), tabIsOne != 0 ? R.drawable.diet_tab_second_off : R.drawable.diet_tab_second_on);
            } else {
                secondTabBackground = null;
            }
            if ((dirty & 0x100000L) != 0) {
                // The first tab gets R.drawable.diet_tab_first_on on tab 1 and
                // R.drawable.diet_tab_first_off otherwise.
                if (tabIsOne != 0) {
                    firstTabBackground = AppCompatResources.getDrawable(ivTabFirst.getContext(), R.drawable.diet_tab_first_on);
                } else {
                    firstTabBackground = AppCompatResources.getDrawable(ivTabFirst.getContext(), R.drawable.diet_tab_first_off);
                }
            } else {
                firstTabBackground = null;
            }
        } else {
            firstTabBackground = null;
            secondTabBackground = null;
        }
        long tabBackgroundDirty = dirty & 0x20820L;
        Drawable secondTabDrawable;
        Drawable firstTabDrawable;
        if (tabBackgroundDirty != 0) {
            // Tab 0 skips the lookups above and uses R.drawable.diet_tab_first_off and
            // R.drawable.diet_tab_second_off directly. So tab 0 and tab 1 share the second tab's
            // background, while tab 0 and tab 2 share the first tab's.
            firstTabDrawable = tabIsZero != 0 ? AppCompatResources.getDrawable(ivTabFirst.getContext(), R.drawable.diet_tab_first_off) : firstTabBackground;
            secondTabDrawable = tabIsZero != 0 ? AppCompatResources.getDrawable(ivTabSecond.getContext(), R.drawable.diet_tab_second_off) : secondTabBackground;
        } else {
            secondTabDrawable = null;
            firstTabDrawable = null;
        }
        if ((dirty & 0x20000L) != 0) {
            this.includeTitle.setTitle(getRoot().getResources().getString(R.string.diet_advice_title));
            this.includeTitle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_dis_goods_back));
            // Listener ids as wired: ivTabFirst 1, ivTabSecond 2, tvSubtitle 3, ivHelp 4, ivShare
            // 5, ivBack 6, ivCollapse 7, ivAdd 8, ivRemove 9, ivInfo 10, tvRiceTitle 11,
            // tvRiceValue 12 and tvSwitch 13. For example, tapping ivAdd reaches adjustValue(1,
            // 1).
            this.ivTabSecond.setOnClickListener(this.clickListenerPickDate);
            this.ivTabFirst.setOnClickListener(this.clickListenerToggle);
            this.ivBack.setOnClickListener(this.clickListenerAddMeat);
            this.ivCollapse.setOnClickListener(this.clickListenerBack);
            this.ivAdd.setOnClickListener(this.clickListenerAddFruit);
            this.ivRemove.setOnClickListener(this.clickListenerAddVegetable);
            this.ivInfo.setOnClickListener(this.clickListenerAddBread);
            this.tvRiceTitle.setOnClickListener(this.clickListenerAddRice);
            this.tvRiceValue.setOnClickListener(this.clickListenerDelete);
            this.ivHelp.setOnClickListener(this.clickListenerInfo);
            this.ivShare.setOnClickListener(this.clickListenerSaveMeal);
            this.tvSubtitle.setOnClickListener(this.clickListenerEdit);
            this.tvSwitch.setOnClickListener(this.clickListenerSwitch);
        }
        // Backgrounds are written only when the gender, activity or full-invalidation bits
        // changed, using the drawables chosen above.
        if (tabBackgroundDirty != 0) {
            ViewBindingAdapter.setBackground(this.ivTabSecond, secondTabDrawable);
            ViewBindingAdapter.setBackground(this.ivTabFirst, firstTabDrawable);
        }
        // Each write repeats the mask that computed its value, so a view is touched only when one
        // of its inputs changed.
        if ((dirty & 0x22902L) != 0) {
            TextViewBindingAdapter.setText(this.tvBreadTitle, breadTitleText);
            TextViewBindingAdapter.setText(this.tvBreadValue, breadValueText);
        }
        if ((dirty & 0x20808L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
        }
        if ((dirty & 0x28902L) != 0) {
            TextViewBindingAdapter.setText(this.tvMeatSecond, meatSecondText);
            TextViewBindingAdapter.setText(this.tvMeatFirst, meatFirstText);
        }
        if ((dirty & 0x30902L) != 0) {
            TextViewBindingAdapter.setText(this.tvVegetableSecond, vegetableSecondText);
            TextViewBindingAdapter.setText(this.tvVegetableFirst, vegetableFirstText);
        }
        if ((dirty & 0x24902L) != 0) {
            TextViewBindingAdapter.setText(this.tvFruitFirst, fruitFirstText);
            TextViewBindingAdapter.setText(this.tvFruitSecond, fruitSecondText);
        }
        if ((dirty & 0x21902L) != 0) {
            TextViewBindingAdapter.setText(this.tvRiceFirst, riceFirstText);
            TextViewBindingAdapter.setText(this.tvRiceSecond, riceSecondText);
        }
        if ((dirty & 0x20801L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        if ((dirty & 0x20a00L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalCalorie, totalCalorieText);
        }
        if ((dirty & 0x20804L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, countText);
        }
        if ((dirty & 0x20880L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, hintText);
        }
        if ((dirty & 0x20c00L) != 0) {
            TextViewBindingAdapter.setText(this.tvTip, tipText);
        }
        if ((dirty & 0x20840L) != 0) {
            TextViewBindingAdapter.setText(this.tvWeight, weightText);
        }
        // Runs the included title binding's pending work after this binding's own views are
        // written.
        ViewDataBinding.executeBindingsOn(this.includeTitle);
    }

    @Override
    public void setActivity(@Nullable DietAdviceActivity dietAdviceActivity) {
        this.activity = dietAdviceActivity;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final boolean onChangeSubtitleData(MutableLiveData<String> mutableLiveData, int fieldId) {
        // Field id 0 means the observed value itself changed, and any other id is ignored. Bit 3
        // triggers only the tvSubtitle branch.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeSelectedTabData(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 5 (32) recomputes both tab backgrounds.
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeTitleData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 (1) refreshes tvTitle only.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeTotalCalorieData(MutableLiveData<Double> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 9 (512) refreshes tvTotalCalorie only.
            this.dirtyFlags |= 512;
        }
        return true;
    }

    public final boolean onChangeCountData(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 (4) refreshes tvCount only.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeDietBeanData(MutableLiveData<UserDietBean> mutableLiveData, int fieldId) {
        // Field 0 means a new bean was posted, and bit 1 redoes all five portion texts and
        // registers the bean again. Field ids 62, 8, 34, 46 and 82 set bits 12 to 16, and each bit
        // refreshes one portion pair. For example, field 34 sets 16384 (0x4000), a bit found only
        // in the fruit mask 0x24902.
        if (fieldId != 0) {
            if (fieldId != 62) {
                if (fieldId != 8) {
                    if (fieldId != 34) {
                        if (fieldId != 46) {
                            if (fieldId != 82) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 65536;
                            }
                            return true;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 32768;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                    return true;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            }
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeIncludedTitle(ItemTitleBinding itemTitleBinding, int fieldId) {
        // Bit 4 is left out of the value mask 0x3ffef; the included binding refreshes itself
        // through executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeDietBean(UserDietBean userDietBean, int fieldId) {
        // Maps field ids to the same bits as onChangeDietBeanData, only tested in a different
        // order. Field 0 here sets bit 8, which stands for the bean object itself changing.
        if (fieldId != 0) {
            if (fieldId != 82) {
                if (fieldId != 34) {
                    if (fieldId != 46) {
                        if (fieldId != 62) {
                            if (fieldId != 8) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 8192;
                            }
                            return true;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 4096;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                    return true;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            }
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onChangeHintData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 7 (128) refreshes tvHint only.
            this.dirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeTipData(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 10 (1024) refreshes tvTip only.
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    public final boolean onChangeWeightData(MutableLiveData<Double> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 6 (64) refreshes tvWeight only.
            this.dirtyFlags |= 64;
        }
        return true;
    }
}
