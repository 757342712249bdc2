// Stand-in for the Baidu map SDK: the map of a MapView. No tiles are drawn, so the map status the
// app sets changes nothing; an added overlay is made from its options. The info window's view shows
// in the middle of the map view, where the map centres its point, and a tap on it calls the
// window's click listener; clear() removes it.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BaiduMap {

    private final MapView mapView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * 清除所有覆盖物和信息窗
     */
    public void clear() {
        mapView.removeAllViews();
    }

    public Overlay addOverlay(OverlayOptions options) {
        return options.build();
    }

    public void showInfoWindow(final InfoWindow infoWindow) {
        mapView.removeAllViews();
        View view = infoWindow.bitmap.view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoWindow.listener.onInfoWindowClick();
            }
        });
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }
}
