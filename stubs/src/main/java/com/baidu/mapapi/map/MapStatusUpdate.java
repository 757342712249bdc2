// Stand-in for the Baidu map SDK: a change of the map's centre and zoom. Nothing is drawn here.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
