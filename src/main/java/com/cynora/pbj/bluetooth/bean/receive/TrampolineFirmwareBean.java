/*
 * Extracts a text parameter from bytes 2 through 15 of a received packet.
 */
package com.cynora.pbj.bluetooth.bean.receive;

import lib.common.util.tools.ByteUtils;

import java.util.Arrays;

public class TrampolineFirmwareBean extends TrampolineBaseBean {
  private String param = "";

  public String getParam() {
    return param;
  }

  @Override
  public void parse(byte data[]) {
    if (data != null && data.length >= 2) {
      setCmd(33);
      // copyOfRange pads with zeros past the end of data. A 2-byte packet therefore still yields
      // 14 bytes, all zero, which become spaces, so param ends up empty.
      byte temp[] = Arrays.copyOfRange(data, 2, 16);
      if (temp != null && temp.length > 0) {
        // trailing zero bytes become spaces so trim() removes them
        for (int i = temp.length - 1; i >= 0; i--) {
          if (ByteUtils.toUnsigned(temp[i]) == 0) {
            temp[i] = ' ';
          } else {
            break;
          }
        }
        // Decoded with the platform default charset.
        param = new String(temp);
        if (param != null) {
          param = param.trim();
        }
      }
    }
  }

  public void setParam(String param) {
    this.param = param;
  }
}
