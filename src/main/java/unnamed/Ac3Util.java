/*
 * Reads AC-3 and E-AC-3 syncframe headers, plus a second syncframe kind found by a four-byte sync
 * pattern, to locate frames and derive their sizes, sample counts, sample rates, channel counts
 * and MIME types. The static tables map small header codes to values, and getAc3FrameSize turns a
 * sample rate code and a frame size code into bytes for both AC-3 parsers. The byte helpers read
 * at fixed offsets from a ByteBuffer position or an array start. parseSyncframeFormat walks a
 * ParsableBitArray field by field and leaves it after the last field it reads. The sample-count,
 * syncframe-size and bit-level parsers treat a frame as E-AC-3 when the 5-bit field starting at
 * bit 40 is above 10.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;

/**
 * Utility methods for handling AC-3 and E-AC-3 audio streams.
 */
public final class Ac3Util {
    /**
     * Number of audio blocks for each block count code.
     */
    public static final int[] BLOCK_COUNTS = {1, 2, 3, 6};

    /**
     * Sample rates for each sample rate code.
     */
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    /**
     * Used instead of SAMPLE_RATES when an E-AC-3 header has fscod 3; the next 2 bits then index
     * this table.
     */
    public static final int[] HALF_SAMPLE_RATES = {24000, 22050, 16000};
    /**
     * Indexed by the 3-bit acmod code; the parsers add one more channel when the LFE bit is set.
     */
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Indexed by frameSizeCode / 2, so its 19 entries cover frame size codes 0 to 37.
     */
    public static final int[] BITRATES = {
            32, 40, 48, 56, 64, 80, 96, 112,
            128, 160, 192, 224, 256, 320, 384, 448,
            512, 576, 640
    };
    /**
     * Holds half the byte size for each frame size pair; getAc3FrameSize adds the odd-code padding
     * and then doubles the result.
     */
    public static final int[] FRAME_SIZES_44100 = { // frame sizes with sample rate of 44.1 kHz.

            69, 87, 104, 121, 139, 174, 208, 243,
            278, 348, 417, 487, 557, 696, 835, 975,
            1114, 1253, 1393
    };

    /**
     * Returns the offset of the first sync word found from the buffer's position, or -1 if none
     * was found.
     */
    public static int findSyncframeOffset(ByteBuffer buffer) {
        // The returned offset is relative to the buffer position, and the position itself is not
        // moved, because only absolute reads are used.
        int startIndex = buffer.position();
        // The scan stops 10 bytes before the limit, so the four-byte read at i + 4 stays inside
        // the buffer.
        int endIndex = buffer.limit() - 10;
        for (int i = startIndex; i <= endIndex; i++) {
            // Masking off the lowest bit lets both the constant and the constant plus one match.
            if ((Util.getBigEndianInt(buffer, i + 4) & 0xFFFFFFFE) == 0xF8726FBA) {
                return i - startIndex;
            }
        }
        return -1;
    }

    /**
     * Returns the frame size for an AC-3 frame with the specified sample rate code and frame size code.
     *
     * @param sampleRate    The sample rate code.
     * @param frameSizeCode The frame size code.
     * @return The frame size in bytes, or -1 if the values are not valid.
     */
    public static int getAc3FrameSize(int sampleRate, int frameSizeCode) {
        // Both codes of a pair share one table row, so this is the row index into BITRATES and
        // FRAME_SIZES_44100; the low bit only adds padding at 44.1 kHz.
        int sampleRateCode = frameSizeCode / 2;
        // Rejects sample rate codes above 2 and frame size codes above 37; for example, code 38
        // gives row 19, which is past both 19-entry tables.
        if (sampleRate < 0 || sampleRate >= SAMPLE_RATES.length || frameSizeCode < 0
                || sampleRateCode >= FRAME_SIZES_44100.length) {
            // Invalid bitstream values.
            return -1;
        }
        int sampleRateHz = SAMPLE_RATES[sampleRate];
        int padding = frameSizeCode % 2;

        // Example for frameSizeCode 9 (row 4, padding 1): 44.1 kHz gives (139 + 1) * 2 = 280
        // bytes, 32 kHz gives 6 * 64 = 384, and 48 kHz gives 4 * 64 = 256.
        if (sampleRateHz == 44100) {
            return (FRAME_SIZES_44100[sampleRateCode] + padding) * 2;
        } else {
            int bitrate = BITRATES[sampleRateCode];
            if (sampleRateHz == 32000) {
                return 6 * bitrate;
            } else {
                return 4 * bitrate;
            }
        }
    }

