/*
 * A Glide BitmapTransformation that rounds a bitmap's corners by a fixed radius in pixels. equals,
 * hashCode and updateDiskCacheKey all derive from that radius, so Glide's memory and disk caches
 * treat two instances with the same radius as the same transformation.
 */
package com.sellevan.fitness.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a card's picture by the list's spacing, as Glide draws it.
 */
public class SpacingDecoration extends BitmapTransformation {
    private final int radius;

    public SpacingDecoration(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap keeps its size; TransformationUtils draws it with rounded corners into a
        // bitmap taken from the pool.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpacingDecoration && ((SpacingDecoration) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 8 gives the class hash times 31 plus 8, so two radii give two
        // different hashes.
        return SpacingDecoration.class.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key must change whenever the output would, or the disk cache would return bitmaps
        // rounded by another radius; radius 8 writes the UTF-8 bytes of "SpacingDecoration8".
        messageDigest.update(("SpacingDecoration" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
