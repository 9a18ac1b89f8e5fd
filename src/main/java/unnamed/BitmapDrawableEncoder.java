/*
 * Encodes a BitmapDrawable by taking the drawable's bitmap, wrapping it in a BitmapResource tied
 * to the bitmap pool, and passing it to the wrapped bitmap encoder. The encode strategy also comes
 * from that encoder, so both methods follow the same underlying rules.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final BitmapPool bitmapPool;

    public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = encoder;
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> resource, File file, Options options) {
        // The wrapper holds the drawable's own bitmap rather than a copy, and it exists only for
        // this encode call.
        return bitmapEncoder.encode(new BitmapResource(resource.get().getBitmap(), bitmapPool), file, options);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return bitmapEncoder.getEncodeStrategy(options);
    }
}
