/*
 * Binds a top-teacher screen layout to a view model. The view model's LiveData holds one masters
 * record: its title, name and intro go into three TextViews, and its avatar URL and first
 * top-poster URL go into two ImageViews. An included title bar also gets a fixed subtitle and back
 * icon. Setters and change callbacks only OR bits into mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then snapshots and clears those bits, re-registers observers
 * on the current objects, and updates only the views whose masks match the snapshot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.BR;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.ui.teacher.TopTeacherActivity;
import com.sellevan.fitness.viewmodel.TopTeacherViewModel;

public class ActivityTopTeacherBinding extends ActivityTopTeacherBindingBase {

    /**
     * Tells mapBindings that the root (slot 0) contains the item_title layout, whose binding goes
     * in slot 6 of the 14-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, mapped to slots 7 through 13 so mapBindings can
     * place them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for the four observed objects and 0x20 for the view model.
     * Bits 0x40, 0x80 and 0x100 stand for single properties of the masters record, and 0x200 for a
     * full invalidation. The field starts with every bit set.
     */
    public long mDirtyFlags = -1L;
    public final ItemTitleBinding includeTitle;
    public final ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 routes to setActivity and id 83 to setViewModel; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((TopTeacherActivity) variable);
        }
        else if (83 == variableId) {
            setViewModel((TopTeacherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"item_title"}, new int[] {6}, new int[] {R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 7);
        sViewsWithIds.put(R.id.cl_teacher_header, 8);
        sViewsWithIds.put(R.id.cl_teacher_intro, 9);
        sViewsWithIds.put(R.id.tv_teacher_pictures, 10);
        sViewsWithIds.put(R.id.rvMasters, 11);
        sViewsWithIds.put(R.id.tv_teacher_courses, 12);
        sViewsWithIds.put(R.id.layoutEmpty, 13);
    }

    public ActivityTopTeacherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityTopTeacherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of locally observed fields, matching localFieldIds 0 to 3 in
        // onFieldChange. The casts must follow the slot layout that mapBindings filled.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[11]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivAvatar.setTag(null);
        this.ivTopPoster.setTag(null);
        this.includeTitle = (ItemTitleBinding) bindings[6];
        // Registering the included binding as contained lets this binding drive it, for example
        // through executeBindingsOn at the end of each pass.
        setContainedBinding(this.includeTitle);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvIntro.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 alone is enough because every mask in executeBindings contains it, so the
                // next pass re-reads every value and sets the title bar's constants. The included
                // binding is invalidated separately because it keeps its own dirty state.
                mDirtyFlags = 512;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work even when this one has none, so both must be
        // checked.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData in the included layout follow the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Returning true means a bit was set and a rebind is warranted; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopPoster((CoverInfo) object, fieldId);
            case 1 :
                return onChangeMastersData((HomeRecommendBean.MastersDTO) object, fieldId);
            case 2 :
                return onChangeCoverInfo((CoverInfo) object, fieldId);
            case 3 :
                return onChangeViewModelLiveData((MutableLiveData<HomeRecommendBean.MastersDTO>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopPoster(CoverInfo TopPoster, int fieldId) {
        // Bit 0x1 appears only in the top-poster mask 0x22b, so a change to the chosen cover
        // reloads just ivTopPoster.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property-level notifications set narrower bits. For example, fieldId 52 sets 0x40, and among
     * the inner masks only 0x26a contains it, so the next pass re-reads just the name and sets
     * only tvName. Likewise 0x80 reaches only the title mask 0x2aa, and 0x100 only the intro mask
     * 0x32a.
     */
    public final boolean onChangeMastersData(HomeRecommendBean.MastersDTO MastersData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCoverInfo(CoverInfo CoverInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x4 appears only in the avatar mask 0x22e, so an avatar cover change
                    // reloads just ivAvatar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLiveData(MutableLiveData<HomeRecommendBean.MastersDTO> ViewModelLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // A new LiveData value sets 0x8, which every field mask contains, so all five
                    // views refresh.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits inside the lock means a change that arrives while views
            // are being set adds fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverInfo topPosterItem = null;
        TopTeacherViewModel viewModel = mViewModel;
        com.sellevan.fitness.bean.HomeRecommendBean.MastersDTO viewModelLiveDataValue = null;
        java.util.List<com.sellevan.fitness.bean.CoverInfo> masterTopPoster = null;
        java.lang.String viewModelLiveDataValueName = null;
        androidx.lifecycle.MutableLiveData<com.sellevan.fitness.bean.HomeRecommendBean.MastersDTO> viewModelLiveData = null;
        java.lang.String viewModelLiveDataValueIntro = null;
        java.lang.String masterAvatarUrl = null;
        java.lang.String viewModelLiveDataValueTopPosterUrl = null;
        com.sellevan.fitness.bean.CoverInfo masterAvatarShort = null;
        java.lang.String viewModelLiveDataValueTitle = null;

        // 0x3ef holds every bit except 0x10, so nearly any change enters this block; each inner
        // block then reads its value only if its own mask matches.
        if (((dirtyFlags & 0x3efL) != 0)) {



                if (viewModel != null) {
                    // read viewModel.masterLiveData
                    viewModelLiveData = viewModel.mastersLiveData;
                }
                // Registration is redone on every pass so that, when the view model or its
                // LiveData is swapped, slot 3 observes the new instance instead of the old one.
                updateLiveDataRegistration(3, viewModelLiveData);


                if (viewModelLiveData != null) {
                    // read viewModel.masterLiveData.getValue()
                    viewModelLiveDataValue = viewModelLiveData.getValue();
                }
                // Observing the current record in slot 1 routes its property notifications to
                // onChangeMastersData. A null value leaves nothing observed there.
                updateRegistration(1, viewModelLiveDataValue);


                if ((dirtyFlags & 0x2aaL) != 0) {

                        if (viewModelLiveDataValue != null) {
                            // read viewModel.masterLiveData.getValue().title
                            viewModelLiveDataValueTitle = viewModelLiveDataValue.getTitle();
                        }
                }
                if ((dirtyFlags & 0x26aL) != 0) {

                        if (viewModelLiveDataValue != null) {
                            // read viewModel.masterLiveData.getValue().name
                            viewModelLiveDataValueName = viewModelLiveDataValue.getName();
                        }
                }
                if ((dirtyFlags & 0x32aL) != 0) {

                        if (viewModelLiveDataValue != null) {
                            // read viewModel.masterLiveData.getValue().intro
                            viewModelLiveDataValueIntro = viewModelLiveDataValue.getIntro();
                        }
                }
                if ((dirtyFlags & 0x22bL) != 0) {

                        if (viewModelLiveDataValue != null) {
                            // read viewModel.masterLiveData.getValue().topPosterShort
                            masterTopPoster = viewModelLiveDataValue.getTopPosterShort();
                        }


                        // Only the first cover in the list is used. A null or empty list leaves
                        // topPosterItem null, so a null URL is passed to the image loader below.
                        if (masterTopPoster != null && !masterTopPoster.isEmpty()) {
                            // read viewModel.masterLiveData.getValue().topPosterShort.get(0)
                            topPosterItem = masterTopPoster.get(0);
                        }
                        // The chosen cover is observed in slot 0, which feeds bit 0x1.
                        updateRegistration(0, topPosterItem);


                        if (topPosterItem != null) {
                            // read viewModel.masterLiveData.getValue().topPosterShort.get(0).url
                            viewModelLiveDataValueTopPosterUrl = topPosterItem.getUrl();
                        }
                }
                if ((dirtyFlags & 0x22eL) != 0) {

                        if (viewModelLiveDataValue != null) {
                            // read viewModel.masterLiveData.getValue().avatarShort
                            masterAvatarShort = viewModelLiveDataValue.getAvatarShort();
                        }
                        // The avatar cover is observed in slot 2, which feeds bit 0x4.
                        updateRegistration(2, masterAvatarShort);


                        if (masterAvatarShort != null) {
                            // read viewModel.masterLiveData.getValue().avatarShort.url
                            masterAvatarUrl = masterAvatarShort.getUrl();
                        }
                }
        }
        // These setters use the values computed above, which stay null when their source object
        // was missing, so a null record passes null text to each view.
        if ((dirtyFlags & 0x32aL) != 0) {

            TextViewBindingAdapter.setText(this.tvIntro, viewModelLiveDataValueIntro);
        }
        if ((dirtyFlags & 0x2aaL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelLiveDataValueTitle);
        }
        if ((dirtyFlags & 0x26aL) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelLiveDataValueName);
        }
        if ((dirtyFlags & 0x22eL) != 0) {

            ImageLoader2.loadAvatar(this.ivAvatar, masterAvatarUrl);
        }
        // This mask holds no other bit, so the constant subtitle and back icon are set only on a
        // full invalidation, not on data changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.includeTitle.setSubtitle(getRoot().getResources().getString(R.string.top_teacher_title));
            this.includeTitle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_dis_goods_back));
        }
        if ((dirtyFlags & 0x22bL) != 0) {

            ImageLoader2.loadImage(this.ivTopPoster, viewModelLiveDataValueTopPosterUrl);
        }
        // Runs the included title binding's pending work, including the subtitle and icon just
        // set, within this same pass.
        ViewDataBinding.executeBindingsOn(this.includeTitle);
    }

    /**
     * Accepts the activity but stores nothing and sets no bit, so passing one triggers no rebind.
     */
    @Override
    public void setActivity(TopTeacherActivity Activity) {
    }
    @Override
    public void setViewModel(TopTeacherViewModel ViewModel) {
        // Bit 0x20 is in every field mask, so a new view model refreshes all views and
        // re-registers every observer.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
