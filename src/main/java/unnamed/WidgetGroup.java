/*
 * Holds a growable array of child widgets and runs bulk operations over the first childCount
 * entries: passing children to consumers, finding the first set offset, and rebuilding the child
 * list from a map of copies made earlier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends Widget implements Poolable {
    /**
     * Only indices below childCount hold live children; clear nulls every slot, and slots added by
     * growth start out null.
     */
    public Widget[] children = new Widget[4];
    public int childCount = 0;

    @Override
    public void addActor(Widget actor) {
        // Null and the group itself are ignored, so a group never holds itself as a direct child.
        if (actor != this && actor != null) {
            int childIndex = this.childCount + 1;
            Widget[] current = this.children;
            // Capacity doubles when the array is full: adding a fifth child grows 4 slots to 8
            // before storing it at index 4.
            if (childIndex > current.length) {
                this.children = Arrays.copyOf(current, current.length * 2);
            }
            Widget[] grown = this.children;
            int index = this.childCount;
            this.childCount = index + 1;
            grown[index] = actor;
        }
    }

    @Override
    public void clear() {
        this.childCount = 0;
        // Nulls every slot, not only the live ones, so no references to old children remain.
        Arrays.fill(this.children, null);
    }

    public void applyToChildren(ArrayList<WidgetConsumer> behaviors, int widgetFlag, WidgetConsumer consumer) {
        // Every direct child goes to the consumer first; only after that does the second loop pass
        // each child to WidgetUtils.applyToChild.
        for (int i = 0; i < this.childCount; i++) {
            consumer.accept(this.children[i]);
        }
        for (int i = 0; i < this.childCount; i++) {
            WidgetUtils.applyToChild(this.children[i], widgetFlag, behaviors, consumer);
        }
    }

    public int getFirstMatchingOffset(int type) {
        // Type 0 reads offsetX and type 1 reads offsetY; the first child whose value is not -1
        // wins, and any other type or no match returns -1.
        for (int i = 0; i < this.childCount; i++) {
            Widget actor = this.children[i];
            if (type == 0) {
                int o = actor.offsetX;
                int pos = o;
                if (pos != -1) {
                    return pos;
                }
            }
            if (type == 1) {
                int o2 = actor.offsetY;
                int pos2 = o2;
                if (pos2 != -1) {
                    return pos2;
                }
            }
        }
        return -1;
    }

    @Override
    public void visit(Visitor visitor) {
    }

    @Override
    public void copyFrom(Widget other, HashMap<Widget, Widget> processedActors) {
        super.copyFrom(other, processedActors);
        WidgetGroup group = (WidgetGroup) other;
        // Each child's copy must already be in processedActors; a missing one comes back null,
        // which addActor skips. The cast throws ClassCastException when other is not a
        // WidgetGroup.
        this.childCount = 0;
        for (int i = 0; i < group.childCount; i++) {
            Widget copyActor = processedActors.get(group.children[i]);
            addActor(copyActor);
        }
    }
}
