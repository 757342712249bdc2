// Stand-in for the Baidu map SDK: the map of a MapView. Keeps the overlays, the info window and
// the map status the app sets; nothing is drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private MapStatusUpdate mapStatus;

    BaiduMap() {
    }

    /**
     * 清除所有覆盖物和信息窗
     */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlays.add(overlay);
        return overlay;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void setMapStatus(MapStatusUpdate update) {
        this.mapStatus = update;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        this.mapStatus = update;
    }
}
