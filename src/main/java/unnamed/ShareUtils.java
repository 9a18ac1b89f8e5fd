package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Helpers for the WeChat share requests. */
public class ShareUtils {

    /** A transaction id unique to this request, prefixed with its kind ("url", "img"). */
    public static String buildTransaction(String type) {
        // Ids are distinct only between requests made in different milliseconds; a null type gives
        // the bare time.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /** The bitmap as PNG bytes; recycle frees the bitmap afterwards. */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            // Recycled after compressing, so the caller must not draw the bitmap again.
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
