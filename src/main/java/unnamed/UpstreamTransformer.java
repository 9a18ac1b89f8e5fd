package unnamed;

/**
 * Maps an upstream source to a downstream source of another type.
 */
@FunctionalInterface
public interface UpstreamTransformer<Upstream, Downstream> {

    DownstreamSource<Downstream> apply(UpstreamSource<Upstream> upstream);

}
