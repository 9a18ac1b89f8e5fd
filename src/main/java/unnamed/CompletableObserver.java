package unnamed;

/**
 * Gets onSubscribe first, then at most one of onError or onComplete.
 */
public interface CompletableObserver {

    void onSubscribe(Disposable d);

    void onError(Throwable e);

    void onComplete();

}
