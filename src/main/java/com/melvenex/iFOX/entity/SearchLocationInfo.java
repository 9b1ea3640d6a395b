/*
 * Describes one place from a location search: its name and address, plus coordinates and a poi
 * string filled in later through setters.
 */
package com.melvenex.iFOX.entity;

public class SearchLocationInfo{
    String name;
    String address;
    double longitude;
    double latitude;
    String poi;
    /**
     * Only name and address are set here, so longitude and latitude start at 0.0 and poi at null
     * until their setters are called.
     */
    public SearchLocationInfo(String name,String address){
        this.name = name;
        this.address = address;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setAddress(String address){
        this.address = address;
    }
    public String getAddress(){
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
}
