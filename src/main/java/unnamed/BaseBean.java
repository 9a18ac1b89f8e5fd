package unnamed;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of the app's data beans.
 */
public class BaseBean<T> extends BaseObservable implements Serializable {
}
