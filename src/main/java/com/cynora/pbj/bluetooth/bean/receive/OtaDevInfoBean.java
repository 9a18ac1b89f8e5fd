/*
 * Mutable holder for five int fields (vid, pid, version_low, version_high, power), each starting
 * at zero and changed only through its own setter. Unlike the Trampoline beans it has no parse
 * method, so callers fill it field by field.
 */
package com.cynora.pbj.bluetooth.bean.receive;

public class OtaDevInfoBean {
  private int vid = 0;
  private int pid = 0;
  private int version_low = 0;
  private int version_high = 0;
  private int power = 0;

  public int getPid() {
    return pid;
  }

  public int getPower() {
    return power;
  }

  public int getVersion_high() {
    return version_high;
  }

  public int getVersion_low() {
    return version_low;
  }

  public int getVid() {
    return vid;
  }

  public void setPid(int pid) {
    this.pid = pid;
  }

  public void setPower(int power) {
    this.power = power;
  }

  public void setVersion_high(int version_high) {
    this.version_high = version_high;
  }

  public void setVersion_low(int version_low) {
    this.version_low = version_low;
  }

  public void setVid(int vid) {
    this.vid = vid;
  }
}
