/*
 * Keeps a MediaCodec.CryptoInfo in step with the encryption parameters it stores.
 * setEncryptionInfo copies every value into both its own fields and the CryptoInfo. On SDK 24 and
 * later it also sets the encrypt/skip block pattern through the nested CryptoPattern, which reuses
 * one Pattern object. addClearBytes grows the clear-byte count of the first subsample and shares
 * the array with the CryptoInfo.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.media.MediaCodec;

import androidx.annotation.RequiresApi;

/**
 * Holder for {@link MediaCodec.CryptoInfo}
 */
public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final CryptoPattern patternHolder;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int numSubSamples;
    /**
     * Number of blocks to be encrypted in a pattern.
     */
    public int encryptBlocks;
    /**
     * Number of blocks to be skipped (left clear) in a pattern.
     */
    public int skipBlocks;

    public CryptoInfoHolder() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        // The pattern holder exists only on SDK 24 and later; setEncryptionInfo tests the same
        // condition before using it, so the null is never dereferenced there.
        patternHolder = Util.SDK_INT >= 24 ? new CryptoPattern(cryptoInfo) : null;
    }

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    public void addClearBytes(int numBytes) {
        // A zero count returns early, so no array is allocated for it.
        if (numBytes == 0) {
            return;
        }
        if (numBytesOfClearData == null) {
            // The same array object is assigned to cryptoInfo, so later increments show there
            // without reassignment. Example: addClearBytes(10) then addClearBytes(5) leaves the
            // first element at 15.
            numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        // If setEncryptionInfo already supplied an array, this adds to its first element instead
        // of allocating.
        numBytesOfClearData[0] += numBytes;
    }

    /**
     * @see MediaCodec.CryptoInfo#numBytesOfEncryptedData
     */
    public void setEncryptionInfo(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int encryptBlocks,
            int skipBlocks) {
        this.numSubSamples = numSubSamples;
        // The arrays are stored by reference in both this holder and the CryptoInfo, so later
        // changes by the caller affect both.
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptBlocks = encryptBlocks;
        this.skipBlocks = skipBlocks;
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        // Below SDK 24, encryptBlocks and skipBlocks are kept only in this holder's fields.
        if (Util.SDK_INT >= 24) {
            Assertions.checkNotNull(patternHolder);
            patternHolder.setBlocks(encryptBlocks, skipBlocks);
        }
    }

    /**
     * Functions to set encrypted pattern in CryptoInfo.
     */
    @RequiresApi(24)
    public static final class CryptoPattern {

        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        @RequiresApi(24)
        public CryptoPattern(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // The pattern starts as 0 encrypted and 0 skipped blocks until setBlocks runs.
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        @RequiresApi(24)
        public final void setBlocks(int encryptBlocks, int skipBlocks) {
            // The one Pattern instance is updated in place and then reattached, so no Pattern is
            // allocated per call.
            pattern.set(encryptBlocks, skipBlocks);
            cryptoInfo.setPattern(pattern);
        }
    }

}
