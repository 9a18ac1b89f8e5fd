/*
 * Adapts a Retrofit Observable of wrapped responses to a DcResponseCallback. It checks the body's
 * code, stores a refreshed token from the SSToken header and logs the account out on HTTP 401. It
 * then routes the result to onSuccess, onFail or onError, followed by onComplete. The Disposable
 * from onSubscribe is kept so the subscription is disposed as soon as a response, an error or
 * completion arrives.
 */
package com.sellevan.fitness.dc;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.sellevan.fitness.manager.AccountManager;

import okhttp3.Headers;

import retrofit2.HttpException;
import retrofit2.Response;

public class DcResponseObserver<T> implements Observer<Response<DcResponseData<T>>> {
    private DcResponseCallback<T> mCallback = null;
    private Disposable disposable = null;

    /**
     * Takes a raw callback, so its type argument is not checked against T at compile time.
     */
    public DcResponseObserver(DcResponseCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onComplete() {
        if (mCallback != null) {
            mCallback.onComplete();
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Taylor", " --- onError : " + e.getMessage());
        if (e instanceof HttpException) {
            Log.e("Taylor", "http error code " + e.toString());
            if(((HttpException) e).code() == 401) {
                AccountManager.getInstance(null).logout();
            }
        }
        if (mCallback != null) {
            mCallback.onError(e);
            // onComplete follows onError, so the callback receives a final onComplete on the error
            // path too.
            mCallback.onComplete();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (mCallback != null) {
            mCallback.onSubscribe(d);
        }
    }

    @Override
    public void onNext(Response<DcResponseData<T>> response) {
        if (mCallback != null) {

            // Body codes 10000, 200 and 20004 count as success. For the first two only, a
            // non-empty SSToken header replaces the stored token before onSuccess runs.
            if (response.body() != null && (response.body().getCode() == 10000 || response.body().getCode() == 200 || response.body().getCode() == 20004)) {
                if (response.body().getCode() == 10000 || response.body().getCode() == 200) {
                    // store the refreshed token sent back in the response headers
                    Headers headers = response.headers();
                    if (headers != null) {
                        String token = headers.get("SSToken");
                        if (!(token == null || token.isEmpty())) {
                            AccountManager.getInstance(null).setToken(token);
                        }
                    }
                }
                mCallback.onSuccess(response.body().getData());
            } else if (response.code() == 401) {
                // An HTTP 401 without a success body logs out and reaches neither onSuccess nor
                // onFail, only onComplete.
                AccountManager.getInstance(null).logout();
            } else {
                // With no parsed body, the HTTP status and reason are reported, so a 500 with no
                // body gives onFail(500, its reason phrase). Otherwise the body's own code and
                // message are used.
                mCallback.onFail(response.body() == null ? response.code() : response.body().getCode(), response.body() == null ? response.message() : response.body().getMessage());
            }
            mCallback.onComplete();
        } else if (response.code() == 401) {
            AccountManager.getInstance(null).logout();
        }

        // The request yields a single response, so the subscription is ended right after handling
        // it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
