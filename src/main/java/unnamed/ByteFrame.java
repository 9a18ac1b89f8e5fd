package unnamed;

public class ByteFrame {
    // 用于存储帧数据的缓冲区
    public byte[] buffer;
    public byte flag;
    public ByteFrame(){
        buffer = new byte[20];
    }
    // 获取缓冲区数据
    public byte[] getBuffer(){
        return this.buffer;
    }
    // Byte 1 is the command of the '\\'-headed answers.
    public int getCmd(){
        return this.flag & 0xFF;
    }
    // 获取标志字节
    public byte getFlag(){
        return this.flag;
    }
    // 解析数据
    public void parse(final byte[] data){
        // Expects at least two bytes; shorter input throws.
        byte cmd = data[0];
        this.flag = data[1];
    }
}
