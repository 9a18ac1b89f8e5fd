package com.sellevan.fitness.ui.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import unnamed.ActivityFoodsCaloriesBinding;
import unnamed.em;
import unnamed.ml;
import unnamed.sl;
import unnamed.st;
import unnamed.tn;

/**
 * Shows one image loaded from a fixed address into the food image view.
 */
public class FoodsCaloriesActivity extends BaseActivity<ActivityFoodsCaloriesBinding, HomeViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, FoodsCaloriesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page_main;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new HomeViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Image request options: full size, RGB_565 decoding
        st options = new st()
                .g(tn.a)
                .T(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .k(em.PREFER_RGB_565);
        sl requestBuilder = ml.w(this).l()
                .a(options);
        requestBuilder.B0("http://test.app-host.example/file/upload/file1649382035128.jpg");
        requestBuilder.v0(binding.ivFoods);
    }
}
