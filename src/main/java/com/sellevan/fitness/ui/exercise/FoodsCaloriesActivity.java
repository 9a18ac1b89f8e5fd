/*
 * Opens a screen whose only setup loads one image with Glide into ivFoods, from a URL made of the
 * base_url string resource plus a fixed file path.
 */
package com.sellevan.fitness.ui.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.HomeViewModel;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import unnamed.ActivityFoodsCaloriesBinding;

/**
 * Shows one image loaded from the app's backend into the food image view.
 */
public class FoodsCaloriesActivity extends BaseActivity<ActivityFoodsCaloriesBinding, HomeViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, FoodsCaloriesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foods_calories;
    }

    @Override
    public HomeViewModel createViewModel() {
        return new HomeViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Image request options: full size, RGB_565 decoding
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .format(DecodeFormat.PREFER_RGB_565);
        // asBitmap makes the request decode to a Bitmap, and DiskCacheStrategy.ALL lets Glide keep
        // both the downloaded data and the decoded result on disk.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap()
                .apply(options);
        // The resource and path are joined with no separator, so base_url must end with a slash.
        requestBuilder.load(getString(R.string.base_url) + "file/upload/file1649382035128.jpg");
        // into starts the load, and because the builder came from Glide.with(this) the request
        // follows this activity's lifecycle.
        requestBuilder.into(binding.ivFoods);
    }
}
