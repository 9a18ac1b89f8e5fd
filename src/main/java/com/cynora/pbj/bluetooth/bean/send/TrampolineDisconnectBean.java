/*
 * Request frame with command byte 0xC1 and an all-zero payload.
 */
package com.cynora.pbj.bluetooth.bean.send;

public class TrampolineDisconnectBean extends TrampolineBaseControlBean {
    public TrampolineDisconnectBean() {
        super(0xC1);
    }
}
