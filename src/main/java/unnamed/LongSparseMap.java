package unnamed;

/**
 * Keys stay sorted ascending in keys[0..size) with values in parallel. Deletes only mark the slot
 * with TOMBSTONE, and gc() later removes those slots in one pass.
 */
public class LongSparseMap<E> implements Cloneable {

  /**
   * Compared by identity, so no real value can be mistaken for a deleted slot. A tombstoned slot
   * keeps its key, so key order holds.
   */
  public static final Object TOMBSTONE = new Object();

  /**
   * Set by delete/removeAt. size(), indexOfKey, keyAt and valueAt compact first, so indices they
   * expose never include tombstones.
   */
  public boolean needsGc = false;

  public long[] keys;
  public Object[] values;
  public int size;

  /**
   * Creates a new SparseArray with a default initial capacity
   */
  public LongSparseMap() {
    this(10);
  }

  /**
   * Creates a new SparseArray containing no mappings that will not
   * require any additional memory allocation to store the specified
   * number of mappings. If you supply an initial capacity of 0, the
   * sparse array will be initialized with a light-weight representation
   * not requiring any additional array allocations.
   */
  public LongSparseMap(int initialCapacity) {
    if (initialCapacity == 0) {
      keys = ContainerUtils.EMPTY_LONGS;
      values = ContainerUtils.EMPTY_OBJECTS;
    } else {
      initialCapacity = ContainerUtils.idealLongArraySize(initialCapacity);
      keys = new long[initialCapacity];
      values = new Object[initialCapacity];
    }
  }

  /**
   * Adds a mapping from the specified key to the specified value,
   * replacing the previous mapping from the specified key if there
   * was one.
   */
  public void put(long key, E value) {
    // Appending in place is only valid when key is greater than the last stored key; an equal or
    // smaller key goes through insert to keep order and replace duplicates.
    if (size != 0 && key <= keys[size - 1]) {
      // Keys that don't belong at the end need a sorted insert.
      insert(key, value);
      return;
    }

    // Compacts only when full, so reclaimed tombstones can avoid a reallocation.
    if (needsGc && size >= keys.length) {
      gc();
    }

    int pos = size;
    if (pos >= keys.length) {
      int n = ContainerUtils.idealLongArraySize(pos + 1);

      long[] nkeys = new long[n];
      Object[] nvalues = new Object[n];

      System.arraycopy(keys, 0, nkeys, 0, keys.length);
      System.arraycopy(values, 0, nvalues, 0, values.length);

      keys = nkeys;
      values = nvalues;
    }

    keys[pos] = key;
    values[pos] = value;
    size = pos + 1;
  }

  /**
   * Removes all key-value mappings from this SparseArray.
   */
  public void clear() {
    // Values are nulled so the map no longer holds references. Keys are left as they are because
    // size bounds every read.
    int n = size;
    Object[] values = this.values;

    for (int i = 0; i < n; i++) {
      values[i] = null;
    }

    size = 0;
    needsGc = false;
  }

  @Override
  public LongSparseMap<E> clone() {
    LongSparseMap<E> clone = null;
    try {
      // Arrays are copied but values are shared with the original.
      clone = (LongSparseMap<E>) super.clone();
      clone.keys = keys.clone();
      clone.values = values.clone();
    } catch (CloneNotSupportedException ignored) {
      throw new AssertionError(ignored);
    }
    return clone;
  }

  /**
   * Returns true if the key exists in the array. This is equivalent to
   * {@link #indexOfKey(long) indexOfKey(key)} >= 0.
   */
  public boolean containsKey(long key) {
    return indexOfKey(key) >= 0;
  }

  /**
   * Remove all TOMBSTONE entries from the data arrays.
   */
  public final void gc() {
    int n = size;
    int o = 0;
    long[] keys = this.keys;
    Object[] values = this.values;

    // Stable compaction: surviving entries keep their relative order, so keys stay sorted.
    for (int i = 0; i < n; i++) {
      Object val = values[i];

      if (val != TOMBSTONE) {
        if (i != o) {
          keys[o] = keys[i];
          values[o] = val;
          values[i] = null;
        }

        o++;
      }
    }

    needsGc = false;
    size = o;
  }

  /**
   * Gets the Object mapped from the specified key, or <code>null</code>
   * if no such mapping has been made.
   */
  public E get(long key) {
    return getOrDefault(key, null);
  }

