package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

/**
 * Wraps the drawable's bitmap and delegates to the bitmap encoder, so both output and encode
 * strategy follow that encoder.
 */
public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final BitmapPool2 bitmapPool;

    public BitmapDrawableEncoder(BitmapPool2 bitmapPool, ResourceEncoder<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = encoder;
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> resource, File file, Options options) {
        return bitmapEncoder.encode(new BitmapResource(resource.get().getBitmap(), bitmapPool), file, options);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return bitmapEncoder.getEncodeStrategy(options);
    }
}
