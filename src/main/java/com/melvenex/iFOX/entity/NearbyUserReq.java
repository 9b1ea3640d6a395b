/*
 * Request body that Gson maps to JSON through the @SerializedName keys. It carries the caller's
 * uid, coordinates as strings, a list of uids under "local_uid" and a sex value.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyUserReq {

	@SerializedName("uid")
	private int uid;
	
	@SerializedName("longitude")
	private String longitude;
	
	@SerializedName("latitude")
	private String latitude;
	
	/**
	 * Gson writes this field under its annotation key, so the setLocal_uid and getLocal_uid names
	 * do not change the JSON.
	 */
	@SerializedName("local_uid")
	private List<Integer> localUid;
	
	@SerializedName("sex")
	private int sex;

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocal_uid(List<Integer> local_uid) {
		this.localUid = local_uid;
	}

	public int getUid() {
		return uid;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public List<Integer> getLocal_uid() {
		return localUid;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

}
