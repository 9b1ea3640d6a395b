/*
 * Gson-mapped answer to a nearby-user query, carrying a result code, a result string and the
 * NearbyUser list from nearby_users.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyUserAns {
	@SerializedName("result_code")
	private int resultCode;
	@SerializedName("result_string")
	private String resultString;
	/**
	 * Stays null when the JSON has no nearby_users key, so iterating it needs a null check.
	 */
	@SerializedName("nearby_users")
	private List<NearbyUser> nearbyUsers;

	public void setResult_code(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setResult_string(String resultString) {
		this.resultString = resultString;
	}

	public void setNearby_users(List<NearbyUser> nearbyUsers) {
		this.nearbyUsers = nearbyUsers;
	}

	public int getResult_code() {
		return resultCode;
	}

	public String getResult_string() {
		return resultString;
	}

	public List<NearbyUser> getNearby_users() {
		return nearbyUsers;
	}
}
