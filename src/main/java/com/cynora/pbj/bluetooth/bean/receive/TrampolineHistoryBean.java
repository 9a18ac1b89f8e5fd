/*
 * Adds nothing to the base, so parse only records the receive time.
 */
package com.cynora.pbj.bluetooth.bean.receive;

public class TrampolineHistoryBean extends TrampolineBaseBean {
}
