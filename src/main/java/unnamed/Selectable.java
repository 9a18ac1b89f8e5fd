/*
 * Lets an object report whether it is currently selected.
 */
package unnamed;

public interface Selectable {
    boolean isSelected();
}
