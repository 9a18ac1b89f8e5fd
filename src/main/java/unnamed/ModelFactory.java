/*
 * Returns a new ModelImpl, typed as Model, on each create() call.
 */
package unnamed;

public class ModelFactory implements Supplier {
    public Model newModel() {
        return new ModelImpl();
    }

    @Override
    public Object create() {
        return newModel();
    }
}
