/*
 * Click listener that the view binder puts on the submit button. It forwards each click that the
 * debouncing base class lets through to the activity's onClick, which closes the screen and
 * returns the text.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddIntroduceActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  private final AddIntroduceActivity$$ViewBinder binder;
  private final AddIntroduceActivity target;

  AddIntroduceActivity$$ViewBinder$1(final AddIntroduceActivity$$ViewBinder binder, final AddIntroduceActivity target) {
    super();
    this.binder = binder; this.target = target;
  }

  @Override public void doClick(
    View view
  ) {
    target.onClick();
  }

}
