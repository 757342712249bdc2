// Stand-in for the Baidu map SDK: what to geocode. Only the address is kept: the host's geocoder
// takes no city.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String address;

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
