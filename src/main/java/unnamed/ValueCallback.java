/*
 * Single-method callback that receives one value of type S.
 */
package unnamed;

public interface ValueCallback<S> {
    void accept(S value);
}
