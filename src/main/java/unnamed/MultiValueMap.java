/*
 * Interface for a key-to-many-values map, with a Map-of-collections view, per-key lookup, an
 * insertion that returns a boolean, size, values and clearing.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@DoNotMock("Use ImmutableMultimap, HashMultimap, or another implementation")
public interface MultiValueMap<K, V>  {

    Map<K, Collection<V>> asMap();

    void clear();

    Collection<V> get(K key);

    Set<K> keySet();

    @CanIgnoreReturnValue
    boolean put(K key, V value);

    int size();

    Collection<V> values();

}
