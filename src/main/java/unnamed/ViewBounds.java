package unnamed;

/**
 * Holds rectangle bounds together with a scale factor.
 */
public class ViewBounds {

	public float scale;
	public int left;
	public int top;
	public int right;
	public int bottom;

	public int getWidth() {
		// Width and height ignore scale; they are raw edge differences.
		return right - left;
	}

	public int getHeight() {
		return bottom - top;
	}
}
