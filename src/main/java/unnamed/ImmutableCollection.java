package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotCall;
import com.google.errorprone.annotations.DoNotMock;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

import javax.annotation.CheckForNull;

/**
 * Base collection whose mutators always throw. Subclasses supply iteration, contains and
 * optionally a backing array.
 */
@DoNotMock("Use ImmutableList.of or another implementation")
public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {

  public static final Object[] EMPTY_ARRAY = new Object[0];

  @Override
  public abstract ReadOnlyIterator<E> iterator();

  
  @Override public final Object[] toArray() {
    // Passing a zero-length array forces a fresh array of exactly size() elements.
    return toArray(EMPTY_ARRAY);
  }

  @CanIgnoreReturnValue
  @Override public final <T> T[] toArray(T[] other) {
    Preconditions.checkNotNull(other);
    int size = size();
    // When the given array is too short, a backing array is copied directly over its range.
    // Otherwise a new array of the same runtime type is allocated.
    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        return ArrayCopier.copy(internal, internalArrayStart(),
          internalArrayEnd(), other);
      }
      other = TypedArrays.newArray(other, size);
    } else if (other.length > size) {
      // When the array is longer, the slot after the last element is set to null, as
      // Collection.toArray requires.
      other[size] = null;
    }
    copyIntoArray(other, 0);
    return other;
  }

  /**
   * Returns the array backing this collection, if any. The default implementation returns
   * {@code null}.
   */
  @CheckForNull
  public Object[] internalArray() {
    return null;
  }

  /**
   * Start index of the contents in {@link #internalArray}.
   *
   * <p>The default implementation of this method throws an {@link UnsupportedOperationException}.
   */
  public int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  /**
   * End index of the contents in {@link #internalArray}.
   *
   * <p>The default implementation of this method throws an {@link UnsupportedOperationException}.
   */
  public int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  @Override
  public abstract boolean contains(@CheckForNull Object object);

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @CanIgnoreReturnValue
  @Deprecated
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @CanIgnoreReturnValue
  @Deprecated
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  public final boolean remove(@CheckForNull Object object) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @CanIgnoreReturnValue
  @Deprecated
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @CanIgnoreReturnValue
  @Deprecated
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @CanIgnoreReturnValue
  @Deprecated
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns an {@code ImmutableElementList} containing each of this collection's elements.
   */
  public ImmutableElementList<E> asList() {
    // An empty collection yields the shared empty list and allocates no array.
    return isEmpty() ? ImmutableElementList.empty() : ImmutableElementList.fromArray(toArray());
  }

  public abstract boolean isPartialView();

  /**
   * Copies the contents of this immutable collection into the specified array at the specified
   * offset. Returns {@code offset + size()}.
   */
  @CanIgnoreReturnValue
  public int copyIntoArray(Object[] dst, int offset) {
    for (Object e : this) {
      dst[offset++] = e;
    }
    return offset;
  }

  public Object writeReplace() {
    return new ImmutableElementList.SerializedForm(toArray());
  }

  /**
   * Abstract base class for builders of {@link ImmutableCollection} types.
   */
  @DoNotMock
  public abstract static class Builder<E> {

    /**
     * Grows by 1.5x plus 1, so 10 becomes 16. If that is still short, it rounds up to a power of
     * two: min 100 gives highestOneBit(99) << 1 = 128.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
      // A negative minCapacity means the caller's size plus count overflowed int.
      if (minCapacity < 0) {
        throw new AssertionError("cannot store more than MAX_VALUE elements");
      }
      // careful of overflow!
      int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
      if (newCapacity < minCapacity) {
        newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
      }
      // The sum or the shift overflowed, so the result is clamped to the largest int.
      if (newCapacity < 0) {
        newCapacity = Integer.MAX_VALUE;
      }
      return newCapacity;
    }

    /**
     * Adds {@code element} to the {@code ImmutableCollection} being built.
     *
     * @param element the element to add
     * @return this {@code Builder} instance
     */
    @CanIgnoreReturnValue
    public abstract Builder<E> add(E element);

    /**
     * Adds each element of {@code elements} to the {@code ImmutableCollection} being built.
     *
     * @param elements the elements to add
     * @return this {@code Builder} instance
     */
    @CanIgnoreReturnValue
    public Builder<E> addAll(Iterable<? extends E> elements) {
      for (E element : elements) {
        add(element);
      }
      return this;
    }
  }

  /**
   * Builder that keeps the added elements in a growable array.
   */
  public abstract static class ArrayBasedBuilder<E> extends Builder<E> {
    public Object[] contents;
    public int size;
    /**
     * When true, the next ensureCapacity clones contents even if it is already large enough.
     */
    public boolean forceCopy;

    public ArrayBasedBuilder(int expectedCapacity) {
      CollectionChecks.checkNonnegative(expectedCapacity, "initialCapacity");
      this.contents = new Object[expectedCapacity];
      this.size = 0;
    }

    /**
     * Expand the absolute capacity of the builder so it can accept at least the specified number of
     * elements without being resized.
     */
    public final void ensureCapacity(int minCapacity) {
      if (contents.length < minCapacity) {
        this.contents =
            Arrays.copyOf(contents, expandedCapacity(contents.length, minCapacity));
        forceCopy = false;
      } else if (forceCopy) {
        this.contents = contents.clone();
        forceCopy = false;
      }
    }

    /**
     * Adds {@code element} to the {@code ImmutableCollection} builder.
     *
     * @return this {@code ArrayBasedBuilder} instance
     */
    @CanIgnoreReturnValue
    public ArrayBasedBuilder<E> append(E element) {
      // Nulls are rejected before any growth.
      Preconditions.checkNotNull(element);
      ensureCapacity(size + 1);
      contents[size++] = element;
      return this;
    }

    @CanIgnoreReturnValue
    @Override
    public Builder<E> addAll(Iterable<? extends E> elements) {
      if (elements instanceof Collection) {
        Collection<?> collection = (Collection<?>) elements;
        // Grows once for the whole collection instead of once per element.
        ensureCapacity(this.size + collection.size());
        if (collection instanceof ImmutableCollection) {
          ImmutableCollection<?> immutableCollection = (ImmutableCollection<?>) collection;
          // An immutable source writes straight into contents and returns the new size.
          size = immutableCollection.copyIntoArray(contents, size);
          return this;
        }
      }
      super.addAll(elements);
      return this;
    }
  }

}
