/*
 * Abstract subclass of BaseKeyValueMap that declares nothing of its own.
 */
package unnamed;

public abstract class AbstractKeyValueMap<K, V> extends BaseKeyValueMap<K, V> {
}
