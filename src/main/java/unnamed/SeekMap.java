package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Maps seek positions (in microseconds) to corresponding positions in the stream.
 */
public interface SeekMap {

    /**
     * Returns whether seeking is supported.
     *
     * @return Whether seeking is supported.
     */
    boolean isSeekable();

    /**
     * Maps a seek position in microseconds to {@link SeekPoints}.
     *
     * @param timeUs A seek position in microseconds.
     * @return The corresponding {@link SeekPoints}.
     */
    SeekPoints getSeekPoints(long timeUs);

    /**
     * Returns the duration of the stream in microseconds.
     *
     * @return The duration of the stream in microseconds.
     */
    long getDurationUs();

    /** Holds two seek points. See {@link #getSeekPoints(long)}. */
    final class SeekPoints {

        public final SeekPoint first;
        public final SeekPoint second;

        /** Sets {@link #second} to be the same as {@code first}. */
        public SeekPoints(SeekPoint firstAndSecond) {
            this(firstAndSecond, firstAndSecond);
        }

        /**
         * @param first The first seek point.
         * @param second The second seek point.
         */
        public SeekPoints(SeekPoint first, SeekPoint second) {
            // Both points must be non-null.
            this.first = Assertions.checkNotNull(first);
            this.second = Assertions.checkNotNull(second);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;
            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            int result = first.hashCode();
            result = 31 * result + second.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Prints a single point when both are equal, for example "[p]" rather than "[p, q]".
            return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
        }
    }

    /** A {@link SeekMap} that does not support seeking. */
    class ConstantSeekMap implements SeekMap {

        /**
         * Every time maps to the same fixed seek points.
         */
        public final long durationUs;
        public final SeekPoints seekPoints;

        /** @param durationUs The duration in microseconds. */
        public ConstantSeekMap(long durationUs) {
            this(durationUs, 0);
        }

        public ConstantSeekMap(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            seekPoints =
                    new SeekPoints(startPosition == 0 ? SeekPoint.START : new SeekPoint(0, startPosition));
        }

        @Override
        public boolean isSeekable() {
            // Never seekable, so every seek resolves to the start point.
            return false;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            return seekPoints;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }

}
