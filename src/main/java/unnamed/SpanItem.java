/*
 * Only forwards the fixed value 34 to BaseContentBinding's constructor.
 */
package unnamed;

public class SpanItem extends BaseContentBinding {
    public SpanItem() {
        super(34);
    }
}
