/*
 * Adapts two callbacks into an RxJava SingleObserver that is also its own Disposable. The
 * AtomicReference holds the upstream Disposable, set once in onSubscribe, and dispose and
 * isDisposed act on it through DisposableHelper. A terminal event first marks the reference
 * DISPOSED and then hands the value or error to its consumer. An exception thrown by a consumer
 * goes to RxJavaPlugins.onError instead of propagating upstream.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver<T>
    extends AtomicReference<Disposable>
    implements SingleObserver<T>, Disposable {

    public static final long serialVersionUID = -7012088219455310787L;

    public final Consumer<? super T> onSuccessConsumer;

    public final Consumer<? super Throwable> onErrorConsumer;

    public ConsumerSingleObserver(Consumer<? super T> onSuccessConsumer, Consumer<? super Throwable> onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // If a Disposable is already held, setOnce disposes the new one instead of replacing it.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // Marking it disposed before the callback makes isDisposed true during and after the
        // consumer runs.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccessConsumer.accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the consumer's failure are both kept in one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

}
