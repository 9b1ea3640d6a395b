/*
 * Gson-mapped request for nearby groups: a user id, the position as two strings and a list of
 * group ids sent under local_gid.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyGroupReq {
	@SerializedName("uid")
	private int uid;
	@SerializedName("longitude")
	private String longitude;
	@SerializedName("latitude")
	private String latitude;
	@SerializedName("local_gid")
	private List<Integer> localGids;

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * Despite its name this sets the local_gid list of group ids; Gson writes the field by its
	 * annotation, not through this method.
	 */
	public void setLocal_uid(List<Integer> localGids) {
		this.localGids = localGids;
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
		return localGids;
	}
}
