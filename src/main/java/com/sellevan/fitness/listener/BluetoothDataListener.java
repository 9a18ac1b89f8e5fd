package com.sellevan.fitness.listener;

import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;

/**
 * Hears the frames the trampoline sends (real-time data, firmware, battery ...).
 */
public interface BluetoothDataListener {
    void onRealTimeData(TrampolineBaseBean bean);
}
