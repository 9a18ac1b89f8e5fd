package unnamed;

/**
 * A real-time data frame as the stream delivers it (command 0xFFFF); FitnessDataPacket parses it.
 * The type code is the suffix byte of a Smith machine frame; the total height is the session's
 * accumulated height the training manager writes back.
 */
public class RealTimeFrame extends FitnessDataPacket {
    /**
     * Not read from the frame; it stays 0 until setTotalHeight is called.
     */
    public int totalHeight;

    public String getTypeCode() {
        return getSuffix();
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public void setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
    }
}
