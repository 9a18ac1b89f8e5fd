package unnamed;

/**
 * A frame with two payloads; command 28 sends the alternative one.
 */
public class DualFrame {
    /**
     * Both arrays are kept as given, not copied, so later changes by the caller show through.
     */
    public byte[] payload;
    public byte[] altPayload;

    public DualFrame(byte[] payload, byte[] altPayload) {
        this.payload = payload;
        this.altPayload = altPayload;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte[] getAltPayload() {
        return altPayload;
    }
}
