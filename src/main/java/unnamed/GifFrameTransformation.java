/*
 * Transforms an animated GIF drawable by running a bitmap transformation on its first frame only.
 * The frame is wrapped in a pooled bitmap resource before being passed to the bitmap
 * transformation. If a different bitmap comes back, a new drawable is built from the old one, the
 * new frame and the transformation, and is wrapped in a fresh resource. getId reuses the bitmap
 * transformation's id.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A {@link ResourceTransformation2} for {@link AnimatedGifDrawable} that transforms the first frame with a
 * {@link Bitmap} transformation and hands that transformation on to the new drawable.
 */
public class GifFrameTransformation implements ResourceTransformation2<AnimatedGifDrawable> {
  public final ResourceTransformation2<Bitmap> frameTransformation;
  public final BitmapReusePool bitmapPool;

  public GifFrameTransformation(ResourceTransformation2<Bitmap> frameTransformation,
      BitmapReusePool bitmapPool) {
    this.frameTransformation = frameTransformation;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource2<AnimatedGifDrawable> transform(Resource2<AnimatedGifDrawable> resource, int outWidth, int outHeight) {
    AnimatedGifDrawable gifDrawable = resource.get();
    Bitmap firstFrame = resource.get().getFirstFrame();

    Resource2<Bitmap> firstFrameResource = new PooledBitmapResource(firstFrame, bitmapPool);
    Resource2<Bitmap> bitmapResource = frameTransformation.transform(firstFrameResource, outWidth, outHeight);
    Bitmap transformedBitmap = bitmapResource.get();

    // When the transformation hands back the first frame itself, the original resource is returned
    // untouched and no new drawable or resource is created.
    if (!transformedBitmap.equals(firstFrame)) {
      gifDrawable = new AnimatedGifDrawable(gifDrawable, transformedBitmap, frameTransformation);
      return new AnimatedGifResource(gifDrawable);
    } else {
      return resource;
    }
  }

  @Override public String getId() {
    return frameTransformation.getId();
  }
}
