// Stand-in for the Baidu map SDK: a marker or info-window image. Nothing is drawn here.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