    /**
     * Returns the number of audio samples represented by the syncframe at the buffer's position.
     */
    public static int getAc3SampleCount(ByteBuffer buffer) {
        // The top 5 bits of byte 5 are the same field that parseSyncframeFormat reads at bit 40.
        boolean isEac3 = ((buffer.get(buffer.position() + 5) & 0xF8) >> 3) > 10;
        if (isEac3) {
            int fscod = (buffer.get(buffer.position() + 4) & 0xC0) >> 6;
            int numblkscod;
            // When fscod is 3 the frame has no block count field, and code 3 (six blocks) is
            // assumed.
            if (fscod == 0x03) {
                numblkscod = 0x03;
            } else {
                numblkscod = (buffer.get(buffer.position() + 4) & 0x30) >> 4;
            }
            // Each audio block carries 256 samples; for example, byte 4 equal to 0x20 gives fscod
            // 0, block code 2, three blocks and 768 samples.
            return 256 * BLOCK_COUNTS[numblkscod];
        }
        // An AC-3 frame always carries six blocks, that is 1536 samples.
        return 1536;
    }


    public static Format createAc3Format(ParsableByteArray data, String trackId, String language, DrmInitData drmInitData) {
        // The top 2 bits of the first byte index the three-entry SAMPLE_RATES table, so a code of
        // 3 throws ArrayIndexOutOfBoundsException.
        int fscod = (data.readUnsignedByte() & 0xC0) >> 6;
        int sampleRate = SAMPLE_RATES[fscod];
        int nextByte = data.readUnsignedByte();
        // Bits 3 to 5 give acmod, and bit 2 adds an LFE channel; for example, 0x3C gives acmod 7,
        // which is five channels, plus LFE for six.
        int channelCount = CHANNEL_COUNTS[(nextByte & 0x38) >> 3];
        if ((nextByte & 0x04) != 0) {
            channelCount++;
        }
        Format.Builder builder = new Format.Builder();
        builder.setId(trackId);
        builder.setSampleMimeType("audio/ac3");
        builder.setChannelCount(channelCount);
        builder.setSampleRate(sampleRate);
        builder.setDrmInitData(drmInitData);
        builder.setLanguage(language);
        return builder.build();
    }

    /**
     * Holds a subset of the information encoded in an AC-3 syncframe header.
     */
    public static final class SyncframeInfo {

        /**
         * The sample MIME type, or null if it is unknown.
         */
        public final String mimeType;
        /**
         * The number of audio samples represented by the syncframe.
         */
        public final int sampleCount;
        /**
         * The size of the frame.
         */
        public final int frameSize;
        /**
         * The sample rate of the audio in the frame.
         */
        public final int sampleRate;
        /**
         * The number of audio channels in the frame.
         */
        public final int channelCount;

        private SyncframeInfo(String mimeType, int streamType, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.mimeType = mimeType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }


    }

