/*
 * Binds the view with id tv_toolbar_rightmenu into the activity's tvRightMenu field after the base
 * binder handles its own views, and unbind clears that field again, so the base class's bindings
 * stay intact.
 */
package com.android.icredit.ui.person;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5PullActivity$$ViewBinder;

public class UserInvoiceActivity$$ViewBinder<T extends UserInvoiceActivity> extends BaseH5PullActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_rightmenu, "field 'tvRightMenu'");
    target.tvRightMenu = finder.castView(view, R.id.tv_toolbar_rightmenu, "field 'tvRightMenu'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Dropping the reference lets the view be released along with the activity.
    target.tvRightMenu = null;
  }
}
