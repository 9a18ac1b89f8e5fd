/*
 * Adapts a SimpleArrayMap to the full java.util.Map interface by lending its key, value and entry
 * views to a MapCollectionsHelper. getCollections creates the helper on first use and keeps it in
 * a field. The helper's callbacks read size, indexes and raw array slots, and write through put,
 * setValueAt, removeAt and clear, so the sets and collection it returns act on this map's own
 * storage. putAll and removeAll are the only bulk operations defined here.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CollectionBackedArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    /**
     * Null until getCollections first runs; after that, every view request reuses the same helper.
     */
    public MapCollectionsHelper<K, V> collectionsHelper;

    public CollectionBackedArrayMap() {
    }

    public CollectionBackedArrayMap(int i) {
        super(i);
    }

    public CollectionBackedArrayMap(SimpleArrayMap simpleArrayMap) {
        super(simpleArrayMap);
    }

    public final MapCollectionsHelper<K, V> getCollections() {
        if (this.collectionsHelper == null) {
            this.collectionsHelper = new MapCollectionsHelper<K, V>() {

                @Override
                public Map<K, V> getMap() {
                    return CollectionBackedArrayMap.this;
                }

                @Override
                public int getSize() {
                    return CollectionBackedArrayMap.this.size;
                }

                @Override
                public int indexOfKey(Object obj) {
                    return CollectionBackedArrayMap.this.indexOfKey(obj);
                }

                @Override
                public int indexOfValue(Object obj) {
                    return CollectionBackedArrayMap.this.indexOfValue(obj);
                }

                @Override
                public Object getArrayEntry(int i, int i2) {
                    // Entries are stored as pairs in one array, so entry i starts at slot 2i and
                    // i2 selects the slot within the pair: i = 3, i2 = 1 reads array[7].
                    return CollectionBackedArrayMap.this.array[(i << 1) + i2];
                }

                @Override
                public V setValueAt(int i, V v) {
                    return CollectionBackedArrayMap.this.setValueAt(i, v);
                }

                @Override
                public void putEntry(K k, V v) {
                    CollectionBackedArrayMap.this.put(k, v);
                }

                @Override
                public void removeEntryAt(int i) {
                    CollectionBackedArrayMap.this.removeAt(i);
                }

                @Override
                public void clearMap() {
                    CollectionBackedArrayMap.this.clear();
                }
            };
        }
        return this.collectionsHelper;
    }

    @Override // java.util.Map
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @Override // java.util.Map
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    @Override // java.util.Map
    public void putAll(Map<? extends K, ? extends V> map) {
        // Grows once for the case where no incoming key is already present, so the put loop does
        // not resize repeatedly; duplicate keys just leave spare room.
        ensureCapacity(this.size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public Collection<V> values() {
        return getCollections().getValues();
    }

    public boolean removeAll(Collection<?> collection) {
        return MapCollectionsHelper.removeAllKeys(this, collection);
    }
}
