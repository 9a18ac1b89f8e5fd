/*
 * Command 0xC0 frame holding page sortIndex of the name's default-charset bytes.
 */
package com.cynora.pbj.bluetooth.bean.send;

public class TrampolineSetNameBean extends TrampolineBaseControlBean {
    public TrampolineSetNameBean(String name, int sortIndex) {
        super(0xC0, name.getBytes(), sortIndex);
    }
}
