/*
 * Immutable wrapper around an int level with shared constants 0 to 4. Equality and hash depend
 * only on value, so new Level2(2) equals TWO even though it is a different instance.
 */
package unnamed;

import java.util.Objects;

public final class Level2 {

    public static final Level2 ZERO = new Level2(0);
    public static final Level2 ONE = new Level2(1);
    public static final Level2 TWO = new Level2(2);
    public static final Level2 THREE = new Level2(3);
    public static final Level2 FOUR = new Level2(4);
    public final int value;

    public Level2(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Level2 level = (Level2) obj;
        return value == level.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }
}
