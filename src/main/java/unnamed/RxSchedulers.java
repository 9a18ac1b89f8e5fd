/*
 * Gives the Rx chains their schedulers. main() only changes where results are observed and leaves
 * the subscribing thread as it was, while applySchedulers sets both ends.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    /** Work on the io threads, results on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
