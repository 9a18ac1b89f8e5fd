package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.util.ParsableBitArray;

import org.junit.Test;

public class ExoPlayerLogicTest {

    @Test
    public void ac3FrameSizesFollowTheA52Table() {
        // frmsizecod 8/9 is 64 kbit/s: 128 words at 48 kHz, 139/140 words at 44.1 kHz, 192 at 32 kHz.
        assertEquals(256, Ac3Util.getAc3FrameSize(0, 8));
        // Sizes are in bytes, twice the word counts: 128*2 = 256, 139*2 = 278, 140*2 = 280, 192*2
        // = 384.
        assertEquals(278, Ac3Util.getAc3FrameSize(1, 8));
        assertEquals(280, Ac3Util.getAc3FrameSize(1, 9));
        assertEquals(384, Ac3Util.getAc3FrameSize(2, 9));
        // frmsizecod 37 is 640 kbit/s at 44.1 kHz: 1394 words.
        assertEquals(2788, Ac3Util.getAc3FrameSize(1, 37));
        // fscod 3 has no sample rate in the table, and frmsizecod runs only to 37. Both give -1.
        assertEquals(-1, Ac3Util.getAc3FrameSize(3, 8));
        assertEquals(-1, Ac3Util.getAc3FrameSize(0, 38));
    }

    @Test
    public void ac3SyncframeHeaderIsParsed() {
        // Sync word, CRC, fscod 0 (48 kHz) + frmsizecod 8, bsid 8 + bsmod 0, acmod 2 (2/0) with
        // dsurmod 0 and the LFE flag set.
        byte[] header = {0x0B, 0x77, 0x00, 0x00, 0x08, 0x40, 0x44, 0x00};
        Ac3Util.SyncframeInfo info = Ac3Util.parseSyncframeFormat(new ParsableBitArray(header));
        assertEquals("audio/ac3", info.mimeType);
        assertEquals(48000, info.sampleRate);
        // Two full-range channels plus the LFE make 3.
        assertEquals(3, info.channelCount);
        assertEquals(256, info.frameSize);
        // An AC-3 syncframe is 6 blocks of 256 samples: 1536.
        assertEquals(1536, info.sampleCount);
        // The size read straight from the raw header must match the parsed one.
        assertEquals(256, Ac3Util.getAc3SyncframeSize(header));
    }
}
