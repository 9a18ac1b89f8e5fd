package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.discount.DiscountSearchActivity;
import com.sellevan.fitness.viewmodel.DiscountViewModel;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import java.util.ArrayList;

/**
 * The time-limited discount tab: three category pictures over the goods list; the selected
 * category's title and goods are shown, a goods item opens its detail, and the button beside the
 * title opens the goods search.
 */
public class ThirdTabFragment extends BaseFragment<FragTimeLimitDiscountBinding, DiscountViewModel> {

    /** The category titles; firstText, secondText and thirdText hold the URLs of the category pictures. */
    public static final int[] TAB_TITLES = {R.string.discount_tab0, R.string.discount_tab1, R.string.discount_tab2};

    public MutableLiveData<String> firstText = new MutableLiveData<>();
    public MutableLiveData<String> secondText = new MutableLiveData<>();
    public MutableLiveData<String> thirdText = new MutableLiveData<>();
    /**
     * The value starts at 0, so the observer below shows the first title and loads its goods as
     * soon as the view is set up.
     */
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);
    public BindingAdapter goodsAdapter;

    public static ThirdTabFragment newInstance() {
        return new ThirdTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_time_limit_discount;
    }

    @Override
    public DiscountViewModel createViewModel() {
        return new DiscountViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setViewModel(this);
        // 19 is passed as the item layout's variable id; a goods item's click goes to
        // RecommendClickHandler.
        goodsAdapter = new BindingAdapter(activity, new ArrayList<>(), R.layout.item_home_recommend, 19, new HomeViewModel.RecommendClickHandler());
        // Goods are laid out in two columns.
        binding.rvDiscountPlans.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvDiscountPlans.setAdapter(goodsAdapter);
        binding.btnPrevious.setOnClickListener(v -> DiscountSearchActivity.start(activity));
        // A null result empties the list through setList(null).
        viewModel.goodsList.observe(getViewLifecycleOwner(), bean -> goodsAdapter.setList(bean == null ? null : bean.getRecords()));
        // Observers bound to the view's lifecycle stop when the view is destroyed, so goods are
        // not reloaded for a dead view.
        selectedTab.observe(getViewLifecycleOwner(), index -> {
            // index must be 0, 1 or 2; any other value from selectTab throws
            // ArrayIndexOutOfBoundsException here.
            binding.tabs.setText(TAB_TITLES[index]);
            viewModel.loadGoods(index, null);
        });
    }

    /**
     * Each call reloads the goods, even when the same index is chosen again.
     */
    public void selectTab(int index) {
        selectedTab.setValue(index);
    }
}
