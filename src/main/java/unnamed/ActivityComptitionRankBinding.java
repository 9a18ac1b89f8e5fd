/*
 * Binds a competition ranking screen to its activity. Two text views follow the activity's name
 * and state LiveData, and three click handlers route the back, notice and group taps to the
 * activity. setActivity and LiveData changes set dirty bits and request a rebind; executeBindings
 * takes and clears the bits under the object's lock, then refreshes only the texts those bits
 * cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.competition.CompetitionRankActivity;

/**
 * Binding of activity_comptition_rank: back, the activity's name and state, the ranking notice and
 * the height group choice. Dirty bits: 1 name, 2 state, 4 activity, 8 full rebind.
 */
public class ActivityComptitionRankBinding extends ActCompetitionRankBinding implements ClickHandler.ClickListener {
    /**
     * Views found by id instead of by tag, with their bindings-array slots: refreshLayout 6,
     * recyclerView 7. Slots 0 to 5 are read as the root, the back icon and four text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public final LinearLayout rootLayout;
    public final ImageView backView;
    public final TextView actNameText;
    public final TextView actStateText;
    public final TextView noticeText;
    public final TextView groupText;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener noticeClickListener;
    public final View.OnClickListener groupClickListener;
    /**
     * Holds all bits at first; invalidateAll in the constructor resets it to the full-rebind bit
     * 8.
     */
    public long mDirtyFlags = -1L;

    public ActivityComptitionRankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public ActivityComptitionRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives two LiveData slots: 0 for the name and 1 for the state.
        super(bindingComponent, root, 2, (SmartRefreshLayout) bindings[6], (RecyclerView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.backView.setTag(null);
        this.actNameText = (TextView) bindings[2];
        this.actNameText.setTag(null);
        this.actStateText = (TextView) bindings[3];
        this.actStateText.setTag(null);
        this.noticeText = (TextView) bindings[4];
        this.noticeText.setTag(null);
        this.groupText = (TextView) bindings[5];
        this.groupText.setTag(null);
        setRootTag(root);
        backClickListener = new ClickHandler(this, 1);
        noticeClickListener = new ClickHandler(this, 2);
        // Source ids 1 to 3 choose the branch in onClick: back, notice and height group.
        groupClickListener = new ClickHandler(this, 3);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setActivity((CompetitionRankActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(CompetitionRankActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are tracked, and any other slot or a non-zero field id is rejected.
        // Example: a change on slot 1 sets bit 2, so the next pass refreshes only the state text.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompetitionRankActivity activity = mActivity;
        // 0xd is bits 1, 4 and 8, so a name change, a new activity or a full rebind refreshes the
        // name; a state change alone skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> name = activity != null ? activity.actNameLive : null;
            updateLiveDataRegistration(0, name);
            TextViewBindingAdapter.setText(actNameText, name != null ? name.getValue() : null);
        }
        // 0xe is bits 2, 4 and 8, the same rule applied to the state text.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> state = activity != null ? activity.actStateLive : null;
            updateLiveDataRegistration(1, state);
            TextViewBindingAdapter.setText(actStateText, state != null ? state.getValue() : null);
        }
        // Listeners are set only on a full rebind because they never change; each handler reaches
        // the activity at click time through onClick.
        if ((dirtyFlags & 8L) != 0) {
            backView.setOnClickListener(backClickListener);
            noticeText.setOnClickListener(noticeClickListener);
            groupText.setOnClickListener(groupClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        CompetitionRankActivity activity = mActivity;
        // With no activity bound, a click does nothing.
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.finish();
                break;
            case 2:
                activity.showRankingNotice();
                break;
            case 3:
                activity.showHeightDialog();
                break;
        }
    }
}
