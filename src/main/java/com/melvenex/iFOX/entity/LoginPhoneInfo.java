/*
 * Serializable pair of a phone number and a password with plain accessors. The fixed
 * serialVersionUID keeps serialized copies loadable while the fields stay compatible.
 */
package com.melvenex.iFOX.entity;

import java.io.Serializable;

public class LoginPhoneInfo implements Serializable {

	private static final long serialVersionUID = -2570112115288630166L;
	private String phone;
	private String password;
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	
}
