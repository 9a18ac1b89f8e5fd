/*
 * Binds one teacher entry to a card with an avatar image and a name label, using dirty bits.
 * Setters and observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks overlap them. The masters object is observed as local field 1 and its avatar as
 * local field 0, and the avatar is re-registered on each rebind. Card clicks go through
 * ClickHandler to onClick, which reads the current clicker and masters at click time.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.HomeRecommendBean;

public class ItemTopTeacherBinding extends ItemTopTeacherBindingBase implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the avatar changed, 2 masters, 4 clicker, 8 isChoosen, 16 name and 32 full
     * invalidation. The value starts with all bits set, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView nameView;
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void setMasters(@Nullable HomeRecommendBean.MastersDTO masters) {
        // Registers masters as local field 1 so that its property changes reach onFieldChange.
        this.updateRegistration(1, masters);
        this.masters = masters;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable HomeViewModel2.MasterClickCallback clicker) {
        this.clicker = clicker;
        synchronized(this) {
            // Bit 4 matches no mask in executeBindings, so a new clicker changes no view; onClick
            // reads the field when a click happens.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 and 74 are the same ids the setters notify for clicker and masters. Any other id
        // returns false so the caller knows the variable was not handled here.
        if (13 == variableId) {
            setClicker((HomeViewModel2.MasterClickCallback) variable);
        } else if (74 == variableId) {
            setMasters((HomeRecommendBean.MastersDTO) variable);
        } else {
            return false;
        }
        return true;
    }

    public ItemTopTeacherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 3 views, which the next constructor reads by index: 0 is the card, 1
        // the avatar and 2 the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemTopTeacherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull final Object[] bindings) {
        // 2 is the number of observed local fields: avatar and masters.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
        );
        this.avatarView.setTag((String) null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag((String) null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag((String) null);
        this.setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int id, View v) {
        HomeViewModel2.MasterClickCallback clicker = this.clicker;
        HomeRecommendBean.MastersDTO masters = this.masters;
        // With no clicker set the click is ignored; masters may still be null and is passed on as
        // it is.
        boolean result_cardView = (clicker != null);
        if (result_cardView) {
            clicker.onClick(masters);
        }
    }

    @Override
    public boolean hasPendingBindings() { synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() { synchronized(this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the avatar and 1 is masters; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeAvatar((CoverInfo) object, fieldId);
            case 1:
                return onChangeMasters((HomeRecommendBean.MastersDTO) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAvatar(CoverInfo avatar, int fieldId) {
        // Field id 0 means all properties of the avatar changed, and only that marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMasters(HomeRecommendBean.MastersDTO masters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        // isChoosen
        else if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        // name
        else if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so changes that arrive during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HomeRecommendBean.MastersDTO masters = this.masters;

        java.lang.String avatarUrl = null;  // 0x23
        java.lang.String name = null;  // 0x32
        android.graphics.drawable.Drawable drawable = null;

        // 0x3b combines bits 1, 2, 8, 16 and 32, each of which needs values read from masters.
        if((dirtyFlags & 0x3bL) != 0) {
            // 0x23 covers avatar, masters or full invalidation. The avatar is registered again as
            // field 0 each time, so changes on a new avatar object are observed.
            if((dirtyFlags & 0x23L) != 0) {
                CoverInfo avatar = masters != null ? masters.getAvatarShort() : null;
                updateRegistration(0, avatar);

                if (avatar != null) {
                    avatarUrl = avatar.getUrl();
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if (masters != null) {
                    name = masters.getName();
                }
            }

            boolean isChoosen = false;

            // 0x2a covers masters, isChoosen or full invalidation; for example, flags of 8 alone
            // only swap the name background between the chosen and not-chosen drawables.
            if((dirtyFlags & 0x2aL) != 0) {

                if (masters != null) {
                    isChoosen = masters.isChoosen();
                }

                if((dirtyFlags & 0x2aL) != 0) {
                    if(isChoosen) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                drawable = AppCompatResources.getDrawable(nameView.getContext(), isChoosen? R.drawable.teacher_tag_choosen_bg:R.drawable.teacher_tag_choosen_not_bg);
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            // A null url is passed when masters or its avatar is missing; ImageLoader2 decides
            // what to show then.
            ImageLoader2.loadImage(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidation (bit 32) attaches the listener, and nothing here removes it
            // afterwards.
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindingAdapter.setBackground(nameView, drawable);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // 0x32 covers name, masters or full invalidation; a null name is passed through when
            // masters is null.
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
}
