/*
 * Callback interface that receives each emitted value through onNext.
 */
package unnamed;

public interface Observer<T> {
    void onNext(T t);
}
