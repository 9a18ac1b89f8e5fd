package unnamed;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseViewModel;

/**
 * The time-limited discount tab: three category pictures over the goods list; the selected
 * category's title is shown.
 */
public class ThirdTabFragment extends BaseFragment<FragTimeLimitDiscountBinding, BaseViewModel> {

    /** The category titles; firstText, secondText and thirdText hold the URLs of the category pictures. */
    public static final int[] TAB_TITLES = {R.string.discount_tab0, R.string.discount_tab1, R.string.discount_tab2};

    public MutableLiveData<String> firstText = new MutableLiveData<>();
    public MutableLiveData<String> secondText = new MutableLiveData<>();
    public MutableLiveData<String> thirdText = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>(0);

    public static ThirdTabFragment newInstance() {
        return new ThirdTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_time_limit_discount;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setViewModel(this);
        selectedTab.observe(getViewLifecycleOwner(), index -> binding.tabs.setText(TAB_TITLES[index]));
    }

    public void selectTab(int index) {
        selectedTab.setValue(index);
    }
}
