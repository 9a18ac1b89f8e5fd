/*
 * Layout run that places a widget along one axis by resolving a single start node and writing it
 * to the widget's X or Y. applyDependencies links that node to the parent's start or end node,
 * depending on which offset is set, and makes the widget's own start and end nodes its targets.
 * attach resolves the node from its first target scaled by the widget's percent, unless it is
 * already resolved. applyToWidget copies the resolved value out. Orientation 1 uses the horizontal
 * runs and any other value uses the vertical ones.
 */
package unnamed;

public class DimensionConstraint extends WidgetRun {
    /**
     * Both of the widget's regular runs are cleared, and the orientation is read once here and
     * kept in this run.
     */
    public DimensionConstraint(Widget widget) {
        super(widget);
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        this.orientation = ((ConstraintLayoutWidget) widget).getOrientation();
    }

    @Override
    public void attach(Linkable linkable) {
       // Resolution waits until the start node is ready and happens at most once.
       if(!start.ready)return;
        if(start.resolved)return;

        DependencyNode targetNode = start.targets.get(0);
        ConstraintLayoutWidget clw = (ConstraintLayoutWidget) widget;
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values: a
        // target of 400 with percent 0.25 gives (int)(100.5) = 100.
        int val = (int) (0.5f + targetNode.value * clw.getPercent());

        start.resolve(val);
    }

    @Override
    public void applyDependencies() {
        final ConstraintLayoutWidget clw = (ConstraintLayoutWidget) widget;
        int dim = clw.getBeginOffset();
        int dimmt = clw.getEndOffset();
        clw.getPercent();
        if (clw.getOrientation() == 1) {
            // A begin offset of -1 means unset, and the begin offset takes precedence over the end
            // offset. The end offset becomes a negative margin from the parent's end. With neither
            // offset set, the node is marked delegated and tied to the parent's end, which attach
            // then scales by the percent.
            if (dim != -1) {
                start.targets.add(widget.parent.horizontalRun.start);
                widget.parent.horizontalRun.start.dependencies.add(start);
                start.margin = dim;
            } else if (dimmt != -1) {
                start.targets.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependencies.add(start);
                start.margin = -dimmt;
            } else {
                start.delegated = true;
                start.targets.add(widget.parent.horizontalRun.end);
                widget.parent.horizontalRun.end.dependencies.add(start);
            }
            connectDependency(widget.horizontalRun.start);
            connectDependency(widget.horizontalRun.end);
        } else {
            if (dim != -1) {
                start.targets.add(widget.parent.verticalRun.start);
                widget.parent.verticalRun.start.dependencies.add(start);
                start.margin = dim;
            } else if (dimmt != -1) {
                start.targets.add(widget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependencies.add(start);
                start.margin = -dimmt;
            } else {
                start.delegated = true;
                start.targets.add(widget.parent.verticalRun.end);
                widget.parent.verticalRun.end.dependencies.add(start);
            }
            connectDependency(widget.verticalRun.start);
            connectDependency(widget.verticalRun.end);
        }
    }
    /**
     * The node gets this run's start as a target and is registered as a dependent of start, so the
     * resolved start can reach the widget's own nodes.
     */
    public final void connectDependency(DependencyNode node) {
        start.dependencies.add(node);
        node.targets.add(start);
    }

    @Override
    public void applyToWidget() {
        final ConstraintLayoutWidget clw = (ConstraintLayoutWidget) widget;
        if (clw.getOrientation() == 1) {
            widget.setX(start.value);
        } else {
            widget.setY(start.value);
        }
    }

    @Override
    public void clear() {
        start.clear();
    }

    @Override
    public boolean supportsWrap() {
        return false;
    }

}
