/*
 * Binds one medal row: the icon and name come from the medal, and a tap anywhere on the root
 * layout hands the medal to the clicker. setVariable stores the value, sets its bit, notifies and
 * requests a rebind. executeBindings takes and clears the bits and updates the views they select.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellevan.fitness.bean.ActivityMedalsBean;
import com.sellevan.fitness.ui.competition.CompetitionMedalsActivity;

/**
 * Binding of item_user_medal: the medal's icon and name; a tap goes to the clicker. Dirty bits: 1
 * medal, 2 clicker, 4 full rebind.
 */
public class ItemUserMedalBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final TextView nameText;
    public final View.OnClickListener clickListener;
    public ActivityMedalsBean.MedalsDTO medal;
    public CompetitionMedalsActivity.MedalClickListener clicker;
    public long mDirtyFlags = -1L;

    public ItemUserMedalBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots found by binding tag: 0 is the root layout, 1 the icon and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public ItemUserMedalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Built once; executeBindings attaches it to the root on a full rebind.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            this.medal = (ActivityMedalsBean.MedalsDTO) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (13 == variableId) {
            this.clicker = (CompetitionMedalsActivity.MedalClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        } else {
            return false;
        }
        // Runs only for ids 47 and 13; other ids returned false above without touching the flags.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 is medal (1) or full rebind (4), and the icon and name always refresh together.
        // After a medal change the flags are 1, so both update, while 1 & 4 = 0 leaves the
        // listener. A null medal passes a null URL and clears the name.
        if ((dirtyFlags & 5L) != 0) {
            ImageLoader2.loadImage(iconImage, medal != null ? medal.getIconUrl() : null);
            TextViewBindingAdapter.setText(nameText, medal != null ? medal.getName() : null);
        }
        if ((dirtyFlags & 4L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The medal passed is whatever is set at tap time, null included; without a clicker, the
        // tap does nothing.
        if (clicker != null) {
            clicker.onItemClick(medal);
        }
    }
}
