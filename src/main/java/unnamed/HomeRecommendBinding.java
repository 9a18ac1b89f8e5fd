/*
 * Binds one home recommendation item: a thumbnail loaded from the recommendation's short cover
 * URL, whose click passes the current recommendation and context to a click handler. Setters and
 * observed-field callbacks OR bits into dirtyFlags and request a rebind: 1 cover, 2
 * recommendation, 4 clicker, 8 context, 16 full refresh. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. The recommendation is
 * observed as local field 1 and its cover as local field 0, so changes made inside either object
 * also schedule a rebind.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

public class HomeRecommendBinding extends ViewBindingBase2 implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bound-views array; slots 0 and 1, the root and
     * the thumbnail according to the constructor casts, are not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mClickCallback0;
    /**
     * Pending-work bits; any nonzero value means executeBindings still has something to apply.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    /**
     * Called when the observed recommendation reports a change; only fieldId 0 sets bit 2 and
     * returns true, and any other field id is ignored.
     */
    public final boolean onChangeDto(HomeRecommendBean.RecommDTO recommDTO, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeCover(CoverInfo coverInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rightTop, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.desc, 4);
        sparseIntArray.put(R.id.tvRank, 5);
        sparseIntArray.put(R.id.coinNum, 6);
    }

    public HomeRecommendBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root, the thumbnail and the five ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public HomeRecommendBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The 2 is the count of observed local fields (cover 0, recommendation 1); the base class
        // receives the thumbnail and the five text views in slot order 1, 2, 6, 4, 3, 5.
        super(dataBindingComponent, view, 2, (ImageView) boundViews[1], (TextView) boundViews[2], (TextView) boundViews[6], (TextView) boundViews[4], (TextView) boundViews[3], (TextView) boundViews[5]);
        this.dirtyFlags = -1L;
        this.thumbView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.mClickCallback0 = new ClickHandler(this, 1);
        // invalidateAll replaces the -1 with bit 16 alone, so the first executeBindings loads the
        // cover and attaches the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeDto((HomeRecommendBean.RecommDTO) object, fieldId);
        }
        return onChangeCover((CoverInfo) object, fieldId);
    }

    @Override
    public final void onClick(int callbackId, View view) {
        HomeRecommendBean.RecommDTO dto = this.recommendation;
        HomeViewModel.RecommendClickHandler recommendClickHandler = this.clicker;
        Context context = this.context;
        if (recommendClickHandler != null) {
            recommendClickHandler.onRecommendClick(context, dto);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Snapshotting and zeroing under the lock lets changes that arrive during this pass set
        // fresh bits for the next pass.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeRecommendBean.RecommDTO dto = this.recommendation;
        String url = null;
        // Mask 19 is bits 16, 2 and 1, so a full refresh, a new recommendation or a change inside
        // the cover reloads the image; clicker or context changes (bits 4 and 8) skip it.
        long coverDirty = dirty & 19;
        if (coverDirty != 0) {
            CoverInfo coverInfo = null;
            if (dto != null) {
                coverInfo = dto.getCoverShort();
            }
            // Moves observation of field 0 to the current cover, or to none when it is null, so
            // later cover changes set bit 1.
            updateRegistration(0, coverInfo);
            if (coverInfo != null) {
                url = coverInfo.getUrl();
            }
        }
        if (coverDirty != 0) {
            // A null recommendation or a null cover passes a null URL to the loader.
            ImageLoader2.loadRecommendCover(this.thumbView, url);
        }
        if ((dirty & 16) != 0) {
            // The listener is attached only on a full refresh because it reads its inputs at click
            // time.
            this.thumbView.setOnClickListener(this.mClickCallback0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setRecommendation((HomeRecommendBean.RecommDTO) variable);
        } else if (13 == variableId) {
            setClicker((HomeViewModel.RecommendClickHandler) variable);
        } else if (17 != variableId) {
            return false;
        } else {
            setContext((Context) variable);
        }
        return true;
    }

    public void setContext(Context context) {
        this.context = context;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClicker(HomeViewModel.RecommendClickHandler recommendClickHandler) {
        this.clicker = recommendClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setRecommendation(HomeRecommendBean.RecommDTO recommDTO) {
        // Registering before storing moves observation from the old recommendation to the new one,
        // so later changes inside it set bit 2 through onChangeDto.
        updateRegistration(1, recommDTO);
        this.recommendation = recommDTO;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
