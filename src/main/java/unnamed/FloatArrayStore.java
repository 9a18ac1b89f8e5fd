/*
 * A two-level map from an object key and a name to a float array that grows as needed. getValue
 * returns NaN when the key or name is missing, the entry is null, or the index is past the end.
 * setValue creates or enlarges the array so the index fits.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class FloatArrayStore {

    public HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

    public float getValue(Object sprite, String name, int index) {
        if (!values.containsKey(sprite)) {
            return Float.NaN;
        }

        HashMap<String, float[]> hashMap = values.get(sprite);
        if (hashMap == null || !hashMap.containsKey(name)) {
            return Float.NaN;
        }

        float[] arr = hashMap.get(name);
        if (arr == null) {
            return Float.NaN;
        }

        // Only the upper bound is checked, so a negative index throws
        // ArrayIndexOutOfBoundsException.
        if (arr.length > index) {
            return arr[index];
        }
        return Float.NaN;
    }

    public void setValue(Object sprite, String name, int index, float value) {
        if (!values.containsKey(sprite)) {
            HashMap<String, float[]> hashMap = new HashMap<>();
            // A new array is sized index+1 with zeros elsewhere: setValue(s, "x", 2, 5f) stores
            // [0, 0, 5].
            float[] arr = new float[index+1];
            arr[index] = value;
            hashMap.put(name, arr);
            values.put(sprite, hashMap);
        } else {
            HashMap<String, float[]> hashMap = values.get(sprite);
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }

            if (!hashMap.containsKey(name)) {
                float[] arr = new float[index+1];
                arr[index] = value;
                hashMap.put(name, arr);
                values.put(sprite, hashMap);
            } else {
                float[] arr = hashMap.get(name);
                if (arr == null) {
                    arr = new float[0];
                }

                // Arrays grow but never shrink. An existing [1, 2] written at index 4 becomes [1,
                // 2, 0, 0, value].
                if (arr.length <= index) {
                    arr = Arrays.copyOf(arr, index + 1);
                }

                arr[index] = value;

                hashMap.put(name, arr);
            }

        }
    }
}
