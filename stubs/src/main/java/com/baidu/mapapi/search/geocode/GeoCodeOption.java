// Stand-in for the Baidu map SDK: what to geocode. The GeoCoder here finds nothing, so it is not
// kept.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
