package unnamed;

import java.util.Objects;

/**
 * Maps the upstream value via a mapper function to another value.
 *
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
public final class ObservableMap<T, U> extends UpstreamObservable<T, U> {

    public final ValueMapper<? super T, ? extends U> mapper;

    public ObservableMap(DownstreamSource<T> source, ValueMapper<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    /**
     * Each subscriber gets its own MapObserver, so the mapper runs separately for every
     * subscription.
     */
    @Override
    public void subscribeActual(Observer2<? super U> t) {
        source.subscribe(new MapObserver<>(t, mapper));
    }

    public static final class MapObserver<T, U> extends FuseableObserverBase<T, U> {
        public final ValueMapper<? super T, ? extends U> mapper;

        public MapObserver(Observer2<? super U> actual, ValueMapper<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public int requestFusion(int mode) {
            return fuseTransitive(mode);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // in fused mode the value is taken through poll() instead
            if (sourceMode == 0) {
                U v;
                try {
                    // A null result becomes a NullPointerException passed to fail, so downstream
                    // never receives a null item on this path.
                    v = Objects
                        .requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }
                downstream.onNext(v);
            } else {
                downstream.onNext(null);
            }
        }

        @Override
        public U poll() throws Throwable {
            Object v = queue.poll();
            // An empty queue yields null without calling the mapper; a null from the mapper throws
            // out of poll rather than reading as empty.
            return v != null ? Objects.requireNonNull(mapper.apply((T) v), "The mapper function returned a null value.") : null;
        }
    }
}
