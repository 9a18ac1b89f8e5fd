/*
 * Adds to its base a nested Callback that reports only success or failure.
 */
package unnamed;

public interface ResultListener2 extends BaseResultListener {

    interface Callback {

        void onResult(boolean success);

    }

}
