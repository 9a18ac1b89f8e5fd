/*
 * Callbacks for a source with no values: a subscription handle, then completion or an error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface CompletableObserver {

    void onSubscribe(Disposable d);

    void onError(Throwable e);

    void onComplete();

}
