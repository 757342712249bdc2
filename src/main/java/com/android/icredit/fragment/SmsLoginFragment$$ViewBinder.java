/*
 * Binds SmsLoginFragment's phone number text, code field, resend text and login button, and routes
 * clicks on the last two to the fragment's onClick, which tells them apart by view id. Both click
 * listeners are ButterKnife's DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

public class SmsLoginFragment$$ViewBinder<T extends SmsLoginFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_smslogin_phonenum, "field 'tvPhonenum'");
    target.tvPhonenum = finder.castView(view, R.id.tv_smslogin_phonenum, "field 'tvPhonenum'");
    view = finder.findRequiredView(source, R.id.edt_smslogin_code, "field 'edtSmsCode'");
    target.edtSmsCode = finder.castView(view, R.id.edt_smslogin_code, "field 'edtSmsCode'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_nosend_smscode, "field 'tvNoSmscode' and method 'onClick'");
    target.tvNoSmscode = finder.castView(view, R.id.tv_nosend_smscode, "field 'tvNoSmscode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_smslogin_login, "field 'btnSmsLogin' and method 'onClick'");
    target.btnSmsLogin = finder.castView(view, R.id.btn_smslogin_login, "field 'btnSmsLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvPhonenum = null;
    target.edtSmsCode = null;
    target.tvNoSmscode = null;
    target.btnSmsLogin = null;
  }
}
