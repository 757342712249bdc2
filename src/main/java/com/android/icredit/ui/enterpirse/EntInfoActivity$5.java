/*
 * When run, it stores flExpand's measured height in expandHeight for the scroll listener to use.
 * The value is zero if the view has not been measured yet.
 */
package com.android.icredit.ui.enterpirse;

class EntInfoActivity$5
        implements Runnable {
    final EntInfoActivity activity;

    EntInfoActivity$5(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.expandHeight = this.activity.flExpand.getMeasuredHeight();
    }

}
