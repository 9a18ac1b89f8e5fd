/*
 * Notification settings page whose layout binds directly to MyViewModel. Setting the lifecycle
 * owner lets the bound LiveData refresh the views, and loadUserSettings fetches the values they
 * show.
 */
package com.sellevan.fitness.ui.my;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.ActivitySetNoticeBinding;

/**
 * 设置消息通知页面
 */
public class SetNoticeActivity extends BaseActivity<ActivitySetNoticeBinding, MyViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SetNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_notice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a lifecycle owner, the layout's LiveData expressions would not update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        viewModel.loadUserSettings();
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

}
