/*
 * Joins objects into text with a fixed separator between neighbours, writing into any Appendable.
 * The join and StringBuilder overloads all lead to the Iterator-based appendTo, which uses
 * toCharSequence for each part.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class Joiner {

  public final String separator;

  public Joiner(String separator) {
    // A null separator is rejected here, so appendTo never writes a null separator.
    Preconditions.checkNotNull(separator);
    this.separator = separator;
  }

  public static Joiner on(char separator) {
    return new Joiner(String.valueOf(separator));
  }

  public static Joiner on(String separator) {
    return new Joiner(separator);
  }

  @CanIgnoreReturnValue
  public <A extends Appendable> A appendTo(A appendable, Iterator<? extends Object> parts) throws IOException {
    Preconditions.checkNotNull(appendable);
    if (parts.hasNext()) {
      appendable.append(toCharSequence(parts.next()));
      while (parts.hasNext()) {
        appendable.append(separator);
        appendable.append(toCharSequence(parts.next()));
      }
    }
    return appendable;
  }

  @CanIgnoreReturnValue
  public final StringBuilder appendTo(StringBuilder builder, Iterable<?> parts) {
    return appendTo(builder, parts.iterator());
  }

  @CanIgnoreReturnValue
  public final StringBuilder appendTo(StringBuilder builder, Iterator<?> parts) {
    try {
      appendTo((Appendable) builder, parts);
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
    return builder;
  }

  public final String join(Iterable<?> parts) {
    return join(parts.iterator());
  }

  public final String join(Iterator<?> parts) {
    return appendTo(new StringBuilder(), parts).toString();
  }

  public CharSequence toCharSequence(@CheckForNull Object part) {
    // A null part throws NullPointerException. A CharSequence is appended as it is, and any other
    // object through its toString.
    Objects.requireNonNull(part);
    return part instanceof CharSequence ? (CharSequence) part : part.toString();
  }
}
