/*
 * Forwards sample bytes to an ExoPlayer TrackOutput, read either from a DataReader or from a
 * ParsableByteArray. Each call passes 0 as the sample data part, which selects the main sample
 * data.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class ExtractorDefaults {
    public static int readDefault(TrackOutput extractorOutput, DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return extractorOutput.sampleData(input, length, allowEndOfInput, 0);
    }

    public static void writeDefault(TrackOutput extractorOutput, ParsableByteArray data, int length) {
        extractorOutput.sampleData(data, length, 0);
    }
}
