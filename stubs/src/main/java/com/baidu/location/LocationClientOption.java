// Stand-in for the Baidu location SDK: the settings of a LocationClient. Only the coordinate type
// reaches its fixes; with no location service the other settings change nothing.
package com.baidu.location;

public class LocationClientOption {

    String coorType = "gcj02";

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
