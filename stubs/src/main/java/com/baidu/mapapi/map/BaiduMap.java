// Stand-in for the Baidu map SDK: the map of a MapView. Nothing is drawn, so the info window and
// the map status the app sets change nothing; an added overlay is made from its options.
package com.baidu.mapapi.map;

public class BaiduMap {

    BaiduMap() {
    }

    /**
     * 清除所有覆盖物和信息窗
     */
    public void clear() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.build();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }
}
