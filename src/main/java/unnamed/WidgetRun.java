/*
 * Holds one widget's layout along a single axis as a start node, an end node and a dimension node,
 * and gives subclasses shared steps for linking and resolving them. Subclasses build the nodes,
 * wire dependencies and copy results back through the abstract methods. The helpers here map an
 * anchor's target to a node on the target widget's runs, link nodes in both directions, and place
 * start and end once both targets are resolved. Match-constraint sizes come from clamps, a parent
 * percentage or an aspect ratio, depending on orientation.
 */
package unnamed;

public abstract class WidgetRun implements Linkable {
    public DependencyNode start;
    public WidgetRunGroup parent;
    public int orientation;
    public DependencyNode end;
    public RunType runType = RunType.NONE;
    public ConstraintWidget widget;
    public DimensionNode dimension;
    public ConstraintWidget.DimensionBehaviour dimensionBehaviour;
    public int offset = 0;
    public boolean resolved = false;

    public abstract void applyDependencies();

    public abstract void buildNodes();

    public abstract void applyResult();

    /**
     * Maps the target's type to a node on the target owner's runs. LEFT and RIGHT give the
     * horizontal start and end, TOP and BOTTOM the vertical start and end, and BASELINE the
     * vertical baseline. A center target, or no target, gives null.
     */
    public final DependencyNode getTargetNode(ConstraintAnchor anchor) {
        DependencyNode dependencyNode = null;
        if (anchor.target == null) {
            return null;
        }
        ConstraintWidget constraintWidget = anchor.target.owner;
        ConstraintAnchor.Type type = anchor.target.type;
        switch (type) {
            case LEFT: {
                dependencyNode = constraintWidget.horizontalRun.start;
                break;
            }
            case RIGHT: {
                dependencyNode = constraintWidget.horizontalRun.end;
                break;
            }
            case TOP: {
                dependencyNode = constraintWidget.verticalRun.start;
                break;
            }
            case BASELINE: {
                dependencyNode = constraintWidget.verticalRun.baseline;
                break;
            }
            case BOTTOM: {
                dependencyNode = constraintWidget.verticalRun.end;
                break;
            }
            default: {
                break;
            }
        }
        return dependencyNode;
    }

    public final DependencyNode getTargetNodeForDimension(ConstraintAnchor anchor, int orientation) {
        DependencyNode dependencyNode = null;
        if (anchor.target == null) {
            return null;
        }
        ConstraintWidget constraintWidget = anchor.target.owner;
        WidgetRun widgetRun;
        // The axis comes from the orientation argument, not the target type. A TOP target read
        // with orientation 0 yields the horizontal start, and BASELINE or center targets give
        // null.
        if (orientation == 0) {
            widgetRun = constraintWidget.horizontalRun;
        } else {
            widgetRun = constraintWidget.verticalRun;
        }
        ConstraintAnchor.Type type = anchor.target.type;
        switch (type) {
            case LEFT:
            case TOP: {
                dependencyNode = widgetRun.start;
                break;
            }
            case RIGHT:
            case BOTTOM: {
                dependencyNode = widgetRun.end;
                break;
            }
            default: {
                break;
            }
        }
        return dependencyNode;
    }

