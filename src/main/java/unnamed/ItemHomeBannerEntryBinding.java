/*
 * Data binding for a home recommendation banner item: it shows the image of the recommendation's
 * short cover and passes image clicks to a click handler, along with the bound context and
 * recommendation. Setters store a variable, set its bit in mDirtyFlags, notify and request a
 * rebind. Changes to the observable recommendation or its cover set bits through onFieldChange.
 * executeBindings reads and clears the flags under the lock, reloads the image when the
 * recommendation, the cover or everything is dirty, and attaches the click listener only on a full
 * invalidation.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

public class ItemHomeBannerEntryBinding extends RecommendItemBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    /**
     * Built with this binding as listener and source id 1; onClick does not look at the id.
     */
    public final android.view.View.OnClickListener mCallback;
    /* flag mapping
        flag 0 (0x1L): recomm.CoverShort
        flag 1 (0x2L): recomm
        flag 2 (0x4L): clicker
        flag 3 (0x8L): context
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ItemHomeBannerEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root layout at index 0 and the image view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemHomeBannerEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);

        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.imageView = ((ImageView) bindings[1]);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickHandler(this, 1);;
        // Sets the full-invalidation bit, so the first pass loads the image and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, because 0x10 already covers every other bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local id 0 is the cover and id 1 is the recommendation, matching the updateRegistration
        // calls in executeBindings and setRecomm.
        switch (localFieldId) {
            case 0:
                return onChangeCover((CoverInfo) object, fieldId);
            case 1:
                return onChangeRecomm((HomeRecommendBean.RecommDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCover(CoverInfo Cover, int fieldId) {

        // Only field id 0, a change to the whole object, marks it dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecomm(HomeRecommendBean.RecommDTO Recomm, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means changes made during this pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverInfo coverShort = null;
        java.lang.String coverShortUrl = null;
        HomeRecommendBean.RecommDTO recomm = this.recommend;

        // 0x13 is cover 0x1, recommendation 0x2 and full 0x10. For example, after only setClicker
        // the flags are 0x4, and 0x4 & 0x13 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x13L) != 0) {



                if (recomm != null) {
                    // read recomm.CoverShort
                    coverShort = recomm.getCoverShort();
                }
                // Registers the current cover, which may be null, as observable 0, so cover
                // changes reach onChangeCover.
                updateRegistration(0, coverShort);


                if (coverShort != null) {
                    // read recomm.CoverShort.url
                    coverShortUrl = coverShort.getUrl();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Gets a null URL when the recommendation or its cover is null.
            ImageLoader2.loadImage(this.imageView, coverShortUrl);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // onClick reads the clicker and context when the click happens, so changing them later
            // needs no new listener.
            this.imageView.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones sent by notifyPropertyChanged in the setters; any other id
        // returns false.
        if (19 == variableId) {
            setRecomm((HomeRecommendBean.RecommDTO) variable);
        }
        else if (13 == variableId) {
            setClicker((HomeViewModel.RecommendClickHandler) variable);
        }
        else if (17 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(Context context) {
        this.context = context;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClicker(HomeViewModel.RecommendClickHandler clicker) {
        this.clicker = clicker;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setRecomm(HomeRecommendBean.RecommDTO recomm) {
        // Observes the new recommendation as local field 1.
        updateRegistration(1, recomm);
        this.recommend = recomm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HomeRecommendBean.RecommDTO recomm = this.recommend;
        HomeViewModel.RecommendClickHandler clicker = this.clicker;
        Context context = this.context;
        // clicker != null
        boolean clickHandlerJavaLangObjectNull = false;



        // A click does nothing until a clicker is set; the context and recommendation are passed
        // on even if null.
        clickHandlerJavaLangObjectNull = (clicker) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clicker.onRecommendClick(context, recomm);
        }
    }
}
