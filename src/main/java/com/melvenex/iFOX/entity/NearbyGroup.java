/*
 * Gson-mapped nearby group built from the JSON keys group_id, group_name, group_icon and distance.
 * The accessors carry the snake_case key names while the fields are camelCase; Gson fills the
 * fields directly, so the annotation keys decide the mapping.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

public class NearbyGroup {
	@SerializedName("group_id")
	private int groupId;
	@SerializedName("group_name")
	private String groupName;
	@SerializedName("group_icon")
	private String groupIcon;
	/**
	 * Kept as the string the server sends; nothing here parses it as a number.
	 */
	@SerializedName("distance")
	private String distance;

	public void setGroup_id(int groupId) {
		this.groupId = groupId;
	}

	public void setGroup_name(String groupName) {
		this.groupName = groupName;
	}

	public void setGroup_icon(String groupIcon) {
		this.groupIcon = groupIcon;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getGroup_id() {
		return groupId;
	}

	public String getGroup_name() {
		return groupName;
	}

	public String getGroup_icon() {
		return groupIcon;
	}

	public String getDistance() {
		return distance;
	}
}
