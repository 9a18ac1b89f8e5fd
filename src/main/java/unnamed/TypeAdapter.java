/*
 * Describes an element type by its size, tag, array factory and the size of a given value.
 */
package unnamed;

public interface TypeAdapter<T> {

    int getTypeSize();

    String getTag();

    T newArray(int i);

    int sizeOf(T t);
}
