/*
 * Frame parser that decodes raw byte frames into fitness readings. parse treats frames of at least
 * 20 bytes as nine little-endian 16-bit values, after appending each frame's hex form with a
 * timestamp to a log file. parseSmithFrameData reads fixed fields from 9-byte frames through their
 * hex text. Both methods first set the command to 0xFFFF and the status from byte 1.
 */
package unnamed;

public class FitnessDataPacket extends FrameParser{
	public int accelerate2;

	public float calorie;

	public int count;

	public long duration;

	public int freq;
	
	public int height0;
	
	public int height2;
	
	public int speed2;
	
	public int command;
	
	public String suffix;
	
	public int getCommand() {
		return command;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setCommand(int command) {
		this.command = command;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public FitnessDataPacket(){
		// freq and suffix are left at their defaults, zero and null.
		count =0;calorie=0;height0=0;accelerate2=0;speed2=0;height2=0;command=0;duration=0;
	}

	public int getAccelerate2() {
		return accelerate2;
	}

	public float getCalorie() {
		return calorie;
	}

	public int getCount() {
		return count;
	}

	public long getDuration() {
		return duration;
	}

	public int getFreq() {
		return freq;
	}

	public int getHeight0() {
		return height0;
	}

	public int getHeight2() {
		return height2;
	}

	public int getSpeed2() {
		return speed2;
	}

	@Override
	public void parse(byte[] data) {
		String hexData = ByteUtils.bytesToHexString(data);
		// The frame is logged before the length check, so short frames are written too.
		SportDataFile.writeTextToFile(System.currentTimeMillis() + ":" + hexData+"\r\n", "/bledata/" );
		if (data != null && data.length >=20 ) {
			setCmd(0xFFFF);
			setStatus(ByteUtils.byteToInt(data[1]));
			// 16-bit values arrive low byte first
			setAccelerate0(ByteUtils.bytesToInt(new byte[]{data[3],data[2]}));
			setSpeed0(ByteUtils.bytesToInt(new byte[]{data[5],data[4]}));
			setHeight0(ByteUtils.bytesToInt(new byte[]{data[7],data[6]}));
			setAccelerate1(ByteUtils.bytesToInt(new byte[]{data[9],data[8]}));
			setSpeed1(ByteUtils.bytesToInt(new byte[]{data[11],data[10]}));
			setHeight1(ByteUtils.bytesToInt(new byte[]{data[13],data[12]}));
			
			// Bytes 14 to 19 carry the values that are kept in fields and logged; for example,
			// bytes 0x34 and 0x12 at positions 14 and 15 give an acceleration of 0x1234, or 4660.
			int a2 = ByteUtils.bytesToInt(new byte[]{data[15],data[14]});
			setAccelerate2(a2);
			int s2 = ByteUtils.bytesToInt(new byte[]{data[17],data[16]});
			setSpeed2(s2);
			int h2 =ByteUtils.bytesToInt(new byte[]{data[19],data[18]});
			setHeight2(h2);

			LogUtils.logInfo("ZY","realTime hight "+h2 + ";speed "+s2 + ";acc "+a2);

		}
	}
	//解析史密斯的
	@Override
	public void parseSmithFrameData(byte[] data) {
		// Requires exactly nine bytes. Each byte is two hex characters, so substring(6, 10) covers
		// bytes 3 and 4 read big-endian, e.g. 01 2C gives position 300. Bytes 5 and 6 then give
		// height0, and byte 7's two characters become the suffix.
		if (data != null && data.length == 9 ) {
			String hexData = ByteUtils.bytesToHexString(data);
			setCmd(0xFFFF);
			setStatus(ByteUtils.byteToInt(data[1]));
			setPosition(Integer.valueOf(hexData.substring(6, 10),16));
			setHeight0(Integer.valueOf( hexData.substring(10, 14),16));
			setSuffix(hexData.substring(14, 16));
		}
	}
	
	public void setAccelerate2(int a2) {
		accelerate2 = a2;
	}

	public void setCalorie(float c) {
		calorie = c;
	}

	public void setCount(int c) {
		count = c;
	}

	public synchronized void setDuration(long d) {
		duration = d;
	}

	public void setFreq(int f) {
		freq = f;
	}
	
	public void setHeight0(int h) {
		height0 = h;
	}

	public void setHeight2(int h2) {
		height2 = h2;
	}

	public void setSpeed2(int s2) {
		speed2 = s2;
	}

	public void setAccelerate0(int accelerate0)
	{

	}

	public void setAccelerate1(int accelerate1) {

	}

	public void setHeight1(int height1) {

	}

	public void setSpeed0(int speed0) {

	}

	public void setSpeed1(int speed1) {

	}

	public void setStatus(int status)
	{

	}

	public void setPosition(int position)
	{

	}

}
