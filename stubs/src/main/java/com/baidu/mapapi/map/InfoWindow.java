// Stand-in for the Baidu map SDK: an info window over a map point. Nothing is drawn here, so it
// is never shown or clicked.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick();
    }
}
