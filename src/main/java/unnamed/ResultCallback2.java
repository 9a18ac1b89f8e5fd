/*
 * Reports an operation's outcome: either a typed result or a failure code string.
 */
package unnamed;

public interface ResultCallback2<O> {
    void success(O result);

    void failed(String code);
}
