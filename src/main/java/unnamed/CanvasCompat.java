package unnamed;

import android.graphics.Canvas;
import android.os.Build;

/**
 * <p>
 * 描述：按 API 版本选择 Canvas.saveLayerAlpha 的重载
 */
public class CanvasCompat {

  /**
   * API 21 及以下使用带保存标志的重载
   *
   * @return 保存计数，可用于 {@link Canvas#restoreToCount(int)}
   */
  public static int saveLayerAlphaCompat(Canvas canvas, float l, float t, float r, float b, int alpha) {
    // Above API 21 the flagless overload is used. ALL_SAVE_FLAG is passed only on 21 and below.
    if (android.os.Build.VERSION.SDK_INT > 21)
      return canvas.saveLayerAlpha(l, t, r, b, alpha);
    else
      return canvas.saveLayerAlpha(l, t, r, b, alpha, Canvas.ALL_SAVE_FLAG);
  }
}
