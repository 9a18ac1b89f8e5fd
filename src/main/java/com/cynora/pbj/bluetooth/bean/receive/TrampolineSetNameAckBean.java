/*
 * Reads pkg_num as the unsigned value of byte 2 of a received packet. Null input or fewer than
 * three bytes leaves pkg_num and cmd unchanged.
 */
package com.cynora.pbj.bluetooth.bean.receive;

import lib.common.util.tools.ByteUtils;

public class TrampolineSetNameAckBean extends TrampolineBaseBean {
    private int pkg_num;

    public int getPkg_num() {
        return pkg_num;
    }

    @Override
    public void parse(byte[] data) {
        if (data != null && data.length >= 3) {
            setCmd(192);
            setPkg_num(ByteUtils.toUnsigned(data[2]));
        }
    }

    public void setPkg_num(int pkg_num) {
        this.pkg_num = pkg_num;
    }
}
