/*
 * Data binding for a home recommendation item. Setters store a variable, set its dirty bit, notify
 * and request a rebind; executeBindings takes and clears the bits under the lock and refreshes
 * only the views tied to the bits that are set. The item observes its recommendation and that
 * recommendation's cover, so their change notices also mark bits. A click on the root passes the
 * recommendation and context to the click handler.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

public class ItemHomeRecommendBinding extends ItemBindingBase implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts recommendTypeText at slot 6 of the array mapBindings fills, which the constructor
     * passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback;
    /**
     * Bits: 1 cover changed, 2 recommendation, 4 clicker, 8 context, 16 full rebind from
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.recommendTypeText, 6);
    }

    public ItemHomeRecommendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemHomeRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[3]);

        // All bits stay set until invalidateAll below replaces them with 16, which every check in
        // executeBindings includes.
        this.mDirtyFlags = -1L;

        rootLayout.setTag(null);

        coverImage.setTag(null);

        consumeText.setTag(null);

        durationText.setTag(null);

        nameText.setTag(null);

        levelText.setTag(null);

        setRootTag(root);
        // Callback id 1 routes root clicks to onClick; it is attached when bit 16 is set.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 for the cover, 1 for the recommendation.
        switch (localFieldId) {
            default:
                return false;

            case 0:

                return onCoverChanged((CoverInfo) object, fieldId);

            case 1:

                return onRecommendChanged((HomeRecommendBean.RecommDTO) object, fieldId);

        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // A null clicker ignores the click; the recommendation and context are passed as they are,
        // possibly null.
        HomeRecommendBean.RecommDTO recommDTO = this.recommend;
        HomeViewModel.RecommendClickHandler recommendClickHandler = this.clicker;
        Context context = this.context;
        if (recommendClickHandler != null) {
            recommendClickHandler.onRecommendClick(context, recommDTO);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable ids 13, 19 and 17 select clicker, recommend and context; any other id returns
        // false.
        if (13 == variableId) {
            setClicker((HomeViewModel.RecommendClickHandler) value);
        } else if (19 == variableId) {
            setRecommend((HomeRecommendBean.RecommDTO) value);
        } else {
            if (17 != variableId) {
                return false;
            }
            setContext((Context) value);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing together under the lock means a setter that runs during binding
            // leaves its bit for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeRecommendBean.RecommDTO recommDTO = this.recommend;
        int visibility = 0;
        String coverUrl = null;
        String recommendContentName;
        String recommendContentConsume;
        String recommendContentDuration;
        String recommendContentLevel;
        // Mask 19 is 16, 2 and 1 combined: a full rebind, a new recommendation or a cover change.
        if ((flags & 19) != 0) {
            long recommendFlags = flags & 18;
            if (recommendFlags != 0) {
                if (recommDTO != null) {
                    recommendContentName = recommDTO.getContentName();
                    recommendContentConsume = recommDTO.getContentConsume();
                    recommendContentDuration = recommDTO.getContentDuration();
                    recommendContentLevel = recommDTO.getContentLevel();
                } else {
                    recommendContentName = null;
                    recommendContentConsume = null;
                    recommendContentDuration = null;
                    recommendContentLevel = null;
                }
                // An empty consume value, as judged by StringUtils.isEmpty, gives visibility 4:
                // hidden but still taking its space.
                boolean consumeEmpty = StringUtils.isEmpty(recommendContentConsume);
                if (recommendFlags != 0) {
                    flags = consumeEmpty ? flags | 64 : flags | 32;
                }
                if (consumeEmpty) {
                    visibility = 4;
                } else {
                    visibility = 0;
                }
            } else {
                recommendContentName = null;
                recommendContentConsume = null;
                recommendContentDuration = null;
                recommendContentLevel = null;
                visibility = 0;
            }

            CoverInfo coverInfo;
            if (recommDTO != null) {
                coverInfo = recommDTO.getCoverShort();
            } else {
                coverInfo = null;
            }
            // Re-registers local field 0 on the current cover, so replacing the recommendation
            // moves the cover observation to the new cover.
            updateRegistration(0, coverInfo);

            if (coverInfo != null) {
                coverUrl = coverInfo.getUrl();
            }
        } else {
            recommendContentLevel = null;
            recommendContentName = null;
            recommendContentConsume = null;
            recommendContentDuration = null;
        }
        // The shared click listener is set only on a full rebind.
        if ((flags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((flags & 19) != 0) {
            // Runs for mask 19, so a cover change alone reloads the image; with no cover the
            // loader gets a null URL.
            ImageLoader2.loadImage(this.coverImage, coverUrl);
        }
        // Texts need bit 2 or 16, so a cover-only change leaves them untouched.
        if ((flags & 18) != 0) {
            TextViewBindingAdapter.setText(this.consumeText, recommendContentConsume);
            this.consumeText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.durationText, recommendContentDuration);
            TextViewBindingAdapter.setText(this.nameText, recommendContentName);
            TextViewBindingAdapter.setText(this.levelText, recommendContentLevel);
        }
    }

    public final boolean onRecommendChanged(HomeRecommendBean.RecommDTO recommDTO, int fieldId) {
        // Only fieldId 0 marks the item dirty; other field ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onCoverChanged(CoverInfo coverInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setContext(Context context) {
        this.context = context;
        synchronized (this) {
            // Context is read only by onClick, not by executeBindings.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClicker(HomeViewModel.RecommendClickHandler recommendClickHandler) {
        this.clicker = recommendClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setRecommend(HomeRecommendBean.RecommDTO recommDTO) {
        // Observation moves to the new object first, so its later changes set bit 2.
        updateRegistration(1, recommDTO);
        this.recommend = recommDTO;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

}
