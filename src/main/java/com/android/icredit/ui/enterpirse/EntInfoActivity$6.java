/*
 * Scroll listener that shows or hides flClose while expandLayout is expanded. It compares the
 * layout's real height with contentHeight plus the scroll offset minus three times expandHeight.
 * While the layout is collapsed it leaves the button as it is.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;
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
        if (this.activity.expandLayout.isExpanded()) {
            // Keep the close button visible while the expanded content still reaches past the scrolled position
            if (this.activity.expandLayout.getRealHeight() > this.activity.contentHeight + y - this.activity.expandHeight * 3) {
                // With contentHeight 1000, y 200 and expandHeight 100 the limit is 900, so a real
                // height of 950 shows the button and a real height of 850 hides it.
                this.activity.flClose.setVisibility(View.VISIBLE);
            } else {
                this.activity.flClose.setVisibility(View.GONE);
            }
        }
    }

}
