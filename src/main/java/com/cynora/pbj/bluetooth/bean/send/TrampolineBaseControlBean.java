/*
 * Builds fixed 20-byte outgoing frames. Byte 0 holds 0xA8, byte 1 the command, and bytes from
 * index 2 on hold a single value, a raw payload or a 16-byte page. The constructors fill the
 * buffer, and setByteData can patch bytes afterward. getByteData should be called last, because it
 * writes the checksum into the final byte of the array it returns.
 */
package com.cynora.pbj.bluetooth.bean.send;

import bluetooth.lib.core.utils.ChecksumUtil;

import java.util.Arrays;

public class TrampolineBaseControlBean {

    private byte[] bdata;
    private int command;
    private int head = 0xA8;

    public TrampolineBaseControlBean(int cmd) {
        bdata = new byte[20];
        Arrays.fill(bdata, (byte) 0x0);
        this.command = cmd;
        bdata[0] = (byte) head;
        bdata[1] = (byte) cmd;
    }

    public byte[] getByteData() {
        // The checksum utility is passed the whole array, so its last byte still holds any
        // checksum an earlier call wrote. The array itself is returned rather than a copy, so
        // edits by the caller change this bean.
        byte checkSum = ChecksumUtil.checksum(bdata);
        bdata[bdata.length - 1] = checkSum;
        return bdata;
    }

    public int getCommand() {
        return command;
    }

    public void setByteData(int index, int val) {
        // Out-of-range indexes are silently ignored, and val keeps only its low 8 bits.
        if (index >= 0 && index < bdata.length) bdata[index] = (byte) val;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    /**
     * Each page carries a 16-byte slice of data after the page index byte.
     */
    public TrampolineBaseControlBean(int cmd, byte[] data, int page) {
        bdata = new byte[20];
        Arrays.fill(bdata, (byte) 0x0);
        this.command = cmd;
        bdata[0] = (byte) this.head;
        bdata[1] = (byte) cmd;
        bdata[2] = (byte) page;
        if (data != null && data.length > 0) {
            // Example: page 1 with a 20-byte array copies data[16..19] into bytes 3..6 and leaves
            // bytes 7..18 zero.
            int beginIndex = page * 16;
            for (int i = beginIndex; i < data.length && i < (page + 1) * 16; i++) {
                bdata[i + 3 - beginIndex] = data[i];
            }
        }
    }

    public TrampolineBaseControlBean(int cmd, int val) {
        bdata = new byte[20];
        Arrays.fill(bdata, (byte) 0x0);
        this.command = cmd;
        bdata[0] = (byte) this.head;
        bdata[1] = (byte) cmd;
        bdata[2] = (byte) val;
    }

    public TrampolineBaseControlBean(int cmd, byte[] data) {
        if (data != null && data.length > 17) {
            return;
        }
        bdata = new byte[20];
        Arrays.fill(bdata, (byte) 0x0);
        this.command = cmd;
        bdata[0] = (byte) this.head;
        bdata[1] = (byte) cmd;
        if (data != null && data.length > 0) {
            for (int i = 0; i < data.length; i++) {
                bdata[i + 2] = data[i];
            }
        }
    }
}
