package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;

/** An ordering that uses the reverse of the natural order of the values. */
public final class NaturalReverseOrdering extends Ordering<Comparable<?>>
    implements Serializable {

  public static final NaturalReverseOrdering INSTANCE = new NaturalReverseOrdering();

  @Override
  public int compare(Comparable<?> left, Comparable<?> right) {
    // A null left is rejected here. A null right fails in compareTo below.
    Preconditions.checkNotNull(left); // right null is caught later
    // Identical references compare equal without calling compareTo.
    if (left == right) {
      return 0;
    }

    return ((Comparable) right).compareTo(left);
  }


  @Override
  public <S extends Comparable<?>> Ordering<S> reverse() {
    return Ordering.natural(); // reversing this gives the natural ordering
  }

  /**
   * Deserialization returns the singleton, so comparisons by identity still hold.
   */
  private Object readResolve() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return "Ordering.natural().reverse()";
  }

  public static final long serialVersionUID = 0L;
}
