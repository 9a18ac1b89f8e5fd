/*
 * Abstract data-binding holder for a cover item, with fields for the bound CoverInfo and click
 * callback; subclasses supply setClicker.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;

public abstract class CoverBinding extends ViewDataBinding {
    public CoverInfo mCover;

    public HomeViewModel2.MasterClickCallback mClicker;


    public CoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClicker(HomeViewModel2.MasterClickCallback clicker);


}
