/*
 * A Property over an ImageView's image matrix, used to read the matrix into one reused instance
 * and to write a new one.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageViewMatrixProperty extends Property<ImageView, Matrix> {
  public final Matrix matrix = new Matrix();

  public ImageViewMatrixProperty() {
    super(Matrix.class, "imageMatrixProperty");
  }

  @Override
  public Matrix get(ImageView object) {
    // The same Matrix is overwritten on every get, so a caller that keeps the value must copy it.
    matrix.set(object.getImageMatrix());
    return matrix;
  }

  @Override
  public void set(ImageView object, Matrix value) {
    object.setImageMatrix(value);
  }
}
