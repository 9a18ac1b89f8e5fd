/*
 * Pins MATCH_PARENT children of a widget directly to the widget's edges through solver equalities,
 * one axis at a time, and records the result in the child's resolution fields. hasFlags is a
 * bit-mask test for callers, and flags is a shared static array with three entries.
 */
package unnamed;

import android.view.View;

public class MatchConstraints {
    public static boolean[] flags = new boolean[3];

    /**
     * True only when every bit of needle is set; for example, flags 0b110 with needle 0b010 gives
     * true, and needle 0 always gives true.
     */
    public static final boolean hasFlags(int flags, int needle) {
        return (flags & needle) == needle;
    }

    public static void applyMatchParent(Visitor widget, LinearSystem system, Widget child) {
        // -1 marks a dimension as unresolved, 2 as resolved against the parent
        child.horizontalResolution = -1;
        child.verticalResolution = -1;
        // The child is pinned only when the parent's width is not WRAP_CONTENT, because otherwise
        // the parent width read below is not fixed.
        if (widget.dimensionBehaviors[0] != Widget.DimensionBehaviour.WRAP_CONTENT && child.dimensionBehaviors[0] == Widget.DimensionBehaviour.MATCH_PARENT) {
            int left = child.leftAnchor.margin;
            // Example: parent width 400 with margins of 16 on each side pins the left edge to 16
            // and the right edge to 384.
            int right = widget.getWidth() - child.rightAnchor.margin;
            ConstraintAnchor anchor = child.leftAnchor;
            // Solver variables are created for both anchors before the equalities are added,
            // because addEquality needs them.
            anchor.solverVariable = system.createObjectVariable(anchor);
            ConstraintAnchor anchor2 = child.rightAnchor;
            anchor2.solverVariable = system.createObjectVariable(anchor2);
            system.addEquality(child.leftAnchor.solverVariable, left);
            system.addEquality(child.rightAnchor.solverVariable, right);
            child.horizontalResolution = 2;
            child.setHorizontalBounds(left, right);
        }
        if (widget.dimensionBehaviors[1] != Widget.DimensionBehaviour.WRAP_CONTENT && child.dimensionBehaviors[1] == Widget.DimensionBehaviour.MATCH_PARENT) {
            int top = child.topAnchor.margin;
            int bottom = widget.getHeight() - child.bottomAnchor.margin;
            ConstraintAnchor anchor3 = child.topAnchor;
            anchor3.solverVariable = system.createObjectVariable(anchor3);
            ConstraintAnchor anchor4 = child.bottomAnchor;
            anchor4.solverVariable = system.createObjectVariable(anchor4);
            system.addEquality(child.topAnchor.solverVariable, top);
            system.addEquality(child.bottomAnchor.solverVariable, bottom);
            // The baseline is pinned at top + baselineDistance only when the child has a baseline
            // or is GONE.
            if (child.baselineDistance > 0 || child.getVisibility() == View.GONE) {
                ConstraintAnchor anchor5 = child.baselineAnchor;
                anchor5.solverVariable = system.createObjectVariable(anchor5);
                system.addEquality(child.baselineAnchor.solverVariable, top + child.baselineDistance);
            }
            child.verticalResolution = 2;
            child.setVerticalBounds(top, bottom);
        }
    }
}
