/*
 * Request frame with command byte 0x04 and an all-zero payload.
 */
package com.cynora.pbj.bluetooth.bean.send;

public class TrampolineResetRequestBean extends TrampolineBaseControlBean {
    public TrampolineResetRequestBean() {
        super(0x04);
    }
}
