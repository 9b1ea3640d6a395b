/*
 * Share payload that Gson maps to JSON through the @SerializedName keys. It holds a type code,
 * title, image, content text, a web URL, two scheme URLs keyed by platform and a deadline time.
 * The accessor names copy the snake_case keys, but Gson reads the annotated fields directly, so
 * renaming accessors leaves the JSON unchanged.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

public class ShareMessageInfo {

	/**
	 * An int code whose values are not defined here, and it stays 0 when the key is absent from
	 * the JSON.
	 */
	@SerializedName("share_type")
	private int shareType;
	
	@SerializedName("share_title")
	private String shareTitle;
	
	@SerializedName("share_image")
	private String shareImage;
	
	@SerializedName("share_content")
	private String shareContent;
	
	@SerializedName("share_http_url")
	private String shareHttpUrl;
	
	/**
	 * The ios and and scheme URLs are independent fields, so setting one leaves the other null.
	 */
	@SerializedName("share_app_ios_scheme_url")
	private String shareAppIosSchemeUrl;
	
	@SerializedName("share_app_and_scheme_url")
	private String shareAppAndSchemeUrl;
	
	/**
	 * Stored as an int whose unit this class does not fix, and a missing key leaves it at 0.
	 */
	@SerializedName("share_deadline_time")
	private int shareDeadlineTime;

	public void setShare_type(int share_type) {
		this.shareType = share_type;
	}

	public void setShare_title(String share_title) {
		this.shareTitle = share_title;
	}

	public void setShare_image(String share_image) {
		this.shareImage = share_image;
	}

	public void setShare_content(String share_content) {
		this.shareContent = share_content;
	}

	public void setShare_http_url(String share_http_url) {
		this.shareHttpUrl = share_http_url;
	}

	public void setShare_app_ios_scheme_url(String share_app_ios_scheme_url) {
		this.shareAppIosSchemeUrl = share_app_ios_scheme_url;
	}

	public void setShare_app_and_scheme_url(String share_app_and_scheme_url) {
		this.shareAppAndSchemeUrl = share_app_and_scheme_url;
	}

	public void setShare_deadline_time(int share_deadline_time) {
		this.shareDeadlineTime = share_deadline_time;
	}

	public int getShare_type() {
		return shareType;
	}

	public String getShare_title() {
		return shareTitle;
	}

	public String getShare_image() {
		return shareImage;
	}

	public String getShare_content() {
		return shareContent;
	}

	public String getShare_http_url() {
		return shareHttpUrl;
	}

	public String getShare_app_ios_scheme_url() {
		return shareAppIosSchemeUrl;
	}

	public String getShare_app_and_scheme_url() {
		return shareAppAndSchemeUrl;
	}

	public int getShare_deadline_time() {
		return shareDeadlineTime;
	}
	
	
}
