package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AndroidXLogicTest {

    @Test
    public void longSparseMapKeepsKeysSortedThroughGrowthDeletesAndReuse() {
        // Capacity 0 means the very first put must grow the arrays.
        LongSparseMap<String> map = new LongSparseMap<>(0);
        // Descending keys force a sorted insert, and growth from the empty arrays, on every put.
        for (long k = 40; k >= 1; k--) {
            // This puts the keys 10, 20, ... 400, forty in all.
            map.put(k * 10, "v" + k);
        }
        map.delete(200);
        // Deleting a key that is already gone changes nothing.
        map.delete(200);
        assertNull(map.get(200));
        assertEquals("gone", map.getOrDefault(200, "gone"));
        // A key between 190 and 210 takes the sorted place of the deleted one.
        map.put(205, "new");
        // 30 already exists, so its value is replaced. The size stays 40 - 1 + 1 = 40.
        map.put(30, "three");
        assertEquals(40, map.size());
        assertFalse(map.containsKey(200));
        long previous = Long.MIN_VALUE;
        for (int i = 0; i < map.size(); i++) {
            long key = map.keyAt(i);
            assertTrue(key > previous);
            previous = key;
        }
        // Keys 10..190 take indices 0..18, so 205 sits at 19.
        assertEquals(19, map.indexOfKey(205));
        assertEquals("new", map.valueAt(19));
        assertEquals("three", map.get(30));
        assertEquals("v40", map.get(400));
        // A missing key gives the complement of its insertion point: 201 would go at 19.
        assertEquals(~19, map.indexOfKey(201));
    }
}
