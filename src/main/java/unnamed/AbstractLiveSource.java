package unnamed;

/**
 * Declares no members; it joins UpstreamSource and Observer2 under one shared type parameter.
 */
public abstract class AbstractLiveSource<T>
        extends UpstreamSource<T>
        implements Observer2<T> {
}
