/*
 * Discards every sample written to it. Reads from a DataReader land in a reusable 4096-byte
 * scratch buffer that each call overwrites, byte arrays are skipped, and the format and metadata
 * callbacks do nothing. The three-argument sampleData overloads hand this instance to
 * ExtractorDefaults helpers.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class BufferedTrackOutput implements TrackOutput {
    public final byte[] buffer = new byte[4096];

    @Override
    public void format(Format format) {
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfStream, int sampleDataPart) throws IOException {
        // Reads at most 4096 bytes per call, so a request for 10000 bytes returns no more than
        // 4096.
        int readLength = input.read(this.buffer, 0, Math.min(this.buffer.length, length));
        if (readLength != -1) {
            return readLength;
        }
        // -1 from the reader means end of input; it is passed back only when the caller allows it,
        // and otherwise becomes an EOFException.
        if (allowEndOfStream) {
            return -1;
        }
        throw new EOFException();
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int firstByteOffset, int offset, TrackOutput.CryptoData cryptoData) {
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfStream) throws IOException {
        return ExtractorDefaults.readDefault(this, input, length, allowEndOfStream);
    }

    @Override
    public void sampleData(ParsableByteArray table, int length) {
        ExtractorDefaults.writeDefault(this, table, length);
    }
}
