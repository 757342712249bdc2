/*
 * A WebView used as PullToRefreshLayout content. It never allows pull-down refresh, and it allows
 * pull-up loading only at the bottom of the page while canLoadUp is set.
 */
package com.android.icredit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullableWebView extends WebView implements Pullable{
    private boolean canLoadUp = true;
    public PullableWebView(Context context) {
        super(context);
    }

    public PullableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullDown() {
        return false;
    }

    @Override
    public boolean canPullUp() {
        // Bottom test in screen pixels: a content height of 1000 at scale 2 gives 2000, so with a
        // view height of 800 it is true once scrollY reaches 1200.
        if (getScrollY() >= getContentHeight()* getScale() - getMeasuredHeight() && canLoadUp)
        {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCanLoadUp() {
        return canLoadUp;
    }

    public void setIsCanLoadUp(boolean canLoadUp) {
        this.canLoadUp = canLoadUp;
    }
}
