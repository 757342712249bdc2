/*
 * BaseAdapter base that lets subclasses turn swiping off per position; unless overridden, every
 * position is swipeable.
 */
package com.android.icredit.view.swipelistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }

}
