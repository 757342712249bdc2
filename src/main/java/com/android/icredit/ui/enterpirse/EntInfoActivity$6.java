package com.android.icredit.ui.enterpirse;

import com.android.icredit.listener.ScrollViewListener;
import com.android.icredit.view.ObservableScrollView;

class EntInfoActivity$6
        implements ScrollViewListener {
    final EntInfoActivity activity;

    EntInfoActivity$6(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Visibility changes only while expanded; when collapsed, flClose keeps its last state.
        if (this.activity.expandLayout.isExpanded()) {
            // Keep the close button visible while the expanded content still reaches past the scrolled position
            if (this.activity.expandLayout.getRealHeight() > this.activity.lastRequestCode + y - this.activity.pendingRequestCode * 3) {
                // 0 is View.VISIBLE and 8 is View.GONE. Example: 900 > 400 + 200 - 100 * 3 = 300,
                // so it shows.
                this.activity.flClose.setVisibility(0);
            } else {
                this.activity.flClose.setVisibility(8);
            }
        }
    }

}
