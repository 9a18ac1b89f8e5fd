package unnamed;

import java.io.IOException;

/**
 * Each method delegates to the full variant, passing 0 as the last argument.
 */
public final class ExtractorDefaults {
    public static int readDefault(SampleExtractor extractorOutput, ExtractorInput input, int length, boolean allowEndOfInput) throws IOException {
        return extractorOutput.readSampleData(input, length, allowEndOfInput, 0);
    }

    public static void writeDefault(SampleExtractor extractorOutput, ParsableBytes data, int length) {
        extractorOutput.writeSampleData(data, length, 0);
    }
}
