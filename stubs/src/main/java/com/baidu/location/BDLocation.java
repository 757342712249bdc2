// Stand-in for the Baidu location SDK: one location fix. The stand-in's fixes find no position:
// no city, and 0 for latitude and longitude.
package com.baidu.location;

public class BDLocation {

    private final String coorType;

    BDLocation(String coorType) {
        this.coorType = coorType;
    }

    public String getCity() {
        return null;
    }

    public double getLatitude() {
        return 0d;
    }

    public double getLongitude() {
        return 0d;
    }

    public String getCoorType() {
        return coorType;
    }
}
