/*
 * Completable observer that stores its upstream Disposable in itself, so disposing the observer
 * disposes the upstream. A terminal event only marks it disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableCompletableObserver
        extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable {

  public static final long serialVersionUID = -7545121636549663526L;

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
    // setOnce keeps only the first subscription.
    DisposableHelper.setOnce(this, d);
  }

  @Override
  public void onError(Throwable e) {
    lazySet(DisposableHelper.DISPOSED);
    // With no error callback here, the error is wrapped in OnErrorNotImplementedException and
    // passed to RxJava's global handler.
    RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
  }

  @Override
  public void onComplete() {
    lazySet(DisposableHelper.DISPOSED);
  }
}
