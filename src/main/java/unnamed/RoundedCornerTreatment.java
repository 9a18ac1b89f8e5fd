package unnamed;

import com.google.android.material.shape.ShapePath;

/**
 * A ShapeEdgeTreatment that represents an edge treatment consisting of a rounded corner of arbitrary size.
 */
public class RoundedCornerTreatment extends ShapeEdgeTreatment {
  
  public float interpolation = -1;

  @Override
  public void addEdge(ShapePath viewTransformer, float angle, float interpolation, float radius) {
    // Starts at distance radius * interpolation along the y axis. With interpolation 0 the whole
    // edge collapses to the origin.
    viewTransformer.reset(0, radius * interpolation, 180, 180 - angle);
    double angleInt = Math.sin(Math.toRadians(angle));
    double radiusInt = radius;
    double angleOffset = Math.sin(Math.toRadians(90 - angle));
    // sin(90 - angle) equals cos(angle). For angle 90, radius 10, interpolation 1 the line goes
    // from (0, 10) to (10, 0).
    viewTransformer.lineTo((float)(angleInt * radiusInt * interpolation), (float)(angleOffset * radiusInt * interpolation));
  }
}
