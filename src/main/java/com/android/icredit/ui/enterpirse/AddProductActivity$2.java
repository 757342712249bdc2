/*
 * Swipe-menu factory given to the product list. Each menu the list asks it to fill is handed to
 * createDeleteMenu, so the menu gets that single delete item.
 */
package com.android.icredit.ui.enterpirse;

import com.android.icredit.view.swipelistview.SwipeMenu;
import com.android.icredit.view.swipelistview.SwipeMenuCreator;

class AddProductActivity$2 implements SwipeMenuCreator {
  private final AddProductActivity activity;

  AddProductActivity$2(AddProductActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void create(SwipeMenu menu) {
    activity.createDeleteMenu(menu);
  }

}
