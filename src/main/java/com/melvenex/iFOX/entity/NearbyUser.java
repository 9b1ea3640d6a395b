/*
 * Gson-mapped nearby user with uid, sex, nickname, icon, profile and distance, read and written
 * through plain accessors. Gson fills the fields by their annotated keys, so the setters are for
 * code that builds instances by hand.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

public class NearbyUser {
	@SerializedName("uid")
	private int uid;
	@SerializedName("sex")
	private int sex;
	@SerializedName("nickname")
	private String nickname;
	@SerializedName("icon")
	private String icon;
	@SerializedName("profile")
	private String profile;
	/**
	 * Kept as the server's string; nothing here parses it as a number.
	 */
	@SerializedName("distance")
	private String distance;

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getUid() {
		return uid;
	}

	public int getSex() {
		return sex;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIcon() {
		return icon;
	}

	public String getProfile() {
		return profile;
	}

	public String getDistance() {
		return distance;
	}
}
