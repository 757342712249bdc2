/*
 * Reports when a vertical scroll reaches either end of the content, through a ScrollStatusListener
 * passed to setScrollBottomListener(). The listener is called on every scroll change with no null
 * check, so it must be set before the view scrolls.
 */
package com.android.icredit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollerViewForDel extends ScrollView {

    private ScrollStatusListener scrollListener;

    public ScrollerViewForDel(Context context) {
        super(context);
    }

    public ScrollerViewForDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollerViewForDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public interface ScrollStatusListener{
        public void onReachBottom();
        public void onReachTop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The bottom counts as reached when the visible height plus the offset covers the full
        // range. For example, height 800 plus offset 1200 gives 2000, which equals a range of 2000
        // and fires onReachBottom.
        if (getHeight()+t>=computeVerticalScrollRange()){
            scrollListener.onReachBottom();
        }
        if (this.getScrollY() == 0) {
            scrollListener.onReachTop();
        }
    }
    @Override
    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        super.setOnScrollChangeListener(l);
    }
    public void setScrollBottomListener(ScrollStatusListener listener){
        this.scrollListener = listener;
    }
}
