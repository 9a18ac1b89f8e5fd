/*
 * Binding base of the time-limited discount page. It keeps three category image buttons, a back
 * button, the title text and the goods list. The page's fragment is bound through the abstract
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** frag_time_limit_discount: three category buttons, the tab title, a back button and the goods list. */
public abstract class BaseDetailBinding extends ViewDataBinding {
    public final ImageView btnDurationDetail;
    public final ImageView btnPrevious;
    public final ImageView btnDurationHoliday;
    public final ImageView btnHealth;
    /**
     * A RecyclerView shows nothing until code given this binding attaches an adapter and a layout
     * manager.
     */
    public final RecyclerView rvDiscountPlans;
    public final TextView tabs;
    /**
     * Typed as the ThirdTabFragment itself, not as a view model class, despite its name.
     */
    public ThirdTabFragment mViewModel;

    /**
     * Stores all six views exactly as given. The four ImageView parameters come in a row, so a
     * swapped argument would still compile.
     */
    public BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnDurationDetail, ImageView btnPrevious, ImageView btnDurationHoliday, ImageView btnHealth, RecyclerView rvDiscountPlans, TextView tabs) {
        super(bindingComponent, root, localFieldCount);
        this.btnDurationDetail = btnDurationDetail;
        this.btnPrevious = btnPrevious;
        this.btnDurationHoliday = btnDurationHoliday;
        this.btnHealth = btnHealth;
        this.rvDiscountPlans = rvDiscountPlans;
        this.tabs = tabs;
    }

    public abstract void setViewModel(ThirdTabFragment viewModel);
}
