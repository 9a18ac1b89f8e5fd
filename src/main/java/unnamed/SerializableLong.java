/*
 * Holds a mutable long for serialization; toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serializable wrapper around long.
 */
public final class SerializableLong implements Serializable {

    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
