/*
 * Mutable record of one nearby map place: a name, an address, a poi string, coordinates and a
 * checked flag, all read and written through accessors.
 */
package com.melvenex.iFOX.entity;

public class MapNearbyInfo {
	/**
	 * These fields are package-private, so classes in com.melvenex.iFOX.entity can reach them
	 * without the accessors.
	 */
	String name;
	String address;
	String poi;
	double longitude;
	double latitude;
	boolean checked;

	public MapNearbyInfo() {

	}

	/**
	 * Sets only the name and the address; the coordinates stay 0.0, poi stays null and checked
	 * stays false until they are set.
	 */
	public MapNearbyInfo(String n, String a) {
		name = n;
		address = a;
	}

	public void setName(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}

	public void setAddress(String adr) {
		address = adr;
	}

	public String getAddress() {
		return address;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getPoi() {
		return poi;
	}

	public void setPoi(String poi) {
		this.poi = poi;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean getChecked() {
		return checked;
	}
}
