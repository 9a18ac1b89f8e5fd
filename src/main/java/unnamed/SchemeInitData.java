/*
 * ExoPlayer CryptoConfig that holds a scheme UUID, the psshData bytes and a multi-session flag.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public final class SchemeInitData implements CryptoConfig {
    /**
     * True only when the manufacturer is Amazon and the model is AFTM or AFTB; it is evaluated
     * once, at class load.
     */
    public static final boolean IS_FIRE_TV = "Amazon".equals(Util.MANUFACTURER)
            && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));

    public final UUID uuid;
    public final byte[] data;
    public final boolean multiSession;

    public SchemeInitData(UUID uuid, byte[] psshData, boolean useMultiSession) {
        this.uuid = uuid;
        this.data = psshData;
        this.multiSession = useMultiSession;
    }


}
