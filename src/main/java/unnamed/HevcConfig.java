package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

/**
 * HEVC configuration data.
 */
public final class HevcConfig {

    /**
     * The NAL units, each prefixed with a start code, in a single buffer; empty if there are none.
     */
    public final List<byte[]> nalUnits;
    /**
     * The length of the NAL unit length field in the bitstream's container, in bytes.
     */
    public final int nalUnitLengthSize;
    /**
     * The width of each decoded frame, or -1 if unknown.
     */
    public final int width;
    /**
     * The height of each decoded frame, or -1 if unknown.
     */
    public final int height;
    /**
     * The pixel width to height ratio.
     */
    public final float pixelWidthHeightRatio;
    /**
     * The codecs string of the video format, or null.
     */
    public final String codecs;

    public HevcConfig(List<byte[]> nalUnits, int nalUnitLengthSize,
                      int width, int height, float pixelWidthHeightRatio, String codecs) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /**
     * Parses the HEVC configuration data.
     *
     * @param data A {@link ParsableBytes} instance, whose position is set to the start of the HEVC
     *             configuration data.
     * @return A parsed representation of the HEVC configuration data.
     * @throws ParserException If an error occurs parsing the configuration data.
     */
    public static HevcConfig parse(ParsableByteArray data) throws ParserException {
        // Any out-of-range read or copy on truncated data ends in the catch below and becomes a
        // ParserException.
        try {
            // Skip to the NAL unit length size field.
            data.skipBytes(21);

            // Read the NAL unit length size.
            int nalUnitLengthSize = (data.readUnsignedByte() & 0x03) + 1;

            int numOfArrays = data.readUnsignedByte();

            // Determine the size of buffer required.
            int nalLength = 0;
            // First pass only sums sizes so the buffer is allocated once; the position is restored
            // afterwards for the copying pass.
            int offset = data.getPosition();
            for (int i = 0; i < numOfArrays; i++) {
                data.skipBytes(1);
                int numOfNalus = data.readUnsignedShort();
                for (int j = 0; j < numOfNalus; j++) {
                    int length = data.readUnsignedShort();
                    // Adds 4 per unit for its prefix; this must equal NalUnitUtil.NAL_START_CODE.length below,
                    // or the copies overrun or leave slack. Units of 10 and 20 bytes need 38.
                    nalLength += length + 4;
                    data.skipBytes(length);
                }
            }
            data.setPosition(offset);

            byte[] buffer = new byte[nalLength];
            int bufferPosition = 0;

            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            String codecs = null;

            for (int i = 0; i < numOfArrays; i++) {
                // Low seven bits give the NAL unit type; the top bit is ignored.
                int nalUnitType = data.readUnsignedByte() & 0x7f;
                int numOfNalus = data.readUnsignedShort();
                for (int j = 0; j < numOfNalus; j++) {
                    int length = data.readUnsignedShort();
                    System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer,
                            bufferPosition, NalUnitUtil.NAL_START_CODE.length);
                    bufferPosition += NalUnitUtil.NAL_START_CODE.length;
                    System.arraycopy(data.getData(), data.getPosition(),
                            buffer, bufferPosition, length);
                    // Type 33 is the HEVC SPS; width, height, ratio and codecs stay at their
                    // defaults when none is present.
                    if (nalUnitType == 33 && j == 0) {
                        // Only the first SPS is parsed.
                        NalUnitUtil.H265SpsData sps = NalUnitUtil.parseH265SpsNalUnit(buffer,
                                bufferPosition, bufferPosition + length);
                        width = sps.width;
                        height = sps.height;
                        pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
                        codecs = CodecSpecificDataUtil.buildHevcCodecString(sps.generalProfileSpace, sps.generalTierFlag, sps.generalProfileIdc,
                                sps.generalProfileCompatibilityFlags, sps.constraintBytes, sps.generalLevelIdc);
                    }
                    bufferPosition += length;
                    data.skipBytes(length);
                }
            }

            // With no NAL units the list is empty rather than holding a zero-length array.
            List<byte[]> initializationData = buffer.length == 0 ? Collections.emptyList()
                    : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, nalUnitLengthSize,
                    width, height, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
