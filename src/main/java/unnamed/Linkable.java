/*
 * A single-method contract for attaching one Linkable to another.
 */
package unnamed;

public interface Linkable {
  void attach(Linkable transition);
}
