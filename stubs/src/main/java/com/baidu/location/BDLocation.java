// Stand-in for the Baidu location SDK: one location fix: the device's position as the host knows it
// and the city there. A fix that found no position has no city, and 0 for latitude and longitude.
package com.baidu.location;

public class BDLocation {

    private final String coorType;
    double latitude;
    double longitude;
    String city;

    BDLocation(String coorType) {
        this.coorType = coorType;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCoorType() {
        return coorType;
    }
}
