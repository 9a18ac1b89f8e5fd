package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_home_banner_top: a banner picture with the variables of item_home_banner_entry. */
public class ItemHomeBannerTopBinding extends ItemHomeBannerEntryBinding {

    /**
     * Adds nothing of its own; views, variables and dirty bits all come from
     * ItemHomeBannerEntryBinding.
     */
    public ItemHomeBannerTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
