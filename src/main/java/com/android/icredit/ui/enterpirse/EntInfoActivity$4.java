package com.android.icredit.ui.enterpirse;

/**
 * getMeasuredHeight is 0 until flContent has been measured, so this must run after layout.
 */
class EntInfoActivity$4 implements Runnable {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;

    EntInfoActivity$4(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // remembers the measured height of the content area
        activity.contentHeight = activity.flContent.getMeasuredHeight();
    }
}