  /**
   * Gets the Object mapped from the specified key, or the specified Object
   * if no such mapping has been made.
   */
  @SuppressWarnings("unchecked")
  public E getOrDefault(long key, E valueIfKeyNotFound) {
    // No gc here. A tombstoned key is still found by the search and is treated as absent.
    int i = ContainerUtils.binarySearch(keys, size, key);

    if (i < 0 || values[i] == TOMBSTONE) {
      return valueIfKeyNotFound;
    } else {
      return (E) values[i];
    }
  }

  /**
   * Returns the index for which {@link #keyAt} would return the
   * specified key, or a negative number if the specified
   * key is not mapped.
   */
  public int indexOfKey(long key) {
    if (needsGc) {
      gc();
    }

    return ContainerUtils.binarySearch(keys, size, key);
  }

  /**
   * Returns true if this map contains no key-value mappings.
   */
  public boolean isEmpty() {
    return size() == 0;
  }

  /**
   * Returns the key from the <code>index</code>th key-value mapping that this
   * SparseArray stores.
   */
  public long keyAt(int index) {
    if (needsGc) {
      gc();
    }

    return keys[index];
  }

  /**
   * Inserts a mapping from the specified key to the specified value at its
   * sorted position, replacing the previous mapping from the specified key
   * if there was one.
   */
  public void insert(long key, E value) {
    // A negative result is the bitwise complement of the insertion point, undone by ~i below.
    int i = ContainerUtils.binarySearch(keys, size, key);

    // An existing key is overwritten even if tombstoned, which revives it.
    if (i >= 0) {
      values[i] = value;
    } else {
      i = ~i;

      // Reusing a tombstone at the insertion point keeps order, since key lies between keys[i-1]
      // and keys[i].
      if (i < size && values[i] == TOMBSTONE) {
        keys[i] = key;
        values[i] = value;
        return;
      }

      // gc shifts entries left, so the insertion point from the first search may be stale.
      if (needsGc && size >= keys.length) {
        gc();

        // Search again because indices may have changed.
        i = ~ContainerUtils.binarySearch(keys, size, key);
      }

      if (size >= keys.length) {
        int n = ContainerUtils.idealLongArraySize(size + 1);

        long[] nkeys = new long[n];
        Object[] nvalues = new Object[n];

        System.arraycopy(keys, 0, nkeys, 0, keys.length);
        System.arraycopy(values, 0, nvalues, 0, values.length);

        keys = nkeys;
        values = nvalues;
      }

      // Shifts the tail right by one to open slot i; this is skipped when inserting at the end.
      if (size - i != 0) {
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
      }

      keys[i] = key;
      values[i] = value;
      size++;
    }
  }

  /**
   * Removes the mapping from the specified key, if there was any.
   */
  public void delete(long key) {
    // Only marks the slot, so size and the arrays keep their length until gc.
    int i = ContainerUtils.binarySearch(keys, size, key);

    if (i >= 0) {
      if (values[i] != TOMBSTONE) {
        values[i] = TOMBSTONE;
        needsGc = true;
      }
    }
  }

  /**
   * Removes the mapping at the specified index, if there was any.
   */
  public void removeAt(int index) {
    // index is a raw array position and is read before any gc.
    if (values[index] != TOMBSTONE) {
      values[index] = TOMBSTONE;
      needsGc = true;
    }
  }

  /**
   * Returns the number of key-value mappings that this SparseArray
   * currently stores.
   */
  public int size() {
    if (needsGc) {
      gc();
    }

    return size;
  }

  /**
   * Given an index in the range <code>0...size()-1</code>, returns
   * the value from the <code>index</code>th key-value mapping that this
   * SparseArray stores.
   */
  @SuppressWarnings("unchecked")
  public E valueAt(int index) {
    if (needsGc) {
      gc();
    }

    return (E) values[index];
  }

  /**
   * Returns a comma separated list of the keys and values, surrounded by
   * curly braces.
   */
  @Override
  public String toString() {
    // size() compacts first, so the loop below sees no tombstones.
    if (this.size() <= 0) {
      return "{}";
    }
    // Initial capacity guesses 28 chars per entry; the builder grows past it if needed.
    StringBuilder buffer = new StringBuilder(size * 28);
    buffer.append('{');
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      long key = keyAt(i);
      buffer.append(key);
      buffer.append('=');
      Object value = valueAt(i);
      // Prevents endless recursion when the map contains itself.
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }
}
