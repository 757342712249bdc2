// Small working replacement of zhy autolayout's settings. This app's layouts are written in dp
// and no design size is declared, so there are no px values to scale and the screen size taken
// (useDeviceSize) changes nothing.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg instance = new AutoLayoutConifg();

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return instance;
    }

    /**
     * 使用设备的完整尺寸(含状态栏、导航栏)
     */
    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
