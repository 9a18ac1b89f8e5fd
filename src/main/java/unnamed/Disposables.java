/*
 * Static helpers for RxJava disposables: a returns the shared empty disposable, and fromRunnable
 * rejects a null runnable before wrapping it.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;

public final class Disposables {

    public static Disposable a() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        Objects.requireNonNull(run, "run is null");
        return io.reactivex.disposables.Disposables.fromRunnable(run);
    }

}
