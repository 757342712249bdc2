/*
 * Submit-button handler. Each throttled click calls onBackPressed, which packs the product list
 * into the result.
 */
package com.android.icredit.ui.enterpirse;

import rx.functions.Action1;

class AddProductActivity$5 implements Action1<Void> {
  private final AddProductActivity activity;

  AddProductActivity$5(AddProductActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    activity.onBackPressed();
  }

}
