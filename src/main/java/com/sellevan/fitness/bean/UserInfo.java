/*
 * Holds a user's account and body profile: contact handles, location parts, body measures and
 * account flags. Seven setters, those for avatarUrl, birthday, gender, height, nickName, waist and
 * weight, call the inherited notifyPropertyChanged after storing. Every other setter only assigns,
 * so a change to, say, city is not announced. toString builds a text form from the fields declared
 * before it.
 */
package com.sellevan.fitness.bean;

import java.math.BigDecimal;
import java.util.Date;

import unnamed.BaseBean;

public class UserInfo extends BaseBean<UserInfo> {

	/**
	 * Fields are declared both here and after toString; Java lets methods use fields declared
	 * later, so that order has no effect on behavior.
	 */
	public Integer id;
	public String mobile;
	public String wx;
	public String qq;
	public String nickName;
	public String avatarUrl;
	/**
	 * gender is a primitive int, so it reads as 0 when never set and can never be null, unlike
	 * height and weight, which are Integer.
	 */
	public int gender;
	/**
	 * birthday is a mutable java.util.Date stored by reference, so a caller that changes the Date
	 * object after setBirthday also changes this bean's value, with no notification.
	 */
	public Date birthday;
	//身高，体重
	public Integer height;
	public Integer weight;
	//体质-脂肪率
	public BigDecimal bmi;
	/**
	 * bmi and bfr are stored as given; nothing here computes bmi from height and weight, so the
	 * three values can disagree.
	 */
	public BigDecimal bfr;
	public String country;
	public String province;
	public String city;
	public String district;
	public String address;
	public String remarks;
	public String profile;

	public String getAddress() {
		return address;
	}

	public Integer getAgentType() {
		return agentType;
	}

	public Integer getAmount() {
		return amount;
	}

	public Integer getAnonymous() {
		return anonymous;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public BigDecimal getBfr() {
		return bfr;
	}

	public Date getBirthday() {
		return birthday;
	}

	public BigDecimal getBmi() {
		return bmi;
	}

	public Integer getChannel() {
		return channel;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDistrict() {
		return district;
	}

	public Integer getEnabled() {
		return enabled;
	}

	public String getFreezeTime() {
		return freezeTime;
	}

	public Boolean getFreezed() {
		return freezed;
	}

	public int getGender() {
		return gender;
	}

	public String getGetuiCid() {
		return getuiCid;
	}

	public Integer getHeight() {
		return height;
	}

	public Integer getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public String getProfile() {
		return profile;
	}

	public String getProvince() {
		return province;
	}

	public String getQq() {
		return qq;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getUuid() {
		return uuid;
	}

	public Integer getWaist() {
		return waist;
	}

	public Integer getWeight() {
		return weight;
	}

	public String getWx() {
		return wx;
	}

	public boolean isShowLucky() {
		return showLucky;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAgentType(Integer agentType) {
		this.agentType = agentType;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setAnonymous(Integer anonymous) {
		this.anonymous = anonymous;
	}

	/**
	 * Stores first and then notifies; the seven notifying setters all keep this order, so a read
	 * of the getter during that call sees the new value.
	 */
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
		notifyPropertyChanged(6);
	}

	public void setBfr(BigDecimal bfr) {
		this.bfr = bfr;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
		notifyPropertyChanged(7);
	}

	public void setBmi(BigDecimal bmi) {
		this.bmi = bmi;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
	}

	public void setFreezeTime(String freezeTime) {
		this.freezeTime = freezeTime;
	}

	public void setFreezed(Boolean freezed) {
		this.freezed = freezed;
	}

	public void setGender(int gender) {
		this.gender = gender;
		notifyPropertyChanged(35);
	}

	public void setGetuiCid(String getuiCid) {
		this.getuiCid = getuiCid;
	}

	public void setHeight(Integer height) {
		this.height = height;
		notifyPropertyChanged(36);
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
		notifyPropertyChanged(53);
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setShowLucky(boolean showLucky) {
		this.showLucky = showLucky;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setWaist(Integer waist) {
		this.waist = waist;
		notifyPropertyChanged(85);
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
		notifyPropertyChanged(87);
	}

	public void setWx(String wx) {
		this.wx = wx;
	}

	/**
	 * Builds the text by string concatenation, so a null field appears as the word null, e.g. an
	 * unset nickName gives nickName='null'; the fields declared after this method, from waist to
	 * showLucky, are not included.
	 */
	@Override
	public String toString() {
		return "UserInfo{" +
				"id=" + id +
				", mobile='" + mobile + '\'' +
				", wx='" + wx + '\'' +
				", qq='" + qq + '\'' +
				", nickName='" + nickName + '\'' +
				", avatarUrl='" + avatarUrl + '\'' +
				", gender=" + gender +
				", birthday=" + birthday +
				", height=" + height +
				", weight=" + weight +
				", bmi=" + bmi +
				", bfr=" + bfr +
				", country='" + country + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", district='" + district + '\'' +
				", address='" + address + '\'' +
				", remarks='" + remarks + '\'' +
				", profile='" + profile + '\'' +
				'}';
	}

	/**
	 * These fields back the getters and setters above; of them only waist has a setter that calls
	 * notifyPropertyChanged.
	 */
	public Integer waist;
	public Integer agentType;
	public Integer amount;
	public Integer anonymous;
	public Integer channel;
	public Integer enabled;
	public String freezeTime;
	/**
	 * freezed is a Boolean object and may be null, while showLucky is a primitive boolean that
	 * reads as false when never set.
	 */
	public Boolean freezed;
	public String getuiCid;
	public String uuid;
	public boolean showLucky;


}
