/*
 * Connects the views of one inflated layout to a FourthTabFragment through the data binding
 * library. setVariable or setViewModel stores the view model, marks a dirty bit and requests a
 * rebind. executeBindings then reads the count and data LiveData, registers observers on them and
 * on the current PlanTargetBean, and writes the badge visibility and three formatted texts.
 * Observer callbacks arrive in onFieldChange, which only sets further dirty bits, so all view
 * writes happen in executeBindings. Ten ClickHandler listeners, each built with this binding and a
 * source id, are attached to entries; onClick switches on that id and calls a clickTab method on
 * the view model.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.bean.PlanTargetBean;

/**
 * Binds views to a FourthTabFragment: badge visibility from count, three texts from the current
 * PlanTargetBean, and ten click entries.
 */
public class FragMyBinding extends BaseBinding implements ClickHandler.ClickListener{

    
    /**
     * Created once in the constructor and attached only when executeBindings sees 0x40, so the
     * same instances are reused on each full rebind.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener10;
    /**
     * null because this layout declares no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts EMPTY_BINDING_INFO;
    /**
     * Maps layout view ids to slots 15 to 28 of the bindings array; slots 0 to 14 hold views that
     * mapBindings locates without this map.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        EMPTY_BINDING_INFO = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.my_image_one, 15);
        VIEW_ID_MAP.put(R.id.my_image_two, 16);
        VIEW_ID_MAP.put(R.id.avatar_image, 17);
        VIEW_ID_MAP.put(R.id.my_name_text, 18);
        VIEW_ID_MAP.put(R.id.my_header_layout, 19);
        VIEW_ID_MAP.put(R.id.my_text_two, 20);
        VIEW_ID_MAP.put(R.id.my_text_three, 21);
        VIEW_ID_MAP.put(R.id.info_body_fat_text, 22);
        VIEW_ID_MAP.put(R.id.my_text_four, 23);
        VIEW_ID_MAP.put(R.id.info_plan_describe_text, 24);
        VIEW_ID_MAP.put(R.id.my_text_five, 25);
        VIEW_ID_MAP.put(R.id.my_header_image, 26);
        VIEW_ID_MAP.put(R.id.my_extra_layout, 27);
        VIEW_ID_MAP.put(R.id.my_extra_list, 28);
    }
    /**
     * Bit meanings: 0x1 the count LiveData changed, 0x2 the data LiveData changed, 0x4 the
     * PlanTargetBean changed as a whole, and 0x10 and 0x20 bean fields 25 and 9 changed. 0x8 means
     * a new view model and 0x40 means everything is invalidated. The flags are read and written
     * under synchronized(this).
     */
    public long dirtyFlags;

