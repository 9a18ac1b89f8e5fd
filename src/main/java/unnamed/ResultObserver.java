/*
 * Callback for one asynchronous result: a subscription, a value, an error or completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T>{
    void onSubscribe(Disposable disposable);
    void onSuccess(T value);
    void onError(Throwable e);
    void onComplete();
}
