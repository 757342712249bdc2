// Stand-in for the Umeng share SDK's loading dialogs: one dot position that Geometry computes,
// on the outer orbit and on the inner circle.
package com.umeng.socialize.view.loading.geometry;

public class PlotPoint {

    public final int outerX;
    public final int outerY;
    public final int innerX;
    public final int innerY;

    public PlotPoint(int outerX, int outerY, int innerX, int innerY) {
        this.outerX = outerX;
        this.outerY = outerY;
        this.innerX = innerX;
        this.innerY = innerY;
    }
}
