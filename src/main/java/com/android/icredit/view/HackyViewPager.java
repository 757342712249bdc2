/*
 * Wraps ViewPager's touch interception in a catch, so a pointer-index error is logged instead of
 * crashing the app.
 */
package com.android.icredit.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图用的ViewPager。页面里的图片可以缩放时，多指触摸会让 ViewPager 抛出
 * IllegalArgumentException（pointerIndex out of range），这里吞掉它，不拦截这次事件。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Not intercepting leaves the gesture with the page's child view.
            return false;
        }
    }
}
