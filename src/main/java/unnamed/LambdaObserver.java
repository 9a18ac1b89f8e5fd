/*
 * Adapts four callback functions into an RxJava Observer that can also be disposed from outside.
 * The inherited AtomicReference holds the upstream Disposable set in onSubscribe. onComplete and
 * onError store DISPOSED before calling back, so at most one terminal callback runs and later
 * events are dropped. Failures thrown by the callbacks become onError calls or go to
 * RxJavaPlugins.onError rather than back to the source.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    /**
     * Present because AtomicReference is Serializable.
     */
    public static final long serialVersionUID = -7251123623727029452L;

    public final Consumer<? super T> onNextConsumer;

    public final Consumer<? super Throwable> onErrorConsumer;

    public final Action onCompleteAction;

    public final Consumer<? super Disposable> onSubscribeConsumer;

    public LambdaObserver(Consumer<? super T> onNext,
                          Consumer<? super Throwable> onError,
                          Action onComplete,
                          Consumer<? super Disposable> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void dispose() {
        // Stores DISPOSED and disposes any upstream held before, so isDisposed turns true even if
        // onSubscribe has not run yet.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // lazySet only marks this observer finished so later events are ignored; the upstream
            // is not disposed, since it has already terminated.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Keeps both the original error and the callback's own failure.
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            // An error after termination or disposal still reaches the global handler instead of
            // being lost.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                // A throwing onNext consumer first disposes the upstream, then ends this observer
                // through onError with that failure.
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce stores d only if no Disposable is held yet; otherwise the consumer is skipped.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A failing onSubscribe consumer cancels the new upstream and reports the failure
                // through onError, which then marks this observer disposed.
                d.dispose();
                onError(e);
            }
        }
    }}
