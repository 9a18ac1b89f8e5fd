/*
 * Binds a share dialog layout to a DialogShareViewModel through Android data binding. Six LiveData
 * fields of the view model (icon, count, total, visible, subtitle, extra) are observed as local
 * fields 0 to 5. Each change, a new view model or a full invalidation sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the affected LiveData, re-registers observers and writes the values to the image, the text
 * views and their visibility. Clicks on actionText go through ClickHandler to the view model's
 * onClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;

public class DialogShareImgBinding extends DialogShareImgBindingBase implements ClickHandler.ClickListener  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views found only by id get fixed slots 9 to 12 in the 13-slot bindings array; slots 0 to
        // 8 hold the views the layout tags for binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_close, 9);
        viewIdMap.put(R.id.ll_share_img, 10);
        viewIdMap.put(R.id.ll_share_poster, 11);
        viewIdMap.put(R.id.ll_share_link, 12);
    }

    /**
     * Bits: 0x1 icon, 0x2 count, 0x4 total, 0x8 visible, 0x10 subtitle, 0x20 extra, 0x40 view
     * model replaced, 0x80 full invalidation. Starting at -1 marks everything pending until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View.OnClickListener clickListener;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView statusText;

    public DialogShareImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    public DialogShareImgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field slots, one per observed LiveData, matching ids 0 to 5
        // in onFieldChange.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.unitText = (TextView) bindings[5];
        this.unitText.setTag(null);
        this.extraText = (TextView) bindings[6];
        this.extraText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick, which ignores it because only one view uses this
        // listener.
        clickListener = new ClickHandler(this, 1);
        // Sets 0x80 so the first executeBindings fills every view, including the fixed detail text
        // and the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every branch mask in executeBindings, so it
            // alone forces a full pass.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id returns false so the caller knows this
        // binding has no such variable.
        if (24 == variableId) {
            setViewModel((DialogShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DialogShareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 appears in every LiveData branch mask, so a new view model causes all six
            // fields to be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // cast must match that slot's LiveData type; returning true makes the binding schedule a
        // rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIcon((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeViewModelTotal((MutableLiveData<Integer>) object, fieldId);
        case 3 :
            return onChangeViewModelVisible((MutableLiveData<Integer>) object, fieldId);
        case 4 :
            return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
        case 5 :
            return onChangeViewModelExtra((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id is ignored and returns
        // false. Each handler below follows this pattern and sets its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIcon(MutableLiveData<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotal(MutableLiveData<Integer> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExtra(MutableLiveData<Integer> ViewModelExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(MutableLiveData<Integer> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelIconGetValue = null;
        int viewModelCountInt = 0;
        String viewModelCountToString = null;
        String viewModelSubtitleGetValue = null;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        Integer viewModelExtraGetValue = null;
        LiveData<Integer> viewModelCount = null;
        String viewModelExtraToString = null;
        Integer viewModelVisibleGetValue = null;
        LiveData<Integer> viewModelExtra = null;
        LiveData<String> viewModelSubtitle = null;
        LiveData<String> viewModelIcon = null;
        DialogShareViewModel viewModel = mViewModel;
        Integer viewModelCountGetValue = null;
        int viewModelTotalInt = 0;
        LiveData<Integer> viewModelVisible = null;
        LiveData<Integer> viewModelTotal = null;
        String viewModelTotalToString = null;
        Integer viewModelTotalGetValue = null;


        // 0xff covers bits 0x1 to 0x80. When none of them is set, no LiveData is read and every
        // write below is skipped too.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each branch runs on its own bit, 0x40 or 0x80; for example a count change (0x2) runs
            // only the 0xc2 branches here and below.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // Called even when the view model is null, so the observer on the previous icon
                // LiveData is dropped; slot 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    viewModelIconGetValue = viewModelIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                updateLiveDataRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }


                // read viewModel.count.getValue() == null ? 0 : viewModel.count.getValue()
                viewModelCountInt = ViewDataBinding.safeUnbox(viewModelCountGetValue);


                viewModelCountToString = String.valueOf(viewModelCountInt);
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.total;
                }
                updateLiveDataRegistration(2, viewModelTotal);


                if (viewModelTotal != null) {
                    // read viewModel.total.getValue()
                    viewModelTotalGetValue = viewModelTotal.getValue();
                }


                // read viewModel.total.getValue() == null ? 0 : viewModel.total.getValue()
                viewModelTotalInt = ViewDataBinding.safeUnbox(viewModelTotalGetValue);


                viewModelTotalToString = String.valueOf(viewModelTotalInt);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                updateLiveDataRegistration(3, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }


                // read viewModel.visible.getValue() == 1
                boolean viewModelVisibleEqualsOne = (ViewDataBinding.safeUnbox(viewModelVisibleGetValue)) == (1);
            // These bits go only into the local copy and are not read again in this pass.
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelVisibleEqualsOne) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.visible.getValue() == 1 ? View.GONE : View.VISIBLE
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleEqualsOne) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(4, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.extra
                    viewModelExtra = viewModel.extra;
                }
                updateLiveDataRegistration(5, viewModelExtra);


                if (viewModelExtra != null) {
                    // read viewModel.extra.getValue()
                    viewModelExtraGetValue = viewModelExtra.getValue();
                }


                // read viewModel.extra.getValue() == null ? 0 : viewModel.extra.getValue()
                viewModelExtraToString = String.valueOf(ViewDataBinding.safeUnbox(viewModelExtraGetValue));
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Reached on an icon change, a new view model or a full invalidation; a null icon
            // value is passed on unchanged.
            ImageLoader2.loadImage(this.iconView, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelSubtitleGetValue);
        }
        // Only a full invalidation sets the fixed detail text from resources and attaches the
        // click listener; later passes leave both alone.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, this.detailText.getResources().getString(R.string.share_detail));
            this.actionText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelCountToString);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.valueText.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
            this.unitText.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.extraText, viewModelExtraToString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelTotalToString);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // With no view model set, a click does nothing; neither sourceId nor the clicked view is
        // used.
        DialogShareViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
}
