/*
 * Callback receiving an ObservableScrollView's new and previous scroll offsets.
 */
package com.android.icredit.listener;

import com.android.icredit.view.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
