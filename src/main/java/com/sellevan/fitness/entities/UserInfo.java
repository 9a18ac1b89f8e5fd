/*
 * Holds the user's profile as mutable data. Every field has a getter and every one but wx has a
 * setter, so code can change single fields of a user it already holds.
 */
package com.sellevan.fitness.entities;

import java.util.Date;

/**
 * The account's user as the server sends it.
 */
public class UserInfo extends BaseInfo {
    /**
     * id, gender, height and weight are boxed, so an unset value reads as null, not 0, and
     * unboxing it throws.
     */
    Integer id;
    String mobile;
    String qq;
    String wx;
    String nickName;
    String avatarUrl;
    Integer gender;
    /**
     * Date is mutable, and getBirthday returns the very instance held here, so changing that
     * object changes this user's birthday.
     */
    Date birthday;
    Integer height;
    Integer weight;
    /**
     * The address is kept as five separate parts, from country down to the street address; each is
     * set on its own, and nothing here keeps them consistent with each other.
     */
    String country;
    String province;
    String city;
    String district;
    String address;
    String profile;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /** The WeChat id bound to the account, or null. */
    public String getWx() {
        return wx;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
