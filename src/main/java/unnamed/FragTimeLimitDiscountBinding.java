/*
 * Data binding for a screen with a NestedScrollableHost root and three buttons: btnDurationDetail,
 * btnDurationHoliday and btnHealth. For each button it passes one of the view model's three
 * LiveData strings to ImageLoader2.loadImage, and each button's click calls selectTab with 0, 1 or
 * 2. All state lives in the bit mask mDirtyFlags, whose bits are listed at the end of the class.
 * setViewModel and the LiveData change callbacks set bits and request a rebind. executeBindings
 * then takes and clears the mask under the lock, re-reads only the LiveData whose bits are set,
 * and re-registers their observers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.BR;
import com.sellevan.fitness.R;
import com.sellevan.fitness.widget.NestedScrollableHost;

public class FragTimeLimitDiscountBinding extends BaseDetailBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, mapped to binding array positions 4 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1;

    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback18;

    public final NestedScrollableHost nestedScrollHost;

    static {
        // Positions 0 to 3 of the bindings array hold the tagged views the constructor uses; these
        // three ids fill positions 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.btnPrevious, 5);
        sViewsWithIds.put(R.id.rvDiscountPlans, 6);
    }

    public FragTimeLimitDiscountBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the total number of views mapBindings collects, positions 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragTimeLimitDiscountBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 is the number of observable slots, which match the LiveData slots 0, 1 and 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        this.btnDurationDetail.setTag(null);
        this.btnDurationHoliday.setTag(null);
        this.btnHealth.setTag(null);
        this.nestedScrollHost = (com.sellevan.fitness.widget.NestedScrollableHost) bindings[0];
        this.nestedScrollHost.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickHandler(this, 1);
        mCallback17 = new ClickHandler(this, 2);
        mCallback18 = new ClickHandler(this, 3);
        // Schedules the first bind, which sets the click listeners and loads all three images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, but the masks 0x19, 0x1a, 0x1c and 0x1f used in executeBindings
                // all include 0x10, so a full invalidation runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted; any other id returns false and changes nothing.
        if (33 == variableId) {
            setViewModel((ThirdTabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids 0, 1 and 2 are the slots that executeBindings registers for
        // firstText, secondText and thirdText.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSecondText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeThirdText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstText(androidx.lifecycle.MutableLiveData<String> FirstText, int fieldId) {
        // Only a change reported as BR._all marks the text dirty; any other field id returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondText(androidx.lifecycle.MutableLiveData<String> SecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdText(androidx.lifecycle.MutableLiveData<String> ThirdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask inside the lock means a change arriving during this bind
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstTextGetValue = null;
        java.lang.String viewModelSecondTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdText = null;
        ThirdTabFragment viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondText = null;
        java.lang.String viewModelThirdTextGetValue = null;

        // 0x1f covers all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is firstText (0x1), viewModel (0x8) and full invalidation (0x10). Any of these
            // re-reads firstText.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstText
                        viewModelFirstText = viewModel.firstText;
                    }
                    // Registration runs even with null, so slot 0 follows whatever LiveData the
                    // current view model holds.
                    updateLiveDataRegistration(0, viewModelFirstText);


                    if (viewModelFirstText != null) {
                        // read viewModel.firstText.getValue()
                        viewModelFirstTextGetValue = viewModelFirstText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondText
                        viewModelSecondText = viewModel.secondText;
                    }
                    updateLiveDataRegistration(1, viewModelSecondText);


                    if (viewModelSecondText != null) {
                        // read viewModel.secondText.getValue()
                        viewModelSecondTextGetValue = viewModelSecondText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdText
                        viewModelThirdText = viewModel.thirdText;
                    }
                    updateLiveDataRegistration(2, viewModelThirdText);


                    if (viewModelThirdText != null) {
                        // read viewModel.thirdText.getValue()
                        viewModelThirdTextGetValue = viewModelThirdText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model or null LiveData still reaches loadImage, with a null value.
            ImageLoader2.loadImage(this.btnDurationDetail, viewModelFirstTextGetValue);
        }
        // Listeners are attached only on full invalidation. Changing the view model needs no
        // reattachment, because onClick reads mViewModel when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnDurationDetail.setOnClickListener(mCallback16);
            this.btnDurationHoliday.setOnClickListener(mCallback17);
            this.btnHealth.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageLoader2.loadImage(this.btnDurationHoliday, viewModelSecondTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageLoader2.loadImage(this.btnHealth, viewModelThirdTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        ThirdTabFragment viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // Source ids 1, 2 and 3 select tabs 0, 1 and 2. With a null view model, or any other id,
        // the click does nothing.
        switch(sourceId) {
            case 1: {

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.selectTab(0);
                }
                break;
            }
            case 2: {

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.selectTab(1);
                }
                break;
            }
            case 3: {

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.selectTab(2);
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(ThirdTabFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is included in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads and
            // re-registers all three texts.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id, 33, that setVariable accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.firstText
        flag 1 (0x2L): viewModel.secondText
        flag 2 (0x4L): viewModel.thirdText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
