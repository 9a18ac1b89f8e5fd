/*
 * Wraps its first child. The solver pass pins that child's four edges to the layer's own edges,
 * and measurement sizes the layer to its padding plus that child, raised to the minimum size and
 * then resolved by the measure modes.
 */
package unnamed;

public class ConstraintHelperLayer extends ConstraintHelperBase {
    @Override
    public void addToSolver(LinearSystem linearSystem, boolean optimize) {
        super.addToSolver(linearSystem, optimize);
        if (childCount > 0) {
            Widget child = children[0];
            // Only the first child is handled; its old constraints are cleared before the four
            // edge connections are made.
            child.resetAllConstraints();
            child.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT);
            child.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT);
            child.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP);
            child.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM);
        }
    }

    // Sizes the layer to its padding plus its first child, then applies the measure modes.
    @Override
    public void setBounds(int widthMode, int widthSize, int heightMode, int heightSize) {
        int paddingStart = getResolvedStart() + getResolvedEnd() + 0;
        int paddingTop = getPaddingTop() + getPaddingBottom() + 0;
        boolean circular = false;
        if (childCount > 0) {
            Widget child = children[0];
            paddingStart += child.getWidth();
            paddingTop += child.getHeight();
        }
        int contentWidth = Math.max(getMinWidth(), paddingStart);
        int contentHeight = Math.max(getMinHeight(), paddingTop);
        // Mode 1073741824 keeps the given size. Integer.MIN_VALUE caps content at that size, so
        // content 120 with size 100 gives 100. Mode 0 takes the content, 120, and any other mode
        // gives 0.
        if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
                widthSize = Math.min(contentWidth, widthSize);
            } else if (widthMode == 0) {
                widthSize = contentWidth;
            } else {
                widthSize = 0;
            }
        }
        if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
                heightSize = Math.min(contentHeight, heightSize);
            } else if (heightMode == 0) {
                heightSize = contentHeight;
            } else {
                heightSize = 0;
            }
        }
        setOffset(widthSize, heightSize);
        setWidth(widthSize);
        setHeight(heightSize);
        // Circular is set true only when a child exists.
        if (childCount > 0) {
            circular = true;
        }
        setCircular(circular);
    }
}
