/*
 * Base for received-packet beans, holding a command code and a receive time.
 */
package com.cynora.pbj.bluetooth.bean.receive;

public class TrampolineBaseBean {
  private int cmd;
  private long date; //接收时间
  ///////////////////////////////get/set///////////////////////////
  public int getCmd() {
    return cmd;
  }

  public long getDate() {
    return date;
  }

  /**
   * Only stamps the current time; the overrides shown do not call super, so their date stays 0
   * unless set.
   */
  public void parse(byte[] data) {
    date = System.currentTimeMillis();

  }

  public void setCmd(int cmd) {
    this.cmd = cmd;
  }

  public void setDate(long date) {
    this.date = date;
  }
}
