/*
 * Command 0x24 frame whose byte 2 is 0x11 when open, otherwise 0x02.
 */
package com.cynora.pbj.bluetooth.bean.send;

public class TrampolineRealtimeDataReadBean extends TrampolineBaseControlBean {

    public TrampolineRealtimeDataReadBean(boolean open) {
        super(0x24, open ? 0x11 : 0x02);
    }
}
