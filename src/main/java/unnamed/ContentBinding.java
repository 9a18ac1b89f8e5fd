/*
 * Creates a BaseContentBinding with the fixed value 193 and adds nothing else.
 */
package unnamed;

public class ContentBinding extends BaseContentBinding {
    public ContentBinding() {
        super(193);
    }
}
