/*
 * A widget group that keeps padding, resolved horizontal padding, a circular flag and an offset,
 * and measures its children. It gets its Measurer from the parent, which is cast to Visitor.
 * measure and measureChild both fill the shared Metrics object, hand it to the measurer, and copy
 * the measured size back onto the widget. visit only marks every child as needing to be measured
 * again.
 */
package unnamed;

import java.util.HashSet;

public class ConstraintContainer extends WidgetGroup {
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    public int resolvedStart = 0;
    public int resolvedEnd = 0;

    /**
     * Cached by measureChild the first time it finds a parent. measure uses its own local lookup
     * and does not fill this field.
     */
    public MeasureSupport.Measurer measurer = null;
    /**
     * One object is reused for every child, so its measured values hold only until the next
     * measure call.
     */
    public MeasureSupport.Metrics metrics = new MeasureSupport.Metrics();

    public boolean circular = false;
    public int offsetX = 0;
    public int offsetY = 0;

    public void setResolvedStart(int start) { resolvedStart = start; }
    public void setResolvedEnd(int end) { resolvedEnd = end; }

    public void resolveHorizontalPadding(boolean resolvedRTL) {
        // When both start and end padding are zero or negative, the resolved values keep whatever
        // was set before, for example by setResolvedStart.
        if (paddingStart <= 0 && paddingEnd <= 0) return;
        // Right-to-left swaps the sides: with paddingStart 4 and paddingEnd 8, resolvedStart
        // becomes 8 and resolvedEnd becomes 4.
        if (resolvedRTL) {
            resolvedStart = paddingEnd;
            resolvedEnd = paddingStart;
        } else {
            resolvedStart = paddingStart;
            resolvedEnd = paddingEnd;
        }
    }

    public boolean measure() {
        // The parent must be a Visitor for the cast to succeed. A null parent, or a null measurer,
        // returns false without touching any child.
        Widget rt = parent;
        MeasureSupport.Measurer measurer = null;
        if (rt != null) {
            measurer = ((Visitor) rt).getMeasurer();
        }
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < childCount; i++) {
            Widget child = children[i];
            if (child == null) {
                continue;
            }
            // Nested ConstraintLayoutWidget children are never measured here.
            if (child instanceof ConstraintLayoutWidget) {
                continue;
            }
            Widget.DimensionBehaviour widthBehavior = child.getDimensionBehaviour(0);
            Widget.DimensionBehaviour heightBehavior = child.getDimensionBehaviour(1);
            // A child is skipped only when both dimensions are MATCH_CONSTRAINT and neither
            // default mode is 1. A MATCH_CONSTRAINT width with default 0 paired with a
            // non-MATCH_CONSTRAINT height is still measured.
            boolean needsMeasure = widthBehavior != Widget.DimensionBehaviour.MATCH_CONSTRAINT
                    || child.matchConstraintDefaultWidth == 1
                    || heightBehavior != Widget.DimensionBehaviour.MATCH_CONSTRAINT
                    || child.matchConstraintDefaultHeight == 1;
            if (!needsMeasure) {
                continue;
            }
            // Any remaining MATCH_CONSTRAINT side is sent as WRAP_CONTENT, with the child's
            // current size as the dimension.
            if (widthBehavior == Widget.DimensionBehaviour.MATCH_CONSTRAINT) {
                widthBehavior = Widget.DimensionBehaviour.WRAP_CONTENT;
            }
            if (heightBehavior == Widget.DimensionBehaviour.MATCH_CONSTRAINT) {
                heightBehavior = Widget.DimensionBehaviour.WRAP_CONTENT;
            }
            metrics.horizontalBehavior = widthBehavior;
            metrics.verticalBehavior = heightBehavior;
            metrics.horizontalDimension = child.getWidth();
            metrics.verticalDimension = child.getHeight();

            measurer.measure(child, metrics);
            child.setWidth(metrics.measuredWidth);
            child.setHeight(metrics.measuredHeight);
            // Unlike measureChild, this does not copy measuredHasBaseline onto the child.
            child.setBaselineDistance(metrics.measuredBaseline);
        }
        return true;
    }


    public int getPaddingTop() { return paddingTop; }
    public int getPaddingBottom() { return paddingBottom; }
    public int getResolvedStart() { return resolvedStart; }
    public int getResolvedEnd() { return resolvedEnd; }

    public int getOffsetX() { return offsetX; }
    public int getOffsetY() { return offsetY; }

    public void setPadding(int padding) {
        paddingTop = padding;
        paddingBottom = padding;
        paddingStart = padding;
        paddingEnd = padding;
    }

    public void setPaddingTop(int padding) { paddingTop = padding; }
    public void setPaddingBottom(int padding) { paddingBottom = padding; }
    public void setPaddingEnd(int padding) { paddingEnd = padding; }
    /**
     * Sets paddingStart and both resolved values to one number, and leaves paddingEnd unchanged.
     */
    public void setResolvedHorizontal(int padding) {
        paddingStart = padding;
        resolvedStart = padding;
        resolvedEnd = padding;
    }

    public void setBounds(int x, int y, int z, int w) {

    }

    @Override
    public void visit(Visitor visitor) {
        // The visitor argument is not read; every non-null child is flagged for measurement.
        invalidateChildren();
    }

    public void invalidateChildren() {
        for (int i = 0; i < childCount; i++) {
            Widget widget = children[i];
            if (widget != null) {
                widget.setMeasureRequested(true);
            }
        }
    }

    /**
     * Returns at the first child found in the set. The scan covers only the first childCount
     * slots.
     */
    public boolean containsAny(HashSet<Widget> widgets) {
        for (int i = 0; i < childCount; i++) {
            Widget widget = children[i];
            if (widgets.contains(widget)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCircular() {
        return circular;
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public void measureChild(Widget widget,
                             Widget.DimensionBehaviour widthMeasureMode,  int widthSize,
                             Widget.DimensionBehaviour heightMeasureMode,  int heightSize) {
        Visitor rt = null;
        // Runs at most once. It takes the measurer from the parent only when none is cached, so a
        // call needs either a parent or a measurer cached earlier.
        while (measurer == null) {
            if (getParent() != null) {
                rt = (Visitor) getParent();
                measurer = rt.getMeasurer();
                break;
            } else {
                break;
            }
        }
        metrics.horizontalBehavior = widthMeasureMode;
        metrics.verticalBehavior = heightMeasureMode;
        metrics.horizontalDimension = widthSize;
        metrics.verticalDimension = heightSize;
        measurer.measure(widget, metrics);
        widget.setWidth(metrics.measuredWidth);
        widget.setHeight(metrics.measuredHeight);
        widget.setHasBaseline(metrics.measuredHasBaseline);
        widget.setBaselineDistance(metrics.measuredBaseline);
    }
}
