/*
 * Plain holder for one firmware image: its path, version, start offset, total and header lengths,
 * and index and total counters; apart from toString it only stores and returns these values.
 */
package unnamed;

public class FirmwareInfo {
    public String path; //固件路径
    public String version; //版本号
    public int offset; //固件偏移
    /**
     * The index and total counters start at zero until set.
     */
    public int total = 0;
    public int index = 0;;
    public int totalLength; //固件总长度
    public int blockLength; //头块长度

    public int getOffset() {
        return offset;
    }

    /**
     * The length of the region sent from offset: the total length the image header gives.
     */
    public int getLength() {
        return totalLength;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    public void setBlockLength(int blockLength) {
        this.blockLength = blockLength;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public String getPath() {
        return path;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The lengths and the index and total counters are left out of this text.
        return "CurrentImage: version-->" + version + ";offset-->" + offset + ";path " + path;
    }
}
