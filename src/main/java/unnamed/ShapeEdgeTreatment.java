package unnamed;

import android.graphics.RectF;

public abstract class ShapeEdgeTreatment {

  /**
   * Resolves a size from the rect with the given SizeResolver and passes it as the edge height.
   * The width becomes lengthScale.
   */
  public void addEdgeForRect(ViewTransformer ViewTransformer, float width, float
    length, RectF rectF, SizeResolver CornerTreatment) {
    addEdge(ViewTransformer, width, length, CornerTreatment.resolve(rectF));
  }

  public abstract void addEdge(
    ViewTransformer ViewTransformer,
    float lengthScale,
    float length,
    float height);
}
