/*
 * Binds a medals screen to its activity. The constructor finds the views, creates one click
 * handler for the back icon and marks a full rebind; executeBindings then copies the activity's
 * live medal count into the text view and wires the listener. setActivity and LiveData changes
 * each set a dirty bit and ask for a rebind, and executeBindings reads and clears the bits under
 * the object's lock before it touches any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.competition.CompetitionMedalsActivity;

/**
 * Binding of activity_comptition_medals: the back button goes to the main screen, the count text
 * follows the activity's medalNumber. Dirty bits: 1 medalNumber, 2 activity, 4 full rebind.
 */
public class ActivityComptitionMedalsBinding extends ActCompetitionMedalsBinding implements ClickHandler.ClickListener {
    /**
     * Views looked up by id rather than by binding tag, each mapped to its slot in the bindings
     * array: refreshLayout to 3, recyclerView to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final LinearLayout rootLayout;
    public final ImageView backView;
    public final View.OnClickListener backClickListener;
    /**
     * Starts with all bits set, but invalidateAll in the constructor narrows it to the full-rebind
     * bit before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityComptitionMedalsBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has five slots, indices 0 to 4, as read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ActivityComptitionMedalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.backView.setTag(null);
        this.medalNumberText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick; it is the only click source here, so onClick does
        // not check it.
        backClickListener = new ClickHandler(this, 1);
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
        if (2 == variableId) {
            setActivity((CompetitionMedalsActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(CompetitionMedalsActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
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
        CompetitionMedalsActivity activity = mActivity;
        // Mask 7 covers all three bits, so the count is refreshed on a LiveData change, a new
        // activity or a full rebind.
        if ((dirtyFlags & 7L) != 0) {
            MutableLiveData<Integer> medalNumber = activity != null ? activity.medalNumber : null;
            // Registers slot 0 on the current LiveData, or on none when the activity is null;
            // later changes reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, medalNumber);
            Integer number = medalNumber != null ? medalNumber.getValue() : null;
            // safeUnbox turns a null count into 0, so with no activity or no value the text reads
            // "0".
            TextViewBindingAdapter.setText(medalNumberText, String.valueOf(ViewDataBinding.safeUnbox(number)));
        }
        if ((dirtyFlags & 4L) != 0) {
            backView.setOnClickListener(backClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        CompetitionMedalsActivity activity = mActivity;
        if (activity != null) {
            activity.backToMain();
        }
    }
}
