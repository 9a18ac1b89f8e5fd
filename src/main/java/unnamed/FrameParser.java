/*
 * Base for frame parsers. Subclasses implement parse, and shared date and cmd fields carry the
 * results; parseSmithFrameData only stamps date with the current epoch milliseconds.
 */
package unnamed;

/**
 * 数据帧解析器
 */
public abstract class FrameParser {

    public long date;
    public int cmd;

    /**
     * 解析史密斯架数据帧
     * @param frame 数据帧
     */
    public void parseSmithFrameData(byte[] frame) {

        date = System.currentTimeMillis();

    }

    /**
     * 解析数据帧
     * @param data 数据帧
     */
    public abstract void parse(byte[] data);

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
