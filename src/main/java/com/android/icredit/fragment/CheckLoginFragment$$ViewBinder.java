/*
 * Binds the phone field and login button into a CheckLoginFragment and attaches the click listener
 * that calls its onClick; unbind clears both fields.
 */
package com.android.icredit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class CheckLoginFragment$$ViewBinder<T extends CheckLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_phonelogin_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phonelogin_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.btn_phonelogin_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_phonelogin_login, "field 'btnLogin'");
    // The listener is set on the view itself, so it stays on the button even after unbind sets the
    // field to null.
    view.setOnClickListener(new CheckLoginFragment$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target) {
    target.edtPhone = null;
    target.btnLogin = null;
  }
}
