package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

public abstract class ShapeEdgeTreatment {

  /**
   * Resolves a size from the rect with the given CornerSize and passes it as the edge height.
   * The width becomes lengthScale.
   */
  public void addEdgeForRect(ShapePath ViewTransformer, float width, float
    length, RectF rectF, CornerSize CornerTreatment) {
    addEdge(ViewTransformer, width, length, CornerTreatment.getCornerSize(rectF));
  }

  public abstract void addEdge(
    ShapePath ViewTransformer,
    float lengthScale,
    float length,
    float height);
}
