/*
 * Dependency node whose type follows its run: a horizontal run gives a horizontal dimension, any
 * other run a vertical one.
 */
package unnamed;

/**
 * Dependency node holding a horizontal or vertical dimension.
 */
public class DimensionNode extends DependencyNode {

  public int resolvedSize;

  public DimensionNode(WidgetRun run) {
    super(run);
    if (run instanceof HorizontalWidget) {
      type = Orientation.HORIZONTAL_DIMENSION;
    } else {
      type = Orientation.VERTICAL_DIMENSION;
    }
  }

  @Override
  public void resolve(int value) {
    // Only the first resolve takes effect; it then calls attach on each dependency, passing the
    // link itself.
    if (resolved) {
      return;
    }
    resolved = true;
    this.value = value;
    for (Linkable link : dependencies) {
      link.attach(link);
    }
  }
}
