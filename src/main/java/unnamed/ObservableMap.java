/*
 * Subscribing wraps the downstream observer in a MapObserver and subscribes that observer to the
 * source, so every upstream value passes through mapper before delivery. A mapper that throws or
 * returns null ends the stream with an error. When queue fusion is agreed, values are instead
 * pulled through poll and mapped there.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.observers.BasicFuseableObserver;

import java.util.Objects;

/**
 * Maps the upstream value via a mapper function to another value.
 *
 * @param <T> the upstream value type
 * @param <U> the downstream value type
 */
public final class ObservableMap<T, U> extends Observable<U> {

    public final ObservableSource<T> source;
    public final ValueMapper<? super T, ? extends U> mapper;

    public ObservableMap(ObservableSource<T> source, ValueMapper<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> t) {
        source.subscribe(new MapObserver<>(t, mapper));
    }

    public static final class MapObserver<T, U> extends BasicFuseableObserver<T, U> {
        public final ValueMapper<? super T, ? extends U> mapper;

        public MapObserver(Observer<? super U> actual, ValueMapper<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public int requestFusion(int mode) {
            // Passes the fusion request upstream through the base class; the agreed mode is stored
            // in sourceMode, which onNext checks.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public void onNext(T t) {
            // Values that arrive after completion or after an earlier failure are dropped.
            if (done) {
                return;
            }

            // in fused mode the value is taken through poll() instead
            if (sourceMode == 0) {
                U v;
                try {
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
        public U poll() throws Exception {
            // An empty queue yields null. Each dequeued value is mapped here, and a null mapper
            // result throws to the caller of poll.
            Object v = qd.poll();
            return v != null ? Objects.requireNonNull(mapper.apply((T) v), "The mapper function returned a null value.") : null;
        }
    }
}
