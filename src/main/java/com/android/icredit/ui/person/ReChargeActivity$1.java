/*
 * Editor action listener for the custom amount field. When the keyboard's Done action fires, it
 * hides the soft keyboard if the input method is active and consumes the event.
 */
package com.android.icredit.ui.person;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ReChargeActivity$1 implements TextView.OnEditorActionListener {
  final ReChargeActivity activity;

  ReChargeActivity$1(ReChargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm.isActive())
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
      return true;
    }
    // Any other action returns false, so the editor's default handling still applies to it.
    return false;
  }
}
