/*
 * Binds a screen layout of 46 mapped views to a HomeFragment click proxy through Android data
 * binding. The constructors walk the view tree into a slot array, pass the views to the base
 * class, create seventeen numbered click callbacks and request a first full bind. Setting the
 * proxy, or a change in its observed count LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, wires the click
 * listeners on a full rebind and shows or hides icon4 from the count. Each click reaches onClick,
 * which forwards to a proxy method chosen by callback id.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

public class ScreenBinding extends BaseViewBinding implements ClickHandler.ClickListener {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 19 to 45 are filled this way, and slots 0 to 18 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each callback is a ClickHandler built with its own id, and it forwards clicks to onClick
     * with that id. All of them are created once in the constructor and never reassigned.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    // bit 0: count data changed, bit 1: view model changed, bit 2: full rebind
    public long mDirtyFlags;
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    public final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.homeHeaderLayout, 19);
        sViewsWithIds.put(R.id.homeTabBar, 20);
        sViewsWithIds.put(R.id.firstTabIndicator, 21);
        sViewsWithIds.put(R.id.secondTabIndicator, 22);
        sViewsWithIds.put(R.id.thirdTabIndicator, 23);
        sViewsWithIds.put(R.id.homeScrollView, 24);
        sViewsWithIds.put(R.id.homeRefreshLayout, 25);
        sViewsWithIds.put(R.id.homeBanner, 26);
        sViewsWithIds.put(R.id.firstTabContent, 27);
        sViewsWithIds.put(R.id.homePagerTitle, 28);
        sViewsWithIds.put(R.id.homeViewPager, 29);
        sViewsWithIds.put(R.id.secondTabContent, 30);
        sViewsWithIds.put(R.id.homeSideHeader, 31);
        sViewsWithIds.put(R.id.homeSideIconA, 32);
        sViewsWithIds.put(R.id.homeSideTitleA, 33);
        sViewsWithIds.put(R.id.recommendRecyclerA, 34);
        sViewsWithIds.put(R.id.homeSideIconB, 35);
        sViewsWithIds.put(R.id.homeSideTitleB, 36);
        sViewsWithIds.put(R.id.recommendRecyclerB, 37);
        sViewsWithIds.put(R.id.thirdTabContent, 38);
        sViewsWithIds.put(R.id.homeMiddleHeader, 39);
        sViewsWithIds.put(R.id.homeMiddleIconC, 40);
        sViewsWithIds.put(R.id.homeMiddleTitleC, 41);
        sViewsWithIds.put(R.id.recommendRecyclerC, 42);
        sViewsWithIds.put(R.id.homeMiddleIconD, 43);
        sViewsWithIds.put(R.id.homeMiddleTitleD, 44);
        sViewsWithIds.put(R.id.recommendRecyclerD, 45);
    }

    public ScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and fills a 46-slot array, which the three-argument
        // constructor then unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 46, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means some change has not yet been applied by executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind bit
            // alone. That is enough, because executeBindings tests the mask 7, so bit 2 alone also
            // recomputes the count.
            this.mDirtyFlags = 4L;
        }
        // Schedules executeBindings to run later; it does not run it here.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // Slot 0, the count LiveData registered in executeBindings, is the only observed field, so
        // every other index is ignored.
        if (fieldIndex != 0) {
            return false;
        }
        return onChangeViewModelData((MutableLiveData) object, fieldId);
    }

    @Override // unnamed.ClickHandler.ClickListener
    public final void onClick(int callbackId, View view) {
        // These locals only record whether the proxy was non-null. Several cases reuse the same
        // local, and each case reads it only after setting it itself. A null proxy makes every
        // case return without effect.
        boolean hasViewModelSecondItem = false;
        boolean hasViewModelFirstTab = false;
        boolean hasViewModel = false;
        switch (callbackId) {
            case 1:
                HomeFragment homeFragment = this.mViewModel;
                if (homeFragment != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment.openMainOrLogin();
                    return;
                }
                return;
            case 2:
                HomeFragment homeFragment2 = this.mViewModel;
                if (homeFragment2 != null) {
                    hasViewModelFirstTab = true;
                }
                if (hasViewModelFirstTab) {
                    // Tab titles 2, 3 and 4 pass tab indexes 0, 1 and 2 respectively.
                    homeFragment2.updateTabSelection(0);
                    return;
                }
                return;
            case 3:
                HomeFragment homeFragment3 = this.mViewModel;
                if (homeFragment3 != null) {
                    hasViewModelSecondItem = true;
                }
                if (hasViewModelSecondItem) {
                    homeFragment3.updateTabSelection(1);
                    return;
                }
                return;
            case 4:
                HomeFragment homeFragment4 = this.mViewModel;
                if (homeFragment4 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment4.updateTabSelection(2);
                    return;
                }
                return;
            case 5:
                HomeFragment homeFragment5 = this.mViewModel;
                if (homeFragment5 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment5.openMessages();
                    return;
                }
                return;
            case 6:
                HomeFragment homeFragment6 = this.mViewModel;
                if (homeFragment6 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // Callbacks 6 and 7 both select the first tab. Callbacks 8 and 9, 10 and 11,
                    // and 12 and 13 likewise pair two views onto one action.
                    homeFragment6.selectFirstTab();
                    return;
                }
                return;
            case 7:
                HomeFragment homeFragment7 = this.mViewModel;
                if (homeFragment7 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment7.selectFirstTab();
                    return;
                }
                return;
            case 8:
                HomeFragment homeFragment8 = this.mViewModel;
                if (homeFragment8 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment8.showMessageToast();
                    return;
                }
                return;
            case 9:
                HomeFragment homeFragment9 = this.mViewModel;
                if (homeFragment9 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment9.showMessageToast();
                    return;
                }
                return;
            case 10:
                HomeFragment homeFragment10 = this.mViewModel;
                if (homeFragment10 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment10.selectSecondTab();
                    return;
                }
                return;
            case 11:
                HomeFragment homeFragment11 = this.mViewModel;
                if (homeFragment11 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment11.selectSecondTab();
                    return;
                }
                return;
            case 12:
                HomeFragment homeFragment12 = this.mViewModel;
                if (homeFragment12 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment12.selectThirdTab();
                    return;
                }
                return;
            case 13:
                HomeFragment homeFragment13 = this.mViewModel;
                if (homeFragment13 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment13.selectThirdTab();
                    return;
                }
                return;
            case 14:
                HomeFragment homeFragment14 = this.mViewModel;
                if (homeFragment14 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // Callbacks 14 to 17 open recommend lists 0 to 3 in order.
                    homeFragment14.openRecommendList(0);
                    return;
                }
                return;
            case 15:
                HomeFragment homeFragment15 = this.mViewModel;
                if (homeFragment15 != null) {
                    hasViewModelSecondItem = true;
                }
                if (hasViewModelSecondItem) {
                    homeFragment15.openRecommendList(1);
                    return;
                }
                return;
            case 16:
                HomeFragment homeFragment16 = this.mViewModel;
                if (homeFragment16 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment16.openRecommendList(2);
                    return;
                }
                return;
            case 17:
                HomeFragment homeFragment17 = this.mViewModel;
                if (homeFragment17 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    homeFragment17.openRecommendList(3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // 33 is the id this binding also reports through notifyPropertyChanged in setClickProxy.
        // Returning false for other ids tells the caller this binding has no such variable.
        if (33 != variableId) {
            return false;
        }
        setClickProxy((HomeFragment) value);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        LiveData countData;
        synchronized (this) {
            // The flags are taken and cleared in one locked step. A change that arrives while the
            // views are being updated sets fresh bits, which stay set for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeFragment homeFragment = this.mViewModel;
        // Any of bits 0, 1 or 2 means the count may differ, so the count is re-read.
        long countFlags = dirtyFlags & 7;
        if (countFlags == 0) {
            visibility = 0;
        } else {
            if (homeFragment != null) {
                countData = homeFragment.countLiveData;
            } else {
                countData = null;
            }
            // Replaces whatever LiveData slot 0 observed before with this one, or clears the slot
            // when it is null. Later changes to it come back through onFieldChange with index 0.
            updateLiveDataRegistration(0, countData);
            // safeUnbox turns null into 0, so a missing proxy, a null LiveData and a null value
            // all count as zero.
            boolean countIsZero = ViewDataBinding.safeUnbox(countData != null ? (Integer) countData.getValue() : null) == 0;
            if (countFlags != 0) {
                dirtyFlags |= countIsZero ? 16L : 8L;
            }
            // 4 and 0 are View.INVISIBLE and View.VISIBLE. For example, a count of 0 hides icon4
            // but keeps its space, while a count of 3 shows it.
            visibility = countIsZero ? 4 : 0;
        }
        // The callbacks are final and never change, so the listeners and the avatar image are set
        // up only on a full rebind. A changed stored portrait only appears after invalidateAll() runs again.
        if ((4 & dirtyFlags) != 0) {
            this.secondTabIcon.setOnClickListener(this.mCallback10);
            this.thirdTabIcon.setOnClickListener(this.mCallback12);
            this.icon3.setOnClickListener(this.mCallback5);
            ImageLoader2.loadImage(this.avatar, SpUtils.getString("USER_PORTRAIT"));
            this.avatar.setOnClickListener(this.mCallback1);
            this.icon6.setOnClickListener(this.mCallback8);
            this.firstTabIcon.setOnClickListener(this.mCallback6);
            // The sections do not map in view order. section2 opens list 0, section4 opens list 1,
            // section3 opens list 2 and section5 opens list 3, through callbacks 14, 15, 16 and
            // 17.
            this.section2.setOnClickListener(this.mCallback14);
            this.section3.setOnClickListener(this.mCallback16);
            this.section4.setOnClickListener(this.mCallback15);
            this.section5.setOnClickListener(this.mCallback17);
            this.text1.setOnClickListener(this.mCallback11);
            this.text2.setOnClickListener(this.mCallback13);
            this.firstTabTitle.setOnClickListener(this.mCallback2);
            this.thirdTabTitle.setOnClickListener(this.mCallback4);
            this.text8.setOnClickListener(this.mCallback9);
            this.secondTabTitle.setOnClickListener(this.mCallback3);
            this.text10.setOnClickListener(this.mCallback7);
        }
        // With none of bits 0 to 2 set, icon4 keeps whatever visibility it already had.
        if ((dirtyFlags & 7) != 0) {
            this.icon4.setVisibility(visibility);
        }
    }

    @Override // unnamed.BaseViewBinding
    public void setClickProxy(HomeFragment homeFragment) {
        // Only the flag update is done under the lock; the field itself is written before the lock
        // is taken.
        this.mViewModel = homeFragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding that variable 33 changed, then asks for a rebind,
        // which re-reads the new proxy's count.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Runs on a change to the count LiveData observed in slot 0. Only fieldId 0 marks bit 0; any
     * other id is ignored and returns false.
     */
    public final boolean onChangeViewModelData(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true tells the data binding framework that a rebind is needed.
        return true;
    }

    public ScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes the views to the base class in its parameter order, not in slot order. The 1 is
        // the number of observed slots, matching slot 0 used in executeBindings.
        super(dataBindingComponent, view, 1, (Banner) bindings[26], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[31], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[32], (ImageView) bindings[40], (ImageView) bindings[35], (ImageView) bindings[1], (ImageView) bindings[43], (ImageView) bindings[9], (ImageView) bindings[7], (LinearLayout) bindings[27], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[16], (LinearLayout) bindings[18], (NestedScrollView) bindings[24], (NestedScrollView) bindings[38], (NestedScrollView) bindings[30], (RecyclerView) bindings[45], (RecyclerView) bindings[42], (RecyclerView) bindings[34], (RecyclerView) bindings[37], (SmartRefreshLayout) bindings[25], (TextView) bindings[12], (TextView) bindings[28], (TextView) bindings[14], (TextView) bindings[33], (TextView) bindings[41], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[36], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[44], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[8], (ViewPager2) bindings[29]);
        // All bits are set until invalidateAll() below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that the layout put on the views, once those views are held in
        // fields.
        this.secondTabIcon.setTag(null);
        this.thirdTabIcon.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.avatar.setTag(null);
        this.icon6.setTag(null);
        this.firstTabIcon.setTag(null);
        this.section2.setTag(null);
        this.section3.setTag(null);
        this.section4.setTag(null);
        this.section5.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRootLayout = linearLayout;
        linearLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.firstTabTitle.setTag(null);
        this.thirdTabTitle.setTag(null);
        this.text8.setTag(null);
        this.secondTabTitle.setTag(null);
        this.text10.setTag(null);
        // Attaches this binding to the root view, so a lookup from that view finds it.
        setRootTag(view);
        // The callbacks are created after every view field is assigned. Each one captures this
        // binding and its id, which onClick switches on.
        this.mCallback15 = new ClickHandler(this, 15);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback11 = new ClickHandler(this, 11);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback16 = new ClickHandler(this, 16);
        this.mCallback12 = new ClickHandler(this, 12);
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback17 = new ClickHandler(this, 17);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback13 = new ClickHandler(this, 13);
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback14 = new ClickHandler(this, 14);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback10 = new ClickHandler(this, 10);
        // Narrows the flags to the full-rebind bit and requests the first executeBindings, which
        // wires all the listeners.
        invalidateAll();
    }
}
