/*
 * Decodes a start/stop notice from byte 2: 17 sets isStart true, 2 sets it false, and any other
 * value keeps the previous state.
 */
package com.cynora.pbj.bluetooth.bean.receive;

import lib.common.util.tools.ByteUtils;

public class TrampolineRealTimeStartBean extends TrampolineBaseBean {

  private boolean isStart = false;

  /**
   * cmd is 36 from construction, so it holds even before any parse.
   */
  public TrampolineRealTimeStartBean() {
    setCmd(36);
  }

  /**
   * 是否开始运动, true为开始，false 为停止
   */
  public boolean isStart() {
    return isStart;
  }

  @Override
  public void parse(byte data[]) {
    if (data != null && data.length >= 3) {
      setCmd(36);
      if (ByteUtils.toUnsigned(data[2]) == 17) {
        isStart = true;
      } else if (ByteUtils.toUnsigned(data[2]) == 2) {
        isStart = false;
      }
    }
  }

  public void setStart(boolean start) {
    isStart = start;
  }

}
