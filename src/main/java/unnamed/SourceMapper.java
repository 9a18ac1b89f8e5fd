package unnamed;

/**
 * A functional interface that has a {@link #apply(UpstreamSource2)} method that takes a
 * {@link UpstreamSource2} and returns a value of type {@code R}.
 * @param <T> the value type of the upstream
 * @param <R> the result type
 *
 */
@FunctionalInterface
public interface SourceMapper<T, R> {

    /**
     * Apply a function to the {@link UpstreamSource2} parameter and return a value.
     * @param upstream the upstream
     * @return the converted value
     */
    R apply(UpstreamSource2<T> upstream);
}
