package unnamed;

public final class FloatUtils {

    /**
     * Returns a hash code for a float value, using the same algorithm as
     * {@link Float#hashCode(float)}.
     *
     * @param value The value to hash.
     * @return a hash code value for a float value.
     */
    public static int hashFloat(float value) {
        // Boxes the value. The result equals Float.hashCode(value): every NaN hashes alike, while
        // 0.0f and -0.0f differ.
        return java.lang.Float.valueOf(value).hashCode();
    }
}
