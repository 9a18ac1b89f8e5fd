/*
 * Abstract RxJava source that both emits and observes values of type T.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class AbstractLiveSource<T>
        extends Observable<T>
        implements Observer<T> {
}
