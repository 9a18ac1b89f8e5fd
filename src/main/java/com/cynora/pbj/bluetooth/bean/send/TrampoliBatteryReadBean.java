/*
 * Request frame with command byte 0x22 and an all-zero payload.
 */
package com.cynora.pbj.bluetooth.bean.send;

public class TrampoliBatteryReadBean extends TrampolineBaseControlBean {
    public TrampoliBatteryReadBean() {
        super(0x22);
    }
}
