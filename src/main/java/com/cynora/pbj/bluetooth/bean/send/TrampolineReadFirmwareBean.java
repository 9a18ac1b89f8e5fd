/*
 * Request frame with command byte 0x21 and an all-zero payload.
 */
package com.cynora.pbj.bluetooth.bean.send;

public class TrampolineReadFirmwareBean extends TrampolineBaseControlBean {
    public TrampolineReadFirmwareBean() {
        super(0x21);
    }
}
