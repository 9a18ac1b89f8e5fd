/*
 * Container for one RxJava Disposable that can be swapped atomically and disposed once for good,
 * built directly on AtomicReference so that no separate lock or wrapper object is needed. All
 * three operations go through DisposableHelper, which uses a shared DISPOSED sentinel: after
 * dispose(), any later replace call disposes the incoming Disposable and returns false.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDisposable extends AtomicReference<Disposable> implements Disposable {

    /**
     * Needed because AtomicReference is Serializable.
     */
    public static final long serialVersionUID = -754898800686245608L;

    public ReferenceDisposable() {
        super();
    }

    /**
     * Swaps in d without disposing the previous value; returns false, and disposes d, if this
     * container was already disposed.
     */
    public boolean replace(Disposable d) {
        return DisposableHelper.replace(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    /**
     * lazySet is enough here, since the value only has to become visible eventually to other
     * threads, and it avoids a full volatile write.
     */
    public ReferenceDisposable(Disposable d) {
        lazySet(d);
    }
}