    public FragMyBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array, one slot for each index 0 to 28 cast in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, EMPTY_BINDING_INFO, VIEW_ID_MAP));
    }

    public FragMyBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // 3 matches the local field ids 0, 1 and 2 handled in onFieldChange. Each cast fails if
        // the view at that slot has another type.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[19]
                , (ImageView) bindings[26]
                , (ImageView) bindings[5]
                , (ImageView) bindings[16]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[27]
                , (RecyclerView) bindings[28]
                , (SmartRefreshLayout) bindings[0]
                , (TextView) bindings[22]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[7]
                , (TextView) bindings[25]
                , (TextView) bindings[8]
                , (TextView) bindings[20]
                , (TextView) bindings[4]
                , (TextView) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[18]
        );
        // Marks everything dirty; invalidateAll below narrows this to 0x40, which every mask in
        // executeBindings includes.
        this.dirtyFlags = -1;
        // Tags on the mapped views are cleared once each view's binding slot is known.
        this.vipSettingItem.setTag(null);
        this.messageEntry.setTag(null);
        this.countBadge.setTag(null);
        this.userInfoEntry.setTag(null);
        this.customerServiceEntry.setTag(null);
        this.manageEntry.setTag(null);
        this.calendarEntry.setTag(null);
        this.settingEntry.setTag(null);
        this.changePlanEntry.setTag(null);
        this.noticeEntry.setTag(null);
        this.rootLayout.setTag(null);
        this.calorieText.setTag(null);
        this.timesText.setTag(null);
        this.vipSettingEntry.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Each source id here is the one onClick switches on; ids 3 and 4 both reach
        // clickTabVipSetting, through vipSettingEntry and vipSettingItem.
        this.clickListener1 = new ClickHandler(this, 2);
        this.clickListener2 = new ClickHandler(this, 10);
        this.clickListener3 = new ClickHandler(this, 6);
        this.clickListener4 = new ClickHandler(this, 3);
        this.clickListener5 = new ClickHandler(this, 7);
        this.clickListener6 = new ClickHandler(this, 4);
        this.clickListener7 = new ClickHandler(this, 8);
        this.clickListener8 = new ClickHandler(this, 1);
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener10 = new ClickHandler(this, 5);
        // Sets 0x40, so the first executeBindings attaches the listeners and computes every text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, including bits set by observer callbacks that
        // have not been bound yet.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; 0x40 alone suffices because every
            // mask below includes it.
            this.dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 is count, 1 is data, 2 is the current PlanTargetBean.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelData((MutableLiveData<PlanTargetBean>) object, fieldId);
            case 2:
                return onChangeViewModelPlan((PlanTargetBean) object, fieldId);
        }
        return false;
    }

    // 33 is the id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns that this binding has no such variable.
        boolean variableSet;
        if (33 == variableId) {
            setViewModel((FourthTabFragment) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeViewModelData(MutableLiveData<PlanTargetBean> ViewModelData, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPlan(PlanTargetBean ViewModelPlan, int fieldId) {
        // Field 25 dirties only the duration text (0x10) and field 9 only the calorie text (0x20).
        // fieldId 0, the whole bean, dirties all three texts, and any other field is ignored with
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FourthTabFragment ViewModel) {
        // Setting 0x8 recomputes the badge and all texts from the new model. The click listeners
        // need no reattachment because onClick reads mViewModel when clicked.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change arriving mid-bind sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ViewModelPlanCaloriestoInt = null;
        java.lang.String stringFormatofViewModelPlanTimestoInt = null;
        PlanTargetBean ViewModelPlan = null;
        java.lang.String stringFormatOfDuration = null;
        int ViewModelPlanCalorieToInt = 0;
        int ViewModelPlanTimesToInt = 0;
        // Read once per pass; with a null view model the LiveData locals stay null, the
        // registrations are updated with null and the views get defaults.
        FourthTabFragment ViewModel = this.mViewModel;
        LiveData<Integer> ViewModelCount = null;
        java.lang.Integer viewModelCountInteger = null;
        int ViewModelPlanDurationToInt = 0;
        int viewModelCountVisibility = 0;
        boolean viewModelCountIsZero = false;
        LiveData<PlanTargetBean> ViewModelData = null;

        // 0x7f covers every data bit, so a pass with none of them set skips all computation.
        if ((dirtyFlags & 0x7f) != 0) {


            // 0x49 = 0x40 | 0x8 | 0x1: a full invalidation, a new view model or a count change.
            if ((dirtyFlags & 0x49) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.count
                        ViewModelCount = ViewModel.count;
                    }
                    // Registering again on each pass keeps the observer on whichever LiveData the
                    // current view model holds.
                    updateLiveDataRegistration(0, ViewModelCount);


                // If the LiveData or its value is null, safeUnbox yields 0, so the badge is
                // hidden; INVISIBLE keeps its layout space.
                if (ViewModelCount != null) {
                    // read ViewModel.count.getValue()
                    viewModelCountInteger = ViewModelCount.getValue();
                }
                    // read ViewModel.count.getValue() == 0
                    viewModelCountIsZero = ViewDataBinding.safeUnbox(viewModelCountInteger) == 0;
                if((dirtyFlags & 0x49) != 0) {
                    if(viewModelCountIsZero) {
                            dirtyFlags |= 0x100;
                    }
                    else {
                            dirtyFlags |= 0x80;
                    }
                }



                    // read ViewModel.count.getValue() == 0 ? View.INVISIBLE : View.VISIBLE
                    viewModelCountVisibility = viewModelCountIsZero ? View.INVISIBLE : View.VISIBLE;

            }
            // 0x7e is every bit except 0x1, so a count change alone never rereads the plan.
            if ((dirtyFlags & 0x7e) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.data
                        ViewModelData = ViewModel.data;
                    }
                    updateLiveDataRegistration(1, ViewModelData);


                if (ViewModelData != null) {
                    // read ViewModel.data.getValue()
                    ViewModelPlan = ViewModelData.getValue();
                }
                // Observing the bean in slot 2 lets its field changes (fieldId 25 or 9) reach
                // onChangeViewModelPlan, and a new bean replaces the old registration.
                updateRegistration(2, ViewModelPlan);


                // 0x6e = 0x4e | 0x20, so field 9 refreshes this text. With no bean the value stays
                // 0 and the format is applied to 0; a getCalorie of 350 gives calorie_kcal_format
                // applied to 350.
                if ((dirtyFlags & 0x6e) != 0) {


                    if (ViewModelPlan != null) {
                        // read ViewModel.data.getValue().getCalorie()
                        ViewModelPlanCalorieToInt = ViewModelPlan.getCalorie();
                    }

                    // format the calorie text
                    ViewModelPlanCaloriestoInt = calorieText.getResources().getString(R.string.calorie_kcal_format, ViewModelPlanCalorieToInt);
                }
                // 0x4e = 0x40 | 0x8 | 0x4 | 0x2: the times text updates only on full, view model,
                // data or whole-bean changes, never on field 25 or 9.
                if ((dirtyFlags & 0x4e) != 0) {


                    if (ViewModelPlan != null) {
                        // read ViewModel.data.getValue().getTimes()
                        ViewModelPlanTimesToInt = ViewModelPlan.getTimes();
                    }

                    // format the times text
                    stringFormatofViewModelPlanTimestoInt = timesText.getResources().getString(R.string.format_times, ViewModelPlanTimesToInt);
                }
                // 0x5e = 0x4e | 0x10, so field 25 also refreshes the duration text.
                if ((dirtyFlags & 0x5e) != 0) {


                    if (ViewModelPlan != null) {
                        // read ViewModel.data.getValue().getDuration()
                        ViewModelPlanDurationToInt = ViewModelPlan.getDuration();
                    }

                    // format the duration text
                    stringFormatOfDuration = durationText.getResources().getString(R.string.duration_min_format, ViewModelPlanDurationToInt);
                }
            }
        }
        // Listeners are attached only on a full invalidation; a later view model needs no
        // reattachment because the handlers read mViewModel at click time.
        if ((dirtyFlags & 0x40) != 0) {

            this.vipSettingItem.setOnClickListener(clickListener6);
            this.messageEntry.setOnClickListener(clickListener1);
            this.userInfoEntry.setOnClickListener(clickListener8);
            this.customerServiceEntry.setOnClickListener(clickListener7);
            this.manageEntry.setOnClickListener(clickListener9);
            this.calendarEntry.setOnClickListener(clickListener2);
            this.settingEntry.setOnClickListener(clickListener5);
            this.changePlanEntry.setOnClickListener(clickListener3);
            this.noticeEntry.setOnClickListener(clickListener10);
            this.vipSettingEntry.setOnClickListener(clickListener4);
        }
        // Uses the same mask as the computation above, so the value written was computed in this
        // pass.
        if ((dirtyFlags & 0x49) != 0) {

            this.countBadge.setVisibility(viewModelCountVisibility);
        }
        if ((dirtyFlags & 0x6e) != 0) {

            TextViewBindingAdapter.setText(this.calorieText, ViewModelPlanCaloriestoInt);
        }
        if ((dirtyFlags & 0x4e) != 0) {

            TextViewBindingAdapter.setText(this.timesText, stringFormatofViewModelPlanTimestoInt);
        }
        if ((dirtyFlags & 0x5e) != 0) {

            TextViewBindingAdapter.setText(this.durationText, stringFormatOfDuration);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel at click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabUserInfo();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabMessage();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    // Reached from vipSettingEntry through clickListener4.
                    ViewModel.clickTabVipSetting();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    // Reached from vipSettingItem through clickListener6.
                    ViewModel.clickTabVipSetting();
                }
                break;
            }
            case 5: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabNotice();
                }
                break;
            }
            case 6: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabChangePlan();
                }
                break;
            }
            case 7: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabSetting();
                }
                break;
            }
            case 8: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabCustomerService();
                }
                break;
            }
            case 9: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabManage();
                }
                break;
            }
            case 10: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                FourthTabFragment ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.clickTabCalendar();
                }
                break;
            }
        }
    }
}
