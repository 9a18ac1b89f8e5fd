/*
 * Maps an F to a T; callers may ignore apply's result.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

public interface ValueMapper<F, T> {

  @CanIgnoreReturnValue
  T apply(F from);

  @Override
  boolean equals(@CheckForNull Object obj);
}
