package unnamed;

/**
 * Supplier of a value of type {@code T}.
 */
public interface ThrowingSupplier<T, E extends Throwable> {
    /**
     * get declares no checked exception even though E is a type parameter.
     */
    T get();
}
