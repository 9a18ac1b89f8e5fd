/*
 * A MultiValueMap from K to V under another name, adding no members.
 */
package unnamed;

public interface KeyValueStore<K, V> extends MultiValueMap<K, V> {
}
