/*
 * Callback receiving either a loaded bitmap with its details or a failure.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadCallback {

  void onLoaded(Bitmap bitmap, ImageMetadata metadata, String url, String display);

  void onFailure(Exception e);
}
