/*
 * Keeps the two notice switches in step with the view model's settings by observing two layers:
 * the userSettings LiveData in field slot 0 and the settings bean it holds in slot 1. A new value
 * in either slot sets its dirty bit and the base class schedules executeBindings. That pass
 * re-reads the current bean and re-registers both slots before writing the switches. Row taps go
 * through ClickHandlers to onClick, which reads mViewModel at tap time. The included title is
 * invalidated, flushed and given the lifecycle owner together with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.UserSettingData;
import com.sellevan.fitness.viewmodel.MyViewModel;

/**
 * Binds the notice settings screen to viewModel.userSettings: the exercise reminder and system
 * message switches are on when their value is non-zero, and a tap on a row asks the view model to
 * toggle that setting (0 exercise reminder, 1 system messages). Bits: 0x1 userSettings live data,
 * 0x2 the settings bean (any property), 0x4 a new view model, 0x8 full rebind.
 */
public class ActivitySetNoticeBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 5 holds the included item_title binding inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Six slots: the root at 0 and the tagged rows and switches at 1 to 4; no view is mapped
        // by id.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{5}, new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final LinearLayout execRemindRow;
    public final SwitchCompat execRemindSwitch;
    public final LinearLayout sysMsgRow;
    public final SwitchCompat sysMsgSwitch;
    public final ItemTitleBinding titleBinding;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public MyViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public ActivitySetNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivitySetNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed field slots, one for the LiveData and one for the bean.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.execRemindRow = (LinearLayout) bindings[1];
        this.execRemindRow.setTag(null);
        this.execRemindSwitch = (SwitchCompat) bindings[2];
        this.execRemindSwitch.setTag(null);
        this.sysMsgRow = (LinearLayout) bindings[3];
        this.sysMsgRow.setTag(null);
        this.sysMsgSwitch = (SwitchCompat) bindings[4];
        this.sysMsgSwitch.setTag(null);
        this.titleBinding = (ItemTitleBinding) bindings[5];
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 84 is accepted; a value that is not a MyViewModel throws
        // ClassCastException.
        if (84 == variableId) {
            setViewModel((MyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The new view model's LiveData is picked up on the next pass, because executeBindings
            // re-reads it whenever any bit is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner the userSettings LiveData is not observed, so setting it matters for
        // this binding and the child alike.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // LiveData reports a changed value with field id 0; other ids are ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // Any property of the bean (0 all, 27 execRemind, 71 sysMsg) redraws both switches.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyViewModel viewModel = mViewModel;
        boolean execRemindOn = false;
        boolean sysMsgOn = false;
        if ((dirtyFlags & 0xfL) != 0) {
            MutableLiveData<UserSettingData> userSettings = null;
            if (viewModel != null) {
                userSettings = viewModel.userSettings;
            }
            // Slot 0 follows the current LiveData; a null view model or field unregisters it.
            updateLiveDataRegistration(0, userSettings);
            UserSettingData settings = null;
            if (userSettings != null) {
                settings = userSettings.getValue();
            }
            // Registering the bean in slot 1 lets property changes on the same object redraw the
            // switches without a new LiveData value. A replaced bean is registered here in place
            // of the old one.
            updateRegistration(1, settings);
            if (settings != null) {
                // Any non-zero value counts as on: a getExecRemind() of 1 or 2 checks the switch
                // and 0 clears it. A null bean leaves both switches unchecked.
                execRemindOn = 0 != settings.getExecRemind();
                sysMsgOn = 0 != settings.getSysMsg();
            }
            // The data binding adapter's setChecked only changes a switch whose state differs.
            CompoundButtonBindingAdapter.setChecked(execRemindSwitch, execRemindOn);
            CompoundButtonBindingAdapter.setChecked(sysMsgSwitch, sysMsgOn);
        }
        // The subtitle and row listeners need setting once, so only the full-rebind bit 0x8 from
        // invalidateAll writes them.
        if ((dirtyFlags & 0x8L) != 0) {
            titleBinding.setSubtitle(getRoot().getResources().getString(R.string.set_notice_title));
            execRemindRow.setOnClickListener(mCallback1);
            sysMsgRow.setOnClickListener(mCallback2);
        }
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MyViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // The rows map to setting indexes 0 and 1, matching the two source ids given to
                // the ClickHandlers. A null view model or an unknown id does nothing.
                viewModel.toggleSetting(0);
                break;
            case 2:
                viewModel.toggleSetting(1);
                break;
        }
    }
}
