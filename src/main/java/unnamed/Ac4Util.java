/*
 * Reads AC-4 sync-frame headers to get the total frame size, sample rate and samples per frame,
 * writes a seven-byte header that carries a frame size, and builds an ExoPlayer audio/ac4 Format
 * from a header byte. parseSyncInfo holds the full bit layout. getFrameSize repeats its size rules
 * on raw bytes, and parseSampleCount runs it on a peeked copy of a ByteBuffer.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Ac4Util {
    /**
     * Indexed by the 4-bit frame-rate field read in parseSyncInfo, before any extra sample from
     * the sequence counter; at 48000 Hz an index of 14 or 15 falls outside the table and yields 0.
     */
    public static final int[] FRAME_SIZE_TABLE = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static final class Ac4SyncInfo {
        public final int channelCount;
        public final int frameSize;
        public final int sampleCount;
        public final int sampleRate;

        public Ac4SyncInfo(int bitstreamVersion, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    public static void writeSyncHeader(int frameSize, ParsableByteArray buffer) {
        // Resets the buffer to seven bytes. Bytes 2 and 3 become 0xFFFF, the escape value that
        // makes readers take a 24-bit size from bytes 4 to 6, written big-endian, so 1000 is
        // stored as 00 03 E8.
        buffer.reset(7);
        byte[] data = buffer.getData();
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) ((frameSize >> 16) & 255);
        data[5] = (byte) ((frameSize >> 8) & 255);
        data[6] = (byte) (frameSize & 255);
    }

    public static Format createFormat(ParsableByteArray data, String trackId, String language, DrmInitData drmInitData) {
        data.skipBytes(1);
        // Bit 5 of the second byte picks the rate: 0x20 gives 48000 and 0x00 gives 44100; the
        // channel count is fixed at 2.
        int sampleRate = ((data.readUnsignedByte() & 32) >> 5) == 1 ? 48000 : 44100;
        Format.Builder builder = new Format.Builder()
                .setId(trackId)
                .setSampleMimeType("audio/ac4")
                .setChannelCount(2)
                .setSampleRate(sampleRate);
        builder.setDrmInitData(drmInitData);
        builder.setLanguage(language);
        return builder
                .build();
    }

    public static int parseSampleCount(ByteBuffer byteBuffer) {
        // Peeks at 16 bytes and restores the position, so the caller's buffer does not advance;
        // with fewer than 16 bytes remaining, get throws BufferUnderflowException.
        byte[] header = new byte[16];
        int position = byteBuffer.position();
        byteBuffer.get(header);
        ((Buffer) byteBuffer).position(position);
        return parseSyncInfo(new ParsableBitArray(header)).sampleCount;
    }

    public static int getFrameSize(byte[] data, int syncWord) {
        int headerSize;
        int frameSize;
        if (data.length < 7) {
            return -1;
        }
        // Example: bytes 2 and 3 of 0x01 0x00 give 256 plus a 4-byte header, 260; with syncWord
        // 44097 the result is 262.
        int size = ((data[2] & 255) << 8) | (data[3] & 255);
        if (size == 65535) {
            headerSize = 7;
            frameSize = ((data[4] & 255) << 16) | ((data[5] & 255) << 8) | (data[6] & 255);
        } else {
            headerSize = 4;
            frameSize = size;
        }
        if (syncWord == 44097) {
            headerSize += 2;
        }
        return frameSize + headerSize;
    }

    public static Ac4SyncInfo parseSyncInfo(ParsableBitArray bitArray) {
        int syncWord = bitArray.readBits(16);
        int frameSize = bitArray.readBits(16);
        int headerSize = 4;
        // A 16-bit size of 65535 escapes to a 24-bit size and a 7-byte header; the reported frame
        // size includes the header and, for sync word 44097, two more bytes.
        if (frameSize == 65535) {
            frameSize = bitArray.readBits(24);
            headerSize = 7;
        }
        int totalSize = frameSize + headerSize;
        if (syncWord == 44097) {
            totalSize += 2;
        }
        int bitstreamVersion = bitArray.readBits(2);
        if (bitstreamVersion == 3) {
            bitstreamVersion += readVariableLength(bitArray, 2);
        }
        int sequenceCounter = bitArray.readBits(10);
        if (bitArray.readBit()) {
            if (bitArray.readBits(3) > 0) {
                bitArray.skipBits(2);
            }
        }
        int sampleRate = bitArray.readBit() ? 48000 : 44100;
        int frameRateIndex = bitArray.readBits(4);
        int sampleCount = 0;
        // At 44100 Hz only index 13 gives a count; any other index leaves 0. Example at 48000 Hz:
        // index 3 with sequence counter 6 gives position 1, so 1601 plus 1, which is 1602.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = FRAME_SIZE_TABLE[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < FRAME_SIZE_TABLE.length) {
            sampleCount = FRAME_SIZE_TABLE[frameRateIndex];
            // Some frame rates carry one extra sample at given positions of the sequence counter modulo 5.
            int sequencePosition = sequenceCounter % 5;
            if (sequencePosition == 1 || sequencePosition == 3
                    ? frameRateIndex == 3 || frameRateIndex == 8
                    : (sequencePosition == 2 ? frameRateIndex == 8 || frameRateIndex == 11
                    : sequencePosition == 4 && (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11))) {
                sampleCount++;
            }
        }
        return new Ac4SyncInfo(bitstreamVersion, 2, sampleRate, totalSize, sampleCount);
    }

    public static int readVariableLength(ParsableBitArray bitArray, int bits) {
        // Each group adds a bits-wide value, and while the following flag bit is 1 the sum is
        // incremented and shifted. With bits 2: read 01 with flag 1 gives (1+1)<<2 = 8, then read
        // 10 with flag 0 returns 10.
        int value = 0;
        do {
            value += bitArray.readBits(bits);
            if (!bitArray.readBit()) {
                break;
            }
            value = (value + 1) << bits;
        } while (true);
        return value;
    }
}
