package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

import org.junit.Test;

public class MaterialLogicTest {

    /** Records the path calls; the real lineTo needs native Matrix code. */
    static final class RecordingPath extends ShapePath {
        float[] reset;
        float[] line;

        @Override
        public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
            // Keeps all four arguments so the start point and the shadow angles can be checked.
            reset = new float[]{startX, startY, shadowStartAngle, shadowSweepAngle};
        }

        @Override
        public void lineTo(float x, float y) {
            // Only the last lineTo is kept, which is the edge's end point.
            line = new float[]{x, y};
        }
    }

    @Test
    public void roundedCornerEdgeRunsFromRadiusOnYToRotatedPoint() {
        // The corner angle of 30 is in degrees: sin 30 = 0.5 gives x = 5.
        RecordingPath path = new RecordingPath();
        // The size resolver gives half the rect width, 20; interpolation 0.5 makes the radius 10.
        new RoundedCornerTreatment().addEdgeForRect(path, 30, 0.5f, new RectF(0, 0, 40, 40), rect -> rect.width() / 2);
        // Starts at (0, 10) with shadow from 180 sweeping 180 - 30.
        assertArrayEquals(new float[]{0f, 10f, 180f, 150f}, path.reset, 1e-4f);
        // Ends at (sin 30 * 10, cos 30 * 10) = (5, 8.6603).
        assertArrayEquals(new float[]{5f, 8.6603f}, path.line, 1e-4f);
    }
}
