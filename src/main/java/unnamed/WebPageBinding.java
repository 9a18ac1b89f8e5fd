/*
 * Binds a web page layout that has no binding variables and no observed fields. The constructor
 * takes the root FrameLayout, the WebView and the ProgressBar from three slots, and
 * executeBindings only clears the dirty bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

public class WebPageBinding extends WebPageBindingBase {
    /**
     * Bit 1 means a pass is pending; the value stays -1 until invalidateAll replaces it.
     */
    public long dirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout contentLayout;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes; slots 1 and 2 come from viewIds and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so the pass only clears the bits, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local slots are observed; slot 2 is the ProgressBar and slot 1 the
        // WebView.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[2]
                , (android.webkit.WebView) bindings[1]);
        this.contentLayout = (FrameLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIds.put(R.id.web_page, 1);
        viewIds.put(R.id.pbar, 2);
    }
}
