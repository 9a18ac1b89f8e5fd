package unnamed;

import java.util.UUID;

public final class SchemeInitData implements SchemeInitProvider {
    /**
     * True only when the manufacturer matches and the model equals exactly one of the two listed
     * strings.
     */
    public static final boolean IS_FIRE_TV = "Amazon".equals(AndroidUtil.MANUFACTURER)
            && ("AFTM".equals(AndroidUtil.MODEL) || "AFTB".equals(AndroidUtil.MODEL));

    public final UUID uuid;
    public final byte[] data;
    public final boolean multiSession;

    public SchemeInitData(UUID uuid, byte[] psshData, boolean useMultiSession) {
        this.uuid = uuid;
        this.data = psshData;
        this.multiSession = useMultiSession;
    }


}
