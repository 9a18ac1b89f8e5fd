/*
 * Implements the picture library's ImageEngine by passing each URL to Glide, bound to the context
 * given; one shared instance is exposed through getInstance.
 */
package com.sellevan.fitness.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.sellevan.fitness.R;

/**
 * Loads the picture picker's pictures (and the picked ones shown on the release screen) with Glide.
 */
public class PictureImageEngine implements ImageEngine {
    /**
     * Created eagerly; the engine keeps no fields, so one instance serves every caller.
     */
    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Full previews load with no placeholder and no crop.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers show a placeholder while loading and are center-cropped to fill the view.
        Glide.with(context).load(url).placeholder(R.mipmap.image_place_holder).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells load the same way as folder covers: placeholder first, then center-cropped.
        Glide.with(context).load(url).placeholder(R.mipmap.image_place_holder).centerCrop().into(imageView);
    }
}