    /**
     * Returns the header fields in SyncframeInfo and leaves data after the last field it reads,
     * which in the E-AC-3 branch is after the optional extension fields.
     */
    public static SyncframeInfo parseSyncframeFormat(ParsableBitArray data) {
        String mimeType = null;
        int streamType = -1, sampleRate, channelCount, sampleCount, frameSize;
        final int position = data.getPosition();
        // Peek at the 5 bits after the first 40 to tell E-AC-3 from AC-3, then rewind.
        data.skipBits(40);
        boolean isEac3 = data.readBits(5) > 10;
        // Rewinding is needed because both branches read from the start of the frame again.
        data.setPosition(position);
        if (isEac3) {
            data.skipBits(16); // syncword
            // A stream type of 3 keeps the -1 set above, so none of the stream-type-specific
            // branches below run.
            switch (data.readBits(2)) {
                case 0:
                    streamType = 0;
                    break;
                case 1:
                    streamType = 1;
                    break;
                case 2:
                    streamType = 2;
                    break;
                default:
                    break;
            }
            data.skipBits(3);
            // The 11-bit field counts 16-bit words minus one; for example, 767 gives (767 + 1) * 2
            // = 1536 bytes.
            frameSize = (data.readBits(11) + 1) * 2;
            int fscod = data.readBits(2);
            int numblkscod;
            int audioBlocks;
            // A code of 3 means a half sample rate with six blocks, and the 2 bits that would hold
            // the block code select the rate instead.
            if (fscod == 3) {
                audioBlocks = 6;
                numblkscod = 3;
                sampleRate = HALF_SAMPLE_RATES[data.readBits(2)];
            } else {
                numblkscod = data.readBits(2);
                audioBlocks = BLOCK_COUNTS[numblkscod];
                sampleRate = SAMPLE_RATES[fscod];
            }
            sampleCount = 256 * audioBlocks;

            int acmod = data.readBits(3);
            boolean lfeon = data.readBit();
            channelCount = CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);
            // From here to the MIME decision, each flag bit is read only to decide how many bits
            // of optional fields to skip, so the order of reads must match the header layout
            // exactly.
            data.skipBits(10);
            if (data.readBit()) {
                data.skipBits(8);
            }
            if (acmod == 0) {
                data.skipBits(5);
                if (data.readBit()) {
                    data.skipBits(8);
                }
            }
            // The && means the flag is read only for stream type 1.
            if (streamType == 1 && data.readBit()) {
                data.skipBits(16);
            }
            // This flag gates the mixing metadata, whose size depends on acmod, LFE and the stream
            // type.
            if (data.readBit()) {
                if (acmod > 2) {
                    data.skipBits(2);
                }

                if ((acmod & 0x01) != 0 && acmod > 2) {
                    data.skipBits(6);
                }

                if ((acmod & 0x04) != 0) {
                    data.skipBits(6);
                }

                if (lfeon && data.readBit()) {
                    data.skipBits(5);
                }

                if (streamType == 0) {
                    if (data.readBit()) {
                        data.skipBits(6);
                    }
                    if (acmod == 0 && data.readBit()) {
                        data.skipBits(6);
                    }
                    if (data.readBit()) {
                        data.skipBits(6);
                    }
                    int mixdef = data.readBits(2);
                    if (mixdef == 1) {
                        data.skipBits(5);
                    } else if (mixdef == 2) {
                        data.skipBits(12);
                    } else if (mixdef == 3) {
                        // mixdeflen gives the length of a trailing data block, which is skipped as
                        // (mixdeflen + 2) bytes after the optional fields.
                        int mixdeflen = data.readBits(5);
                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                data.skipBits(4);
                            }
                            if (data.readBit()) {
                                if (data.readBit()) {
                                    data.skipBits(4);
                                }
                                if (data.readBit()) {
                                    data.skipBits(4);
                                }
                            }
                        }
                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(7);
                                if (data.readBit()) {
                                    data.skipBits(8);
                                }
                            }
                        }
                        data.skipBits((mixdeflen + 2) * 8);
                        // Skips to the next byte boundary after the variable-length block.
                        data.byteAlign();
                    }
                    if (acmod < 2) {
                        if (data.readBit()) {
                            data.skipBits(14);
                        }
                        if (acmod == 0 && data.readBit()) {
                            data.skipBits(14);
                        }
                    }
                    if (data.readBit()) {
                        // With one block only a single 5-bit field follows; otherwise each of
                        // audioBlocks blocks has its own flag and optional 5-bit field.
                        if (numblkscod == 0) {
                            data.skipBits(5);
                        } else {
                            for (int i = 0; i < audioBlocks; i++) {
                                if (data.readBit()) {
                                    data.skipBits(5);
                                }
                            }
                        }
                    }
                }
            }
            // This flag gates the informational metadata fields.
            if (data.readBit()) {
                data.skipBits(5);
                if (acmod == 2) {
                    data.skipBits(4);
                }
                if (acmod >= 6) {
                    data.skipBits(2);
                }
                if (data.readBit()) {
                    data.skipBits(8);
                }
                if (acmod == 0 && data.readBit()) {
                    data.skipBits(8);
                }
                // The extra bit is present only when the sample rate is not halved.
                if (fscod < 3) {
                    data.skipBit();
                }
            }
            if (streamType == 0 && numblkscod != 3) {
                data.skipBit();
            }
            if (streamType == 2) {
                // With six blocks the 6-bit field is always present; otherwise a flag bit, read
                // only then, decides.
                if (numblkscod == 3 || data.readBit()) {
                    data.skipBits(6);
                }
            }
            // Short-circuiting stops reading at the first mismatch; JOC is chosen only when the
            // flag is set and the next 6-bit and 8-bit fields both equal 1.
            mimeType = data.readBit() && data.readBits(6) == 1 && data.readBits(8) == 1
                    ? "audio/eac3-joc" : "audio/eac3";
        } else {
            // Skips the 16-bit sync word and the 16 bits that follow it, to reach fscod.
            data.skipBits(32);
            int fscod = data.readBits(2);
            // A fscod of 3 leaves mimeType null, and the frame size and sample rate below become
            // -1.
            mimeType = fscod == 3 ? null : "audio/ac3";
            int frmsizecod = data.readBits(6);
            frameSize = getAc3FrameSize(fscod, frmsizecod);

            // Skips 8 bits to reach the 3-bit acmod field.
            data.skipBits(8);
            int acmod = data.readBits(3);
            // The following 2-bit fields are present only for certain acmod values, and they must
            // be skipped before the LFE bit can be read.
            if (((acmod & 1) != 0) && acmod != 1) {
                data.skipBits(2);
            }
            if ((acmod & 4) != 0) {
                data.skipBits(2);
            }
            if (acmod == 2) {
                data.skipBits(2);
            }
            sampleRate = fscod < SAMPLE_RATES.length ? SAMPLE_RATES[fscod] : -1;
            int lfeon = data.readBit() ? 1 : 0;
            channelCount = CHANNEL_COUNTS[acmod] + lfeon;
            streamType = -1;
            // 0x600 is 1536 samples, six blocks of 256.
            sampleCount = 0x600;
        }
        return new SyncframeInfo(
                mimeType,
                streamType,
                channelCount,
                sampleRate,
                frameSize,
                sampleCount);
    }


    /**
     * Returns the size in bytes of the given syncframe, or 0 if it does not start with the
     * expected sync word.
     */
    public static int getTrueHdSyncframeSize(byte[] data) {
        // The four bytes at offsets 4 to 7 must match the sync pattern; the low bit of byte 7 is
        // ignored, so two values of that byte pass.
        if (data[4] != -8 || data[5] != 0x72 || data[6] != 0x6F || ((data[7] & 0xFE) != 0xBA)) {
            return 0; // no sync word
        }

        // When byte 7 is 0xBB the rate nibble is read from byte 9; otherwise it is read from byte
        // 8.
        boolean isMlpStream = ((data[7] & 0xFF) == 0xBB);
        int ratebits = ((data[isMlpStream ? 9 : 8]) >> 4) & 0x07;

        // ratebits is 0 to 7, so the mask does not change it; for example, ratebits 2 gives 40 <<
        // 2 = 160 bytes.
        return 40 << (ratebits & (0x08 | 0x04 | 0x02 | 0x01));
    }

    /**
     * Same size rule as getTrueHdSyncframeSize, read at position bytes past the buffer's position
     * without checking the sync pattern or moving the buffer.
     */
    public static int getTrueHdSyncframeSizeAt(ByteBuffer data, int position) {
        int sizeByte = data.get(data.position() + position + 7) & (0xFF);
        // Byte 7 decides whether the rate byte is at offset 9 or 8.
        boolean is32bit = sizeByte == 0xBB;

        int ratebyte = data.get(data.position() + position + (is32bit ? 9 : 8));
        int ratebits = (ratebyte >> 4) & (0x07);
        return 40 << (ratebits & (0x08 | 0x04 | 0x02 | 0x01));
    }

    /**
     * Returns the size in bytes of the given AC-3 or E-AC-3 syncframe, or -1 if the data is too short.
     */
    public static int getAc3SyncframeSize(byte[] data) {
        // At least 6 bytes are needed, because the E-AC-3 test reads byte 5.
        if (data.length < 6) {
            return -1;
        }
        boolean isEac3 = ((data[5] & 0xF8) >> 3) > 10;
        int frameSize;
        if (isEac3) {
            // The low 3 bits of byte 2 and all of byte 3 form the 11-bit word count; for example,
            // 2 and 0xFF give 767, so (767 + 1) * 2 = 1536 bytes.
            int bit42_is1 = ((data[3] & 0xFF | (data[2] & 0x07) << 8) + 1) * 2;
            frameSize = bit42_is1;
        } else {
            int fscod = (data[4] & 0xC0) >> 6;
            int frmsizecod = data[4] & 0x3F;
            // This returns -1 for fscod 3 or a frame size code above 37.
            frameSize = getAc3FrameSize(fscod, frmsizecod);
        }
        return frameSize;
    }

    /**
     * Reads a fixed sequence of bytes: 2 skipped bytes, rate byte, channel byte, a count byte, an
     * optional flag byte and an optional JOC byte. A fscod of 3 has no SAMPLE_RATES entry.
     */
    public static Format createEac3Format(ParsableByteArray data, String trackId, String language, DrmInitData drmInitData) {
        data.skipBytes(2);

        int fscod = (data.readUnsignedByte() & 0xC0) >> 6;
        int sampleRate = SAMPLE_RATES[fscod];

        int firstTwoBytes = data.readUnsignedByte();

        // Bits 1 to 3 are acmod and bit 0 is LFE; for example, 0x0F gives acmod 7, which is 5
        // channels, plus LFE for 6.
        int acmod = (firstTwoBytes & 0x0E) >> 1;

        int channelCount = CHANNEL_COUNTS[acmod];
        int lfeon = firstTwoBytes & 0x01;
        channelCount += lfeon;

        int thirdByte = data.readUnsignedByte();

        // When the 4-bit count in bits 1 to 4 is non-zero, one more byte is read, and its bit 1
        // adds two channels.
        int bytesRead = (thirdByte & 0x1E) >> 1;
        if (bytesRead > 0 && (data.readUnsignedByte() & 0x02) != 0) {
            channelCount += 2;
        }
        String mimeType = "audio/eac3";
        // The JOC byte is optional, so the type stays audio/eac3 when nothing is left.
        if (data.bytesLeft() > 0) {
            int nextByte = data.readUnsignedByte();
            if ((nextByte & 0x01) != 0) {
                mimeType = "audio/eac3-joc";
            }
        }

        Format.Builder builder = new Format.Builder();
        builder.setId(trackId);
        builder.setSampleMimeType(mimeType);
        builder.setChannelCount(channelCount);
        builder.setSampleRate(sampleRate);
        builder.setDrmInitData(drmInitData);
        builder.setLanguage(language);
        return builder.build();
}

}
