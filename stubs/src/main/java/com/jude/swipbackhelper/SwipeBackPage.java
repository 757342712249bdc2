// Small working replacement of jude SwipeBackHelper's page: keeps one activity's swipe-back
// settings. There is no swipe gesture here.
package com.jude.swipbackhelper;

public class SwipeBackPage {

    private boolean swipeBackEnable = true;
    private boolean swipeRelateEnable;
    private float swipeEdgePercent;
    private float swipeSensitivity;
    private float closePercent;

    SwipeBackPage() {
    }

    /**
     * 是否可滑动关闭
     */
    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
        return this;
    }

    /**
     * 下层页面是否联动
     */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        this.swipeRelateEnable = enable;
        return this;
    }

    /**
     * 可滑动的范围，占屏幕宽度的比例
     */
    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        this.swipeEdgePercent = swipeEdgePercent;
        return this;
    }

    /**
     * 对横向滑动手势的敏感程度，0 迟钝 1 敏感
     */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.swipeSensitivity = sensitivity;
        return this;
    }

    /**
     * 滑过这个比例后关闭页面
     */
    public SwipeBackPage setClosePercent(float percent) {
        this.closePercent = percent;
        return this;
    }
}
