/*
 * Creates a ResourceBase with a null constructor argument, for subclasses that need no further
 * setup.
 */
package unnamed;

public class DefaultStateHolder extends ResourceBase {

    protected DefaultStateHolder() {
        super(null);
    }
}