    /**
     * Gives 0 both for an unresolved dimension and for a resolved zero size.
     */
    public long getResolvedSize() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        }
        return 0;
    }

    public final int resolveDimension(int min, int maxDim) {
        int nMinDim;
        // A second argument of 0 reads the width limits; any other value reads the height limits.
        // Example with min 120, minimum 50 and maximum 0: max(50,120) keeps 120. With a positive
        // maximum of 100, the result becomes min(100,120)=100.
        if (maxDim == 0) {
            int nMaxDim = this.widget.mMatchConstraintMaxWidth;
            nMinDim = Math.max(this.widget.mMatchConstraintMinWidth, min);
            if (nMaxDim > 0) {
                nMinDim = Math.min(nMaxDim, min);
            }
            if (nMinDim != min)
                min = nMinDim;
        } else {
            int nMaxDim = this.widget.mMatchConstraintMaxHeight;
            nMinDim = Math.max(this.widget.mMatchConstraintMinHeight, min);
            if (nMaxDim > 0) {
                nMinDim = Math.min(nMaxDim, min);
            }
            if (nMinDim != min)
                min = nMinDim;
        }
        return min;
    }

    // the value held in orientation selects how a match-constraint size is resolved
    public final void resolveMatchConstraint(int min, int maxDim) {
        int p;
        // The first parameter acts as the axis (0 is horizontal) and the second as the available
        // distance, as resolveCenter passes them. Case 0 clamps the distance; case 1 clamps the
        // stored resolvedSize and caps it at the distance.
        switch (this.orientation) {
            case 1: {
                p = resolveDimension(this.dimension.resolvedSize, min);
                this.dimension.resolve(Math.min(p, maxDim));
                return;
            }

            case 0: {
                this.dimension.resolve(resolveDimension(maxDim, min));
                return;
            }

            case 2: {
                ConstraintWidget parent = this.widget.getParent();
                if (parent != null) {
                    WidgetRun widgetRun;
                    if (min == 0) {
                        widgetRun = parent.horizontalRun;
                    } else {
                        widgetRun = parent.verticalRun;
                    }
                    if (widgetRun.dimension.resolved) {
                        float dimensionRatio;
                        if (min == 0) {
                            dimensionRatio = this.widget.mMatchConstraintPercentWidth;
                        } else {
                            dimensionRatio = this.widget.mMatchConstraintPercentHeight;
                        }
                        // Example: a resolved parent size of 400 and a percent of 0.25 give 100.5,
                        // which truncates to 100 before resolveDimension clamps it.
                        p = (int) (widgetRun.dimension.value * dimensionRatio + 0.5f);
                        this.dimension.resolve(resolveDimension(p, min));
                    }
                }
                return;
            }

            case 3: {
                WidgetRun widgetRun;
                ConstraintWidget cw = this.widget;
                // Skipped when both axes are ratio-constrained match-constraint, since neither
                // size can be derived from the other. Otherwise the size waits until the opposite
                // axis is resolved.
                if (!(cw.horizontalRun.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && cw.horizontalRun.orientation == 3 && cw.verticalRun.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && cw.verticalRun.orientation == 3)) {
                    if (min == 0) {
                        widgetRun = this.widget.verticalRun;
                    } else {
                        widgetRun = this.widget.horizontalRun;
                    }
                    if (widgetRun.dimension.resolved) {
                        float ratio = this.widget.getDimensionRatio();
                        // Example: ratio 2 with a resolved height of 50 gives width 100 on axis 0;
                        // on axis 1, a width of 100 gives height 50.
                        if (min == 1) {
                            p = (int) (widgetRun.dimension.value / ratio + 0.5f);
                        } else {
                            p = (int) (ratio * widgetRun.dimension.value + 0.5f);
                        }
                        this.dimension.resolve(p);
                        return;
                    }
                    return;
                }
                return;
            }

            default:
                return;
        }
    }

    public WidgetRun(ConstraintWidget widget) {
        // The nodes are created with this run as their owner before the widget is stored.
        this.dimension = new DimensionNode(this);
        this.start = new DependencyNode(this);
        this.end = new DependencyNode(this);
        this.widget = widget;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    public void resolveCenter(Linkable linkable, ConstraintAnchor start, ConstraintAnchor end, int orientation) {
        DependencyNode startTarget = this.getTargetNode(start);
        DependencyNode endTarget = this.getTargetNode(end);
        // Nothing is placed until both target nodes are resolved.
        if (startTarget.resolved && endTarget.resolved) {
            int startPos = startTarget.value + start.getMargin();
            int endPos = endTarget.value - end.getMargin();
            int distance = endPos - startPos;
            // An unresolved match-constraint size is derived from the span first. If it is still
            // unresolved, start and end stay unresolved too.
            if (!this.dimension.resolved && this.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                this.resolveMatchConstraint(orientation, distance);
            }
            if (!this.dimension.resolved) {
                return;
            }
            // A size that exactly fills the span pins start and end to the margin-adjusted
            // positions, without bias.
            if (this.dimension.value == distance) {
                this.start.resolve(startPos);
                this.end.resolve(endPos);
                return;
            }
            final ConstraintWidget widget = this.widget;
            float bias;
            if (orientation == 0) {
                bias = widget.getHorizontalBiasPercent();
            } else {
                bias = widget.getVerticalBiasPercent();
            }
            // When both anchors share one node, the margins are dropped and the widget is centered
            // on that point. Example: node 150 and size 100 give available -100, so start is
            // (int)(150.5-50)=100 and end is 200.
            if (startTarget == endTarget) {
                startPos = startTarget.value;
                endPos = endTarget.value;
                bias = 0.5f;
            }
            int available = endPos - startPos - this.dimension.value;
            // Example: targets 0 and 300 with margins 8 give 8 and 292. Size 100 and bias 0.5
            // leave 184 spare, so start is (int)(8.5+92)=100 and end is 200.
            this.start.resolve((int) (startPos + 0.5f + available * bias));
            this.end.resolve(this.start.value + this.dimension.value);
        }
    }

    @Override
    public void attach(Linkable linkable) {
    }

    public void addDependency(Linkable dependency) {
    }

    public final void connectNodes(DependencyNode dependencyNode, DependencyNode dependencyNode2, int offset) {
        // Links both ways: the first node lists the second as a target with a fixed margin, and
        // the second lists the first as a dependency.
        dependencyNode.targets.add(dependencyNode2);
        dependencyNode.margin = offset;
        dependencyNode2.dependencies.add(dependencyNode);
    }

    public final void connectNodesWithMargin(DependencyNode node1, DependencyNode node2, int margin, DimensionNode dimensionNode) {
        // Like connectNodes, but the margin is stored as marginFactor, with dimensionNode as
        // marginDependency. node1 also lists this run's dimension as a target and is registered as
        // a dependency on both node2 and dimensionNode.
        node1.targets.add(node2);
        node1.targets.add(this.dimension);
        node1.marginFactor = margin;
        node1.marginDependency = dimensionNode;
        node2.dependencies.add(node1);
        dimensionNode.dependencies.add(node1);
    }

    public void removeDependency(Linkable dependency) {
    }

    public abstract boolean isDependent();

    public enum RunType {
        NONE,
        START,
        END,
        CENTER
    }

}
