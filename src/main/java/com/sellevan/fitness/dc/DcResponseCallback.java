/*
 * Receives one request's outcome from DcResponseObserver: decoded data, a server code and message,
 * or the raw error.
 */
package com.sellevan.fitness.dc;

import io.reactivex.disposables.Disposable;

public interface DcResponseCallback<T> {
    void onSubscribe(Disposable disposable);

    void onSuccess(T data);

    void onFail(int code, String message);

    void onError(Throwable e);

    void onComplete();
}
