/*
 * Forwards each scroll position change of a ScrollView to one optional listener.
 */
package com.android.icredit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.android.icredit.listener.ScrollViewListener;

/**
 * 可以监听滚动位置的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置滚动监听；传 null 取消
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Called after super so the listener sees the new scroll values; passing this lets one
        // listener serve several views.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
