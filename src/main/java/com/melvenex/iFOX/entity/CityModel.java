/*
 * Gson-mapped city record: the JSON keys code, name and provinceCode fill the matching fields, and
 * plain getters and setters read and change them. The annotations fix the JSON keys, so renaming a
 * field leaves the mapping unchanged.
 */
package com.melvenex.iFOX.entity;

import com.google.gson.annotations.SerializedName;

public class CityModel {

	@SerializedName("code")
    private String code;
	@SerializedName("name")
    private String name;
	@SerializedName("provinceCode")
    private String provinceCode;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }
}
