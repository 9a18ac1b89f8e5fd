package com.sellevan.fitness.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that leaves a clear margin of the given pixels around a picture, so the
 * pictures of a grid stand apart.
 */
public class SpacingDecoration extends BitmapTransformation {
    private final int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int width, int height) {
        Bitmap out = pool.get(width, height, Bitmap.Config.ARGB_8888);
        out.eraseColor(0);
        Rect inner = new Rect(spacing, spacing, Math.max(spacing + 1, width - spacing), Math.max(spacing + 1, height - spacing));
        new Canvas(out).drawBitmap(source, null, inner, null);
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(("SpacingDecoration" + spacing).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpacingDecoration && ((SpacingDecoration) other).spacing == spacing;
    }

    @Override
    public int hashCode() {
        return 31 + spacing;
    }
}
