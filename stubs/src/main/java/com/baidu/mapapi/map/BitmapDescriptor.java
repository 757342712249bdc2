// Stand-in for the Baidu map SDK: a marker or info-window image. Only an info window's view is
// kept, for the map to show; nothing else is drawn here.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {

    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
