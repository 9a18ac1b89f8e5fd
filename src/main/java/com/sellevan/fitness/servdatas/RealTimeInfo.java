/*
 * Holds live readings (speed, weight, height, count, power, calorie) as ints that start at 0, and
 * formats weight for display.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;
import java.text.DecimalFormat;

public class RealTimeInfo implements Cloneable, Serializable {

    private int speed = 0;
    private int weight = 0;
    private int height = 0;
    private int count = 0;
    private int power = 0;
    private int calorie = 0;

    /**
     * Shallow copy of six ints, fully independent of the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public int getHeight() {
        return height;
    }

    public int getPower() {
        return power;
    }

    public int getSpeed() {
        return speed;
    }

    // weight is stored in tenths; one decimal is shown only below 100 when it is not whole
    public String getWeight() {
        // Examples: 456 gives 45.6, 450 gives 45, and 1234 gives 123, because integer division
        // drops the tenth. DecimalFormat uses the default locale, so the decimal separator may be
        // a comma.
        if (weight < 1000 && weight % 10 != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(weight / 10.0f);
        } else {
            return (weight/10) + "";
        }
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
