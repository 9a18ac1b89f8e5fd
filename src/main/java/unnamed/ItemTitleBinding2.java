/*
 * Data binding for a title bar. Eight setters each store one value, set one dirty bit and request
 * a rebind. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose group mask, made of the setter's bit plus 256, is set. Missing or empty values fall back
 * to resources: the app name for texts, a back drawable for icons, and fixed colors. A click on
 * the back button calls DeviceUtils.resetAppState, and no observable fields are watched.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sellevan.fitness.R;

public class ItemTitleBinding2 extends ItemTitleBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mCallback;
    /**
     * Bits by setter: 1 setIcon, 2 setSubtitle, 4 setTintColor, 8 setSecondaryColor, 16
     * setSelected, 32 setTitle, 64 setPlaceholder, 128 setIconColor, 256 full rebind.
     */
    public long mDirtyFlags;

    public ItemTitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[1]);
        // All bits stay set until invalidateAll replaces them with 256, which every group mask
        // includes.
        this.mDirtyFlags = -1L;

        // Clears the binding tags that mapBindings used to locate these views.
        backButton.setTag(null);

        leftPlaceholder.setTag(null);

        shareButton.setTag(null);

        container.setTag(null);

        priceText.setTag(null);

        rightText.setTag(null);

        descriptionText.setTag(null);

        setRootTag(root);
        // Callback id 1 goes to onClick; it is attached to backButton when bit 256 is set.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any dirty bit is set; executeBindings clears them.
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
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so every change arrives through the setters.
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Clicks come only from backButton, which is the one view given this callback.
        DeviceUtils.resetAppState();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each variable id picks the setter whose field and bit drive one view group; unknown ids
        // return false.
        if (50 == variableId) {
            setIcon((Drawable) value);
        } else if (4 == variableId) {
            setSubtitle((String) value);
        } else if (49 == variableId) {
            setTintColor((Integer) value);
        } else if (76 == variableId) {
            setSecondaryColor((Integer) value);
        } else if (63 == variableId) {
            setSelected((Boolean) value);
        } else if (3 == variableId) {
            setTitle((String) value);
        } else if (42 == variableId) {
            setPlaceholder((Drawable) value);
        } else {
            if (79 != variableId) {
                return false;
            }
            setIconColor((Integer) value);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock leaves a setter that runs mid-pass its bit for
            // the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable backgroundDrawable = this.background;
        String titleValue = this.title;
        Integer scoreValue = this.score;
        Integer reviewCountValue = this.reviewCount;
        Boolean selectedValue = this.selected;
        String subtitleValue = this.subtitle;
        Drawable iconDrawable = this.icon;
        Integer ratingValue = this.rating;
        int goneVisibility = 8;
        boolean ratingMissing = true;
        // Mask 257 is setIcon's bit 1 plus 256: the background drawable also sets shareButton's
        // visibility, 8 (gone) when it is null.
        long backgroundDirty = flags & 257;
        int coverVisibility;
        if (backgroundDirty != 0) {
            boolean backgroundMissing = backgroundDrawable == null;
            if (backgroundDirty != 0) {
                flags = backgroundMissing ? flags | 16777216 : flags | 8388608;
            }
            if (backgroundMissing) {
                coverVisibility = 8;
            } else {
                coverVisibility = 0;
            }
        } else {
            coverVisibility = 0;
        }
        // The setSubtitle value (bit 2) is the text of descriptionText; an empty value falls back
        // to the app name further down.
        long titleDirty = flags & 258;
        boolean titleEmpty;
        if (titleDirty != 0) {
            titleEmpty = StringUtils.isEmpty(titleValue);
            if (titleDirty != 0) {
                flags = titleEmpty ? flags | 65536 : flags | 32768;
            }
        } else {
            titleEmpty = false;
        }
        // The setTintColor value colors priceText and defaults to title_subtitle_color when null.
        long scoreDirty = flags & 260;
        boolean scoreMissing;
        if (scoreDirty != 0) {
            scoreMissing = scoreValue == null;
            if (scoreDirty != 0) {
                flags = scoreMissing ? flags | 67108864 : flags | 33554432;
            }
        } else {
            scoreMissing = false;
        }
        // The setSecondaryColor value colors descriptionText and defaults to title_text_color when
        // null.
        long reviewCountDirty = flags & 264;
        boolean reviewCountMissing;
        if (reviewCountDirty != 0) {
            reviewCountMissing = reviewCountValue == null;
            if (reviewCountDirty != 0) {
                flags = reviewCountMissing ? flags | 4194304 : flags | 2097152;
            }
        } else {
            reviewCountMissing = false;
        }
        long selectedDirty = flags & 272;
        int nameVisibility;
        if (selectedDirty != 0) {
            // A null selected unboxes to false, which hides rightText with visibility 8.
            boolean isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectedDirty != 0) {
                flags = isSelected ? flags | 268435456 : flags | 134217728;
            }
            if (!isSelected) {
                nameVisibility = 8;
            } else {
                nameVisibility = 0;
            }
        } else {
            nameVisibility = 0;
        }
        // The setTitle value (bit 32) drives priceText. When it is empty the text becomes the app
        // name but priceText is gone, with visibility 8: setTitle("") shows nothing, while
        // setTitle("Pro") shows Pro.
        long subtitleDirty = flags & 288;
        boolean subtitleEmpty;
        int priceVisibility;
        if (subtitleDirty != 0) {
            subtitleEmpty = StringUtils.isEmpty(subtitleValue);
            if (subtitleDirty != 0) {
                flags = subtitleEmpty ? flags | 1024 | 262144 : flags | 512 | 131072;
            }
            priceVisibility = !subtitleEmpty ? 0 : goneVisibility;
        } else {
            subtitleEmpty = false;
            priceVisibility = 0;
        }
        long iconDirty = flags & 320;
        boolean iconMissing;
        if (iconDirty != 0) {
            iconMissing = iconDrawable == null;
            if (iconDirty != 0) {
                flags = iconMissing ? flags | 4096 | 16384 : flags | 2048 | 8192;
            }
        } else {
            iconMissing = false;
        }
        // ratingMissing starts true and turns false only when bit 128 or 256 is set and the
        // setIconColor value is non-null; when neither bit is set, containerColor is 0 and no
        // background is applied.
        long ratingDirty = flags & 384;
        if (ratingDirty != 0) {
            if (ratingValue != null) {
                ratingMissing = false;
            }
            if (ratingDirty != 0) {
                flags = ratingMissing ? flags | 1048576 : flags | 524288;
            }
        } else {
            ratingMissing = false;
        }
        // When bits 32 and 256 are both clear the text is nulled, but no priceText call runs
        // because the same mask guards the update.
        long subtitleTextDirty = flags & 288;
        if (subtitleTextDirty != 0) {
            if (subtitleEmpty) {
                subtitleValue = priceText.getResources().getString(R.string.app_name);
            }
        } else {
            subtitleValue = null;
        }
        long iconTextDirty = flags & 320;
        Drawable avatarDrawable;
        if (iconTextDirty != 0) {
            // A null icon gives backButton and leftPlaceholder the same fallback drawable; otherwise both show
            // the icon.
            avatarDrawable = iconMissing ? DrawableHelper.getDrawable(backButton.getContext(), R.drawable.ic_title_back) : iconDrawable;
            if (iconMissing) {
                iconDrawable = DrawableHelper.getDrawable(leftPlaceholder.getContext(), R.drawable.ic_title_back);
            }
        } else {
            iconDrawable = null;
            avatarDrawable = null;
        }
        long titleTextDirty = flags & 258;
        // descriptionText likewise shows the app name for an empty setSubtitle value, but it stays
        // visible.
        if (titleTextDirty != 0) {
            if (titleEmpty) {
                titleValue = descriptionText.getResources().getString(R.string.app_name);
            }
        } else {
            titleValue = null;
        }
        long ratingColorDirty = flags & 384;
        // intValue is reached only when ratingMissing is false, which requires a non-null value; a
        // null gives the white color resource.
        int containerColor = ratingColorDirty != 0
                ? ratingMissing ? ViewDataBinding.getColorFromResource(container, R.color.white) : ratingValue.intValue()
                : 0;
        long reviewCountColorDirty = flags & 264;
        int descriptionColor;
        if (reviewCountColorDirty != 0) {
            if (reviewCountMissing) {
                descriptionColor = ViewDataBinding.getColorFromResource(descriptionText, R.color.title_text_color);
            } else {
                // Unboxing happens only on the branch where the value is non-null.
                descriptionColor = reviewCountValue;
            }
        } else {
            descriptionColor = 0;
        }
        long scoreColorDirty = flags & 260;
        int priceColor;
        if (scoreColorDirty != 0) {
            if (scoreMissing) {
                priceColor = ViewDataBinding.getColorFromResource(priceText, R.color.title_subtitle_color);
            } else {
                priceColor = scoreValue;
            }
        } else {
            priceColor = 0;
        }

        // The click listener is attached only on a full rebind, not on each setter change.
        if ((flags & 256) != 0) {
            this.backButton.setOnClickListener(this.mCallback);
        }
        if (iconTextDirty != 0) {
            ViewBindingAdapter.setBackground(this.backButton, avatarDrawable);
            ViewBindingAdapter.setBackground(leftPlaceholder, iconDrawable);
        }
        if ((flags & 257) != 0) {
            ViewBindingAdapter.setBackground(this.shareButton, backgroundDrawable);
            this.shareButton.setVisibility(coverVisibility);
        }
        if (ratingColorDirty != 0) {
            // convertColorToDrawable wraps the color int in a drawable, so
            // setIconColor(0xFF000000) gives the container a black background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
        }
        if (subtitleTextDirty != 0) {
            TextViewBindingAdapter.setText(priceText, subtitleValue);
            priceText.setVisibility(priceVisibility);
        }
        if (scoreColorDirty != 0) {
            priceText.setTextColor(priceColor);
        }
        // Guarded by bit 16 or 256; setSelected(true) gives visibility 0.
        if ((flags & 272) != 0) {
            rightText.setVisibility(nameVisibility);
        }
        if (titleTextDirty != 0) {
            TextViewBindingAdapter.setText(descriptionText, titleValue);
        }
        if (reviewCountColorDirty != 0) {
            descriptionText.setTextColor(descriptionColor);
        }
    }

    @Override
    public void setTitle(String str) {
        // Stored in the subtitle field under bit 32, so this value feeds priceText, not
        // descriptionText.
        this.subtitle = str;
        synchronized (this) {
            long flags = this.mDirtyFlags | 32;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String str) {
        // Stored in the title field under bit 2, which feeds descriptionText.
        this.title = str;
        synchronized (this) {
            long flags = this.mDirtyFlags | 2;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable drawable) {
        // Stored in the background field under bit 1, which sets shareButton's background and
        // visibility.
        this.background = drawable;
        synchronized (this) {
            long flags = this.mDirtyFlags | 1;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            long flags = this.mDirtyFlags | 16;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setPlaceholder(Drawable drawable) {
        // Stored in the icon field under bit 64, the drawable for both backButton and
        // leftPlaceholder.
        this.icon = drawable;
        synchronized (this) {
            long flags = this.mDirtyFlags | 64;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setTintColor(Integer num) {
        // Stored in score under bit 4, which sets the text color of priceText.
        this.score = num;
        synchronized (this) {
            long flags = this.mDirtyFlags | 4;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setSecondaryColor(Integer num) {
        // Stored in reviewCount under bit 8, which sets the text color of descriptionText.
        this.reviewCount = num;
        synchronized (this) {
            long flags = this.mDirtyFlags | 8;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public void setIconColor(Integer num) {
        // Stored in rating under bit 128, which sets the container's background color.
        this.rating = num;
        synchronized (this) {
            long flags = this.mDirtyFlags | 128;
            this.mDirtyFlags = flags;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

}
