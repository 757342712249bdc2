// Small working replacement of zhy autolayout's settings: keeps whether the screen size is taken
// with the system bars (useDeviceSize). This app's layouts are written in dp and no design size
// is declared, so there are no px values to scale.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg instance = new AutoLayoutConifg();

    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return instance;
    }

    /**
     * 使用设备的完整尺寸(含状态栏、导航栏)
     */
    public AutoLayoutConifg useDeviceSize() {
        this.useDeviceSize = true;
        return this;
    }
}
