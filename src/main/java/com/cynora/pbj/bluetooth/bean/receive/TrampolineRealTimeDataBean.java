/*
 * Decodes a real-time data packet into a status value and three groups of accelerate, speed and
 * height readings. parse needs at least 20 bytes: byte 1 is the status, and bytes 2 through 19
 * form nine two-byte pairs, read in the order accelerate, speed, height for groups 0, 1 and 2.
 * count, calorie, duration and freq are never read from the packet and change only through their
 * setters.
 */
package com.cynora.pbj.bluetooth.bean.receive;

import lib.common.util.tools.AppLogger;
import lib.common.util.tools.ByteUtils;

public class TrampolineRealTimeDataBean extends TrampolineBaseBean {
  private int status = 0;   //目前状态
  private int count = 0;    //次数
  private float calorie = 0;
  private int accelerate0 = 0;
  private int speed0 = 0;
  private int height0 = 0;

  private int accelerate1 = 0;
  private int speed1 = 0;
  private int height1 = 0;

  private int accelerate2 = 0;
  private int speed2 = 0;
  private int height2 = 0;

  private long duration = 0L;    //时长
  private int freq;

  public int getAccelerate0() {
    return accelerate0;
  }

  public int getAccelerate1() {
    return accelerate1;
  }

  public int getAccelerate2() {
    return accelerate2;
  }

  public float getCalorie() {
    return calorie;
  }

  public int getCount() {
    return count;
  }

  public long getDuration() {
    return duration;
  }

  public int getFreq() {
    return freq;
  }

  public int getHeight0() {
    return height0;
  }

  public int getHeight1() {
    return height1;
  }

  public int getHeight2() {
    return height2;
  }

  public int getSpeed0() {
    return speed0;
  }

  public int getSpeed1() {
    return speed1;
  }

  public int getSpeed2() {
    return speed2;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public void parse(byte data[]) {
    // Null input or fewer than 20 bytes leaves every field, cmd included, at its previous value.
    if (data != null && data.length >= 20) {
      setCmd(65535);
      // Status is a single byte read unsigned, so it ranges from 0 to 255.
      setStatus(ByteUtils.toUnsigned(data[1]));
      // For every pair the higher-index byte is handed to bytesToInt first, so the packet order is
      // reversed, e.g. this reading takes data[3] then data[2].
      setAccelerate0(ByteUtils.bytesToInt(new byte[]{data[3], data[2]}));
      setSpeed0(ByteUtils.bytesToInt(new byte[]{data[5], data[4]}));
      setHeight0(ByteUtils.bytesToInt(new byte[]{data[7], data[6]}));
      setAccelerate1(ByteUtils.bytesToInt(new byte[]{data[9], data[8]}));
      setSpeed1(ByteUtils.bytesToInt(new byte[]{data[11], data[10]}));
      setHeight1(ByteUtils.bytesToInt(new byte[]{data[13], data[12]}));

      // Group 2 goes through locals so the same values can also be logged below.
      int acce = ByteUtils.bytesToInt(new byte[]{data[15], data[14]});
      setAccelerate2(acce);

      int speed = ByteUtils.bytesToInt(new byte[]{data[17], data[16]});
      setSpeed2(speed);

      int hight = ByteUtils.bytesToInt(new byte[]{data[19], data[18]});
      setHeight2(hight);
      AppLogger.d("ZY", "realTime hight " + hight + ";speed " + speed + ";acc " + acce);
    }
  }

  public void setAccelerate0(int accelerate0) {
    this.accelerate0 = accelerate0;
  }

  public void setAccelerate1(int accelerate1) {
    this.accelerate1 = accelerate1;
  }

  public void setAccelerate2(int accelerate2) {
    this.accelerate2 = accelerate2;
  }

  public void setCalorie(float calorie) {
    this.calorie = calorie;
  }

  public void setCount(int count) {
    this.count = count;
  }

  /**
   * This is the only synchronized setter here; the other fields are written without taking the
   * object's lock.
   */
  public synchronized void setDuration(long duration) {
    this.duration = duration;
  }

  public void setFreq(int freq) {
    this.freq = freq;
  }

  public void setHeight0(int height0) {
    this.height0 = height0;
  }

  public void setHeight1(int height1) {
    this.height1 = height1;
  }

  public void setHeight2(int height2) {
    this.height2 = height2;
  }

  public void setSpeed0(int speed0) {
    this.speed0 = speed0;
  }

  public void setSpeed1(int speed1) {
    this.speed1 = speed1;
  }

  public void setSpeed2(int speed2) {
    this.speed2 = speed2;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
