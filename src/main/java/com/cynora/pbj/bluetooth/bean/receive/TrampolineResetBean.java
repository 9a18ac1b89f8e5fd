/*
 * Any packet of two or more bytes counts as success; its content is ignored.
 */
package com.cynora.pbj.bluetooth.bean.receive;

public class TrampolineResetBean extends TrampolineBaseBean {
  private boolean result;

  @Override
  public void parse(byte data[]) {
    if (data != null && data.length >= 2) {
      setCmd(4);
      result = true;
    }
  }
}
