package com.sellevan.fitness.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The base of the ui.* screens: binds the layout of getLayoutId() through data binding, creates the
 * screen's view model, then calls initView and initData.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public B binding;
    public VM viewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        initView(savedInstanceState);
        initData(savedInstanceState);
    }
}
