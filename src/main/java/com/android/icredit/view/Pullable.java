package com.android.icredit.view;

/**
 * Implemented by the content view of PullToRefreshLayout.
 */
public interface Pullable {
    /**
     * Judge whether the layout may be pulled down to refresh.
     * 
     * @return true, can pull down
     */
    public boolean canPullDown();

    /**
     * Judge whether the layout may be pulled up to load more.
     * 
     * @return true, can pull up
     */
    public boolean canPullUp();
}
