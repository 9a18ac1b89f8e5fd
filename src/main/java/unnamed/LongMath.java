package unnamed;

import com.google.common.base.Preconditions;

public final class LongMath {
  /**
   * Returns the greatest of the specified values.
   *
   * @param values must be nonempty
   * @return the greatest value present
   */
  public static long max(long... values) {
    int i = 1;
    // An empty array throws here before values[0] is read.
    Preconditions.checkArgument(values.length > 0);
    long max = values[0];
    for (; i < values.length; i++) {
      if (values[i] > max) {
        max = values[i];
      }
    }
    return max;
  }

  public static int compareLongs(long i1, long i2) { //  从小到大
    // Compares without subtraction, so extremes such as Long.MIN_VALUE and Long.MAX_VALUE cannot
    // overflow.
    return i1 < i2 ? -1 : i1 > i2 ? 1 : 0;
  }

  public static int hashLong(long l) {
    // Folds the high 32 bits into the low ones, as Long.hashCode does; 0x1_0000_0001 hashes to 0.
    return (int) (l ^ (l >>> 32));
  }
}
