package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.base.BaseViewModel;

/**
 * The base of the ui.* pages: binds the layout of getLayoutId() through data binding, creates the
 * page's view model, then calls initView. Hosts refresh their pages through onRefresh and
 * refreshData.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public B binding;
    public VM viewModel;
    public FragmentActivity activity;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public void initView(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws when the fragment is not attached.
        activity = requireActivity();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The view's lifecycle owner stops LiveData updates when the view is destroyed, even if
        // the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The view model is created after the binding and before initView, so initView can use
        // both.
        viewModel = createViewModel();
        initView(savedInstanceState);
        return binding.getRoot();
    }

    /** Reloads the page's data after a pull on the host's refresh layout. */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
    }

    /** Reloads the page's data when the host asks, with an optional hint of what changed, as a pull does. */
    public void refreshData(Object data) {
        // refreshLayout is null here, so onRefresh overrides must accept null.
        onRefresh(null);
    }
}
