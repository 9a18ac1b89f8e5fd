/*
 * Reads a power level from a received packet.
 */
package com.cynora.pbj.bluetooth.bean.receive;

import lib.common.util.tools.ByteUtils;

public class TrampolineBatteryBean extends TrampolineBaseBean {

  private int power;

  public int getPower() {
    return power;
  }

  @Override
  public void parse(byte[] data) {
    // Null input or fewer than three bytes leaves cmd and power unchanged. Byte 2 is read
    // unsigned, so a value up to 255 is kept.
    if (data != null && data.length >= 3) {
      setCmd(34);
      setPower(ByteUtils.toUnsigned(data[2]));
    }
  }

  public void setPower(int power) {
    this.power = power;
  }
}
