/*
 * Renders a map of byte arrays as {key=[1, 2], other=[3]} for logs; a null map becomes "null" and
 * an empty one "{}".
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * Text form of advertisement maps for logs.
 */
public class ScanRecordUtils {
    public static <T> String mapToString(Map<T, byte[]> map) {
        if (map == null) {
            return "null";
        }
        if (map.isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<T, byte[]> entry : map.entrySet()) {
            if (!first) {
                buffer.append(", ");
            }
            first = false;
            // Arrays.toString prints bytes as signed numbers, so 0xFF appears as -1.
            buffer.append(entry.getKey()).append("=").append(Arrays.toString(entry.getValue()));
        }
        return buffer.append("}").toString();
    }
}
