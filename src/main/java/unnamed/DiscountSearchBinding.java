/*
 * Binds the discount search screen to a DiscountSearchActivity. It keeps the search EditText and
 * the activity's keyword LiveData in step in both directions and routes clicks on three views to
 * the activity. Dirty bits carry the pending work: 0x1 when the keyword LiveData changes, 0x2 when
 * setActivity runs, and 0x4 on invalidateAll. executeBindings re-reads and shows the keyword for
 * any of these bits, but attaches the text watcher and click listeners only on 0x4. Typed text
 * flows back through textChangedCallback into the keyword, which marks 0x1 and leads to another
 * text bind.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.BR;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.discount.DiscountSearchActivity;

public class DiscountSearchBinding extends DiscountSearchBindingBase implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // There are no included layouts. The views in slots 5 to 9 are found by their ids, and the
        // others come from tagged slots.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.search_input_layout, 5);
        viewsWithIds.put(R.id.search_before_list, 6);
        viewsWithIds.put(R.id.result_text, 7);
        viewsWithIds.put(R.id.search_result_list, 8);
        viewsWithIds.put(R.id.search_no_result_list, 9);
    }

    public final ConstraintLayout mboundView0;

    public final View.OnClickListener clickHandler1;
    public final View.OnClickListener clickHandler2;
    public final View.OnClickListener clickHandler3;

    public long dirtyFlags;

    public DiscountSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, cover both the tagged views and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    public DiscountSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the keyword LiveData watched
        // through onFieldChange. Slots 6, 8 and 9 are the three lists, and slots 3, 5 and 7 are
        // the text views.
        super(bindingComponent, root, 1
                , (EditText) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (RecyclerView) bindings[6], (RecyclerView) bindings[8]
                , (RecyclerView) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);

        dirtyFlags = -1;

        responseSearchInput.setTag(null);

        clearSearchInputIcon.setTag(null);

        discountCenter.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        submit.setTag(null);

        setRootTag(root);

        clickHandler2 = new ClickHandler(this, 2);
        clickHandler3 = new ClickHandler(this, 3);
        clickHandler1 = new ClickHandler(this, 1);
        // Starts with 0x4, so the first bind shows the keyword and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only variable id 2 (the activity) is accepted; any other id returns false.
        if (2 == variableId) {
            setActivity((DiscountSearchActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(DiscountSearchActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // 0x2 makes the next executeBindings read keyword from the new activity and move the
            // LiveData observation to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own flags decide.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the keyword LiveData registered in executeBindings; any other slot is
                // ignored.
                return onChangeSearchText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSearchText(MutableLiveData<String> SearchText, int fieldId) {
        // Only whole-object changes count. Returning true for them lets the base class request a
        // rebind, and returning false requests nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4. Since 0x4 also falls within the 0x7 mask, the
            // keyword is still re-read.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscountSearchActivity activity = mActivity;

        MutableLiveData<String> activityKeyword = null;
        String activityKeywordValue = null;
        // Any of bits 0x1, 0x2 or 0x4 re-reads the keyword. With no activity or a null LiveData,
        // activityKeywordValue stays null.
        if ((dirtyFlags & 0x7L) != 0) {

            activityKeyword = ((activity != null) ? activity.keyword : null);
            // Re-registering slot 0 moves the observation to the current LiveData, or stops
            // observing when it is null.
            updateLiveDataRegistration(0, activityKeyword);

            if (activityKeyword != null) {
                activityKeywordValue = activityKeyword.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // an echo of the user's own typing does not rewrite the field.
            TextViewBindingAdapter.setText(responseSearchInput, activityKeywordValue);
        }
        // For example, setActivity gives 0x2, which passes the 0x7 test above but fails this one,
        // so the listeners from the first bind stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is given, so each edit calls textChangedCallback and
            // nothing else.
            TextViewBindingAdapter.setTextWatcher(responseSearchInput, null, null, null, textChangedCallback);
            clearSearchInputIcon.setOnClickListener(clickHandler1);
            discountCenter.setOnClickListener(clickHandler3);
            submit.setOnClickListener(clickHandler2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1 comes from clearSearchInputIcon and finishes the activity, 2 from submit and shows
        // the results, and 3 from discountCenter and clears the history. Each case does nothing
        // while no activity is set.
        switch (sourceId) {
            case 1: {
                Activity activity = mActivity;
                if ((activity != null)) {

                    activity.finish();
                }
                return;
            }
            case 2: {
                DiscountSearchActivity activity = mActivity;
                if ((activity != null)) {

                    activity.showSearchResult();
                }
                return;
            }
            case 3: {
                DiscountSearchActivity activity = mActivity;
                if ((activity != null)) {

                    activity.clearHistory();
                }
                return;
            }
        }
    }

    /**
     * The inverse half of the two-way text binding: it copies the EditText's current text into the
     * activity's keyword. The text is dropped when either the activity or keyword is null. The
     * LiveData update then returns through onChangeSearchText as bit 0x1.
     */
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String TextBindingTextInput = TextViewBindingAdapter.getTextString(responseSearchInput);
            DiscountSearchActivity activity = mActivity;

            if ((activity != null)) {

                MutableLiveData<String> activitySearchText = activity.keyword;

                if ((activitySearchText != null)) {
                    activitySearchText.setValue(TextBindingTextInput);
                }
            }
        }
    };
}
