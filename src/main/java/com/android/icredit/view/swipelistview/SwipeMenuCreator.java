/*
 * Callback that is handed a SwipeMenu to fill, for example through addMenuItem.
 */
package com.android.icredit.view.swipelistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
