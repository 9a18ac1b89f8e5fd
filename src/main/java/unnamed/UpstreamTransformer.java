/*
 * Function type mapping an Observable of Upstream values to an ObservableSource of Downstream
 * values.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

@FunctionalInterface
public interface UpstreamTransformer<Upstream, Downstream> {

    ObservableSource<Downstream> apply(Observable<Upstream> upstream);

}
