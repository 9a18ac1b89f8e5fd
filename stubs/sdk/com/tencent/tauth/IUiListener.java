// Stand-in for the QQ Connect SDK's IUiListener (com.tencent.tauth): the result of a sign-in, request or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    /** A warning from the QQ client (for example an outdated version); nothing by default. */
    default void onWarning(int code) {
    }
}
