/*
 * Gson-mapped answer to a nearby-group query: a result code, a result string and the list of
 * NearbyGroup entries under nearby_groups.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyGroupAns {
	@SerializedName("result_code")
	private int resultCode;
	@SerializedName("result_string")
	private String resultString;
	/**
	 * Stays null when the JSON has no nearby_groups key, so iterating it needs a null check.
	 */
	@SerializedName("nearby_groups")
	private List<NearbyGroup> nearbyGroups;

	public void setResult_code(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResult_string(String resultString) {
		this.resultString = resultString;
	}

	public void setNearby_groups(List<NearbyGroup> nearbyGroups) {
		this.nearbyGroups = nearbyGroups;
	}

	public int getResult_code() {
		return resultCode;
	}

	public String getResult_string() {
		return resultString;
	}

	public List<NearbyGroup> getNearby_groups() {
		return nearbyGroups;
	}
}
