/*
 * Click handler for the add control. It takes the edit box's text, appends it to the product list,
 * refreshes the adapter and clears the box. An empty box shows a prompt toast instead. Duplicates
 * are not checked, so the same name can be added more than once.
 */
package com.android.icredit.ui.enterpirse;

import android.text.TextUtils;

import rx.functions.Action1;

class AddProductActivity$4 implements Action1<Void> {
  private final AddProductActivity activity;

  AddProductActivity$4(AddProductActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void call(Void aVoid) {
    String pro = activity.edtIntroduce.getText().toString();
    if (!TextUtils.isEmpty(pro)) {
      activity.products.add(pro);
      activity.adapter.notifyDataSetChanged();
      activity.edtIntroduce.setText("");
    } else {
      activity.showToastMessage("请输入需要添加的产品！");
    }
  }

}
