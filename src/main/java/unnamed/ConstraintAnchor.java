/*
 * Models one edge or center point of a ConstraintWidget and its link to a target anchor on another
 * widget. connectWithMargins checks the pairing, stores the margin and gone margin, and adds this
 * anchor to the target's dependents set. reset removes it from that set again. Layout code then
 * reads getMargin, stores a resolved position with setFinalValue, and walks dependents to gather
 * the widgets attached here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class ConstraintAnchor {
    /**
     * Anchors whose target is this one. The set is created on the first incoming connect and set
     * back to null when reset empties it, so null and empty both mean none.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    public int finalValue;
    public int margin = 0;
    public final ConstraintWidget owner;
    /**
     * Integer.MIN_VALUE marks no gone margin; getMargin then keeps the normal margin even when the
     * target's owner is gone.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public boolean resolved;
    public ConstraintAnchor target;
    public final Type type;
    public SolverVariable solverVariable;

    public enum Type {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y
    }

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public HashSet<ConstraintAnchor> getDependents() {
        return this.dependents;
    }

    public ConstraintWidget getOwner() {
        return this.owner;
    }

    public int getMargin() {
        // 8 is the gone visibility; a gone target switches to the gone margin when one is set
        if (this.owner.getVisibility() == 8) {
            return 0;
        }
        // Example: margin 16 and goneMargin 4 give 4 while the target's owner is gone and 16
        // otherwise. A gone owner of this anchor gives 0 before either check.
        if (this.goneMargin != Integer.MIN_VALUE && this.target != null && this.target.owner.getVisibility() == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }

    /**
     * Returns the opposite edge on the same owner: LEFT gives right, TOP gives bottom, and back.
     * Center, baseline and NONE anchors have no opposite and give null.
     */
    public final ConstraintAnchor getSideAnchor() {
        switch (this.type) {
            case CENTER_X:
            case NONE:
            case CENTER_Y:
            case BASELINE:
            case CENTER:
                return null;
            case LEFT:
                return this.owner.mRight;
            case RIGHT:
                return this.owner.mLeft;
            case TOP:
                return this.owner.mBottom;
            case BOTTOM:
                return this.owner.mTop;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public boolean isConnected() {
        return this.target != null;
    }

    /**
     * Same-type pairs pass, except that BASELINE needs both owners to have a baseline. Sides
     * accept only parallel sides, plus the matching center axis when the target's owner is a
     * ConstraintLayoutWidget. CENTER refuses baseline and the two axis centers. CENTER_X, CENTER_Y
     * and NONE accept nothing of another type.
     */
    public boolean isValidConnection(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        Type targetType = anchor.getType();
        if (targetType == this.type) {
            if (this.type != Type.BASELINE || (anchor.getOwner().hasBaseline() && getOwner().hasBaseline())) {
                return true;
            }
            return false;
        }
        switch (this.type) {
            case CENTER:
                if (targetType != Type.BASELINE && targetType != Type.CENTER_X && targetType != Type.CENTER_Y) {
                    return true;
                }
                return false;
            case LEFT:
            case RIGHT:
                boolean isSideAnchor = targetType == Type.LEFT || targetType == Type.RIGHT;
                if (anchor.getOwner() instanceof ConstraintLayoutWidget) {
                    if (isSideAnchor || targetType == Type.CENTER_X) {
                        return true;
                    }
                    return false;
                }
                return isSideAnchor;
            case CENTER_X:
                return false;
            case TOP:
            case BOTTOM:
                isSideAnchor = targetType == Type.TOP || targetType == Type.BOTTOM;
                if (anchor.getOwner() instanceof ConstraintLayoutWidget) {
                    if (isSideAnchor || targetType == Type.CENTER_Y) {
                        return true;
                    }
                    return false;
                }
                return isSideAnchor;
            case BASELINE:
                // BASELINE may attach to TOP, BOTTOM or any center, but never to LEFT or RIGHT.
                return (targetType == Type.LEFT || targetType == Type.RIGHT) ? false : true;
            case CENTER_Y:
            case NONE:
                return false;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public ConstraintAnchor getTarget() {
        return this.target;
    }

    public Type getType() {
        return this.type;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * Reads 0 until setFinalValue marks the anchor resolved, and again after resetFinalResolution
     * or reset.
     */
    public int getFinalValue() {
        return this.resolved ? this.finalValue : 0;
    }

    public void reset() {
        // Drops this anchor from the old target's dependents and discards that set once it is
        // empty, so hasDependents on the target turns false.
        if (this.target != null && this.target.dependents != null) {
            this.target.dependents.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.finalValue = 0;
    }

    public boolean connect(ConstraintAnchor target, int margin) {
        return connectWithMargins(target, margin, Integer.MIN_VALUE, false);
    }

    public boolean connectWithMargins(ConstraintAnchor target, int margin, int goneMargin, boolean forceConnection) {
        // A null target disconnects through reset and still reports success.
        if (target == null) {
            reset();
            return true;
        }
        // An invalid pairing returns false before any field changes; forceConnection skips the
        // check.
        if (!forceConnection && !isValidConnection(target)) {
            return false;
        }
        this.target = target;
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet<>();
        }
        HashSet<ConstraintAnchor> dependents = this.target.dependents;
        if (dependents != null) {
            // Set membership keeps a repeated connect to the same target from adding this anchor
            // twice.
            dependents.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Hands each dependent anchor's owner to WidgetGrouping.findDependents with the same width
     * flag, group and root. This extends the group through the widgets attached to this anchor.
     */
    public void updateResolutionNodes(int layoutWrapsWidth, ArrayList<WidgetConsumer> group, WidgetConsumer root) {
        if (this.dependents != null)
            for (ConstraintAnchor anchor : this.dependents) {
                WidgetGrouping.findDependents(anchor.owner, layoutWrapsWidth, group, root);
            }
    }

    public boolean hasDependents() {
        return this.dependents != null && this.dependents.size() > 0;
    }

    /**
     * True when some dependent's opposite edge is also connected, so that widget is held at both
     * ends along this axis.
     */
    public boolean isChainConnected() {
        if (this.dependents != null)
            for (ConstraintAnchor dependent : this.dependents) {
                if (dependent.getSideAnchor().isConnected()) {
                    return true;
                }
            }
        return false;
    }

    public void resetFinalResolution() {
        this.resolved = false;
        this.finalValue = 0;
    }

    public void createSolverVariable(VariableCache cache) {
        // The first call creates an unrestricted variable. Later calls reset and reuse the same
        // object, so references held elsewhere keep pointing to it.
        if (this.solverVariable == null) {
            this.solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        } else {
            this.solverVariable.reset();
        }
    }

    public SolverVariable getSolverVariable() {
        return this.solverVariable;
    }

    public void setFinalValue(int value) {
        this.finalValue = value;
        this.resolved = true;
    }

    public void setGoneMargin(int value) {
        // An unconnected anchor ignores the call and keeps the no-gone-margin marker.
        if (isConnected()) {
            this.goneMargin = value;
        }
    }

    @Override
    public String toString() {
        // Debug label made of the owner's name and the anchor type, such as name:LEFT.
        return this.owner.getDebugName() + ":" + this.type.toString();
    }
}
