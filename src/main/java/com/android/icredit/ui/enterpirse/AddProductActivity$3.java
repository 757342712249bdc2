/*
 * Handles taps on a row's swipe-menu items. Index 0, the only item createDeleteMenu adds, removes
 * that row's product from the activity's shared list and refreshes the adapter built on the same
 * list. Other indexes do nothing.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.view.swipelistview.SwipeMenu;
import com.android.icredit.view.swipelistview.SwipeMenuListView;

class AddProductActivity$3 implements SwipeMenuListView.OnMenuItemClickListener {
  private final AddProductActivity activity;

  AddProductActivity$3(AddProductActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public boolean onMenuItemClick(
    int position, SwipeMenu menu, int index
  ) {
    String str = activity.products.get(position);
    switch (index) {
      // 删除
      case 0:
        activity.products.remove(str);
        activity.adapter.notifyDataSetChanged();
        break;
    }
    return false;
  }
}
