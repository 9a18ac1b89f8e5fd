/*
 * Holds a user's diet inputs and results as boxed numbers, where every setter stores its value and
 * then calls the inherited notifyPropertyChanged with its own fixed integer id.
 */
package com.sellevan.fitness.bean;

import java.math.BigDecimal;

import unnamed.BaseBean;

public class UserDietBean extends BaseBean<UserDietBean> {
    /**
     * Every number field is an Integer or BigDecimal object, so an unset field reads as null, not
     * 0, and unboxing getCalorie() into an int throws NullPointerException in that case.
     */
    public Integer bread;

    public Integer calorie;

    public Integer days;

    public Integer execFreq;

    /**
     * execTime and loseWeight are BigDecimal, so equality should use compareTo: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     */
    public BigDecimal execTime;

    public Integer fruit;

    public Integer gender;

    public Integer height;

    public Integer id;

    public BigDecimal loseWeight;

    public Integer meat;

    public Integer rice;

    public Integer vegetable;

    public Integer weight;

    public Integer getBread() {
        return bread;
    }

    public Integer getCalorie() {
        return calorie;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getExecFreq() {
        return execFreq;
    }

    public BigDecimal getExecTime() {
        return execTime;
    }

    public Integer getFruit() {
        return fruit;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public BigDecimal getLoseWeight() {
        return loseWeight;
    }

    public Integer getMeat() {
        return meat;
    }

    public Integer getRice() {
        return rice;
    }

    public Integer getVegetable() {
        return vegetable;
    }

    public Integer getWeight() {
        return weight;
    }

    /**
     * The value is stored before notifyPropertyChanged runs, so anything reading getBread during
     * that call already gets the new value; the same order holds in every setter here.
     */
    public void setBread(Integer bread) {
        this.bread = bread;
        notifyPropertyChanged(8);
    }

    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
        notifyPropertyChanged(9);
    }

    public void setDays(Integer days) {
        this.days = days;
        notifyPropertyChanged(22);
    }

    public void setExecFreq(Integer execFreq) {
        this.execFreq = execFreq;
        notifyPropertyChanged(26);
    }

    public void setExecTime(BigDecimal execTime) {
        this.execTime = execTime;
        notifyPropertyChanged(28);
    }

    public void setFruit(Integer fruit) {
        this.fruit = fruit;
        notifyPropertyChanged(34);
    }

    /**
     * The ids passed for gender, height and weight match those UserInfo passes for its fields of
     * the same names, and the id passed by setId matches UserSettingData, so these names share one
     * notification id across those beans.
     */
    public void setGender(Integer gender) {
        this.gender = gender;
        notifyPropertyChanged(35);
    }

    public void setHeight(Integer height) {
        this.height = height;
        notifyPropertyChanged(36);
    }

    public void setId(Integer id) {
        this.id = id;
        notifyPropertyChanged(37);
    }

    public void setLoseWeight(BigDecimal loseWeight) {
        this.loseWeight = loseWeight;
        notifyPropertyChanged(45);
    }

    public void setMeat(Integer meat) {
        this.meat = meat;
        notifyPropertyChanged(46);
    }

    public void setRice(Integer rice) {
        this.rice = rice;
        notifyPropertyChanged(62);
    }

    public void setVegetable(Integer vegetable) {
        this.vegetable = vegetable;
        notifyPropertyChanged(82);
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
        notifyPropertyChanged(87);
    }
}
