package unnamed;

import com.google.android.exoplayer2.decoder.Buffer;
import com.google.android.exoplayer2.decoder.CryptoInfo;

import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * Holds input for a decoder.
 */
public class DecoderInputBuffer extends Buffer {

  static {
    // Runs once, when the class loads.
    ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
  }

  /** Thrown when the data buffer is too small and the replacement mode forbids replacing it. */
  public static final class InsufficientCapacityException extends IllegalStateException {

    /**
     * @param currentCapacity The current capacity of the input buffer, in bytes.
     * @param requiredCapacity The required capacity of the input buffer, in bytes.
     */
    public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
      super(
          "Buffer too small ("
              + currentCapacity
              + " < "
              + requiredCapacity
              + ")");
    }

  }

  public final CryptoInfo cryptoInfo;
  public boolean decodeOnly;
  public long timeUs;
  /** The buffer's data, or null if no data has been set. */
  public ByteBuffer data;
  public ByteBuffer supplementalData;

  /** 1 replaces buffers with heap buffers, 2 with direct buffers; any other value forbids it. */
  public final int bufferReplacementMode;
  public final int paddingSize;

  /**
   * Creates a new instance forbidding the replacement of the {@link #data} buffer.
   */
  public static DecoderInputBuffer newNoDataInstance() {
    // Mode 0 forbids every allocation, so ensureSpaceForWrite throws even when data is still null.
    return new DecoderInputBuffer(0);
  }

  /**
   * Creates a new instance that may replace its {@link #data} buffer if insufficient.
   *
   * @param bufferReplacementMode Determines the behavior when a buffer replacement is required.
   */
  public DecoderInputBuffer(int bufferReplacementMode) {
    this(bufferReplacementMode, 0);
  }

  /**
   * @param bufferReplacementMode Determines the behavior when a buffer replacement is required.
   * @param paddingSize Extra bytes added to each requested write length.
   */
  public DecoderInputBuffer(int bufferReplacementMode, int paddingSize) {
    this.cryptoInfo = new CryptoInfo();
    this.bufferReplacementMode = bufferReplacementMode;
    this.paddingSize = paddingSize;
  }

  /**
   * Ensures that {@link #data} is large enough to accommodate a write of a given length at its
   * current position.
   *
   * <p>If the capacity of {@link #data} is sufficient this method does nothing. If the capacity is
   * insufficient then an attempt is made to replace {@link #data} with a new {@link ByteBuffer}
   * whose capacity is sufficient. Data up to the current position is copied to the new buffer.
   *
   * @param length The length, in bytes, of the write that needs to be performed.
   * @throws InsufficientCapacityException If the {@link #data} buffer's capacity is not sufficient
   *     and the {@link #bufferReplacementMode} forbids replacement.
   */
  @EnsuresNonNull("data")
  public void ensureSpaceForWrite(int length) {
    // Padding counts toward both the new allocation and the capacity check. For example, position
    // 100, length 50 and padding 8 require 158 bytes.
    length += paddingSize;
    ByteBuffer currentData = data;
    if (currentData == null) {
      // With no buffer there is nothing to keep, so the position is taken as zero.
      data = createByteBuffer(length);
      return;
    }
    // Check whether the current buffer is sufficient.
    int capacity = currentData.capacity();
    int position = currentData.position();
    int requiredCapacity = position + length;
    if (capacity >= requiredCapacity) {
      data = currentData;
      return;
    }
    // Try to expand the buffer.
    ByteBuffer newData = createByteBuffer(requiredCapacity);
    // Keeps the old buffer's byte order.
    newData.order(currentData.order());
    if (position > 0) {
      // Flipping limits the copy to bytes before the old position. The new buffer's position then
      // ends just after them, so the next write continues in place. The old buffer is left
      // flipped.
      currentData.flip();
      newData.put(currentData);
    }
    data = newData;
  }

  /** Returns whether flag 1 << 30 is set. */
  public final boolean isEncrypted() {
    return getFlag(1073741824);
  }

  /** Flips {@link #data} and {@link #supplementalData} in preparation for being queued to a decoder. */
  public final void flipData() {
    if (data != null) {
      data.flip();
    }
    if (supplementalData != null) {
      supplementalData.flip();
    }
  }

  @Override
  public void clear() {
    super.clear();
    if (data != null) {
      data.clear();
    }
    if (supplementalData != null) {
      supplementalData.clear();
    }
    decodeOnly = false;
  }

  /**
   * Ensures that {@link #supplementalData} is a {@link ByteBuffer} with at least the requested
   * capacity. Excess data is not preserved.
   *
   * @param length The minimum required capacity, in bytes.
   */
  @EnsuresNonNull("supplementalData")
  public void ensureSupplementalDataCapacity(int length) {
    // Always a heap buffer, whatever bufferReplacementMode is.
    if (supplementalData == null || supplementalData.capacity() < length) {
      supplementalData = ByteBuffer.allocate(length);
    } else {
      supplementalData.clear();
    }
  }

  /**
   * Creates a new {@link ByteBuffer} with a specified capacity.
   *
   * <p>The {@link #bufferReplacementMode} will be used to determine whether the new allocation is
   * direct or non-direct.
   *
   * @param capacity The buffer capacity.
   * @return The new {@link ByteBuffer}.
   */
  public final ByteBuffer createByteBuffer(int capacity) {
    if (bufferReplacementMode == 1) {
      return ByteBuffer.allocate(capacity);
    } else if (bufferReplacementMode == 2) {
      return ByteBuffer.allocateDirect(capacity);
    } else {
      // Reports the current capacity, or 0 when there is no buffer yet.
      int currentCapacity = data == null ? 0 : data.capacity();
      throw new InsufficientCapacityException(currentCapacity, capacity);
    }
  }
}
