/*
 * Selection listener for the preset amounts: a chosen value updates the confirm label, and the
 * custom edit is deselected and unfocused so getInputMoney uses the preset total.
 */
package com.android.icredit.ui.person;

import com.android.icredit.view.PayOptionLinearLayout;

class ReChargeActivity$2$1 implements PayOptionLinearLayout.OnSelectedChangeListener {
  final ReChargeActivity$2 parent;

  ReChargeActivity$2$1(ReChargeActivity$2 parent) {
    this.parent = parent;
  }

  @Override
  public void onSelected(String value) {
    this.parent.activity.updateConfirmText(value);
    this.parent.activity.selfInputEdit.setSelected(false);
    this.parent.activity.selfInputEdit.clearFocus();
  }
}
