/*
 * Binds PhoneLoginFragment's fields to views looked up by id in source, and sends login button
 * taps to target.onClick through a debouncing listener. Each lookup is a required one whose
 * failure message names the field involved. unbind sets the same five fields to null, so the
 * fragment keeps no views after teardown.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.icredit.R;

public class PhoneLoginFragment$$ViewBinder<T extends PhoneLoginFragment>
implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.civComlogo = finder.castView((View)finder.findRequiredView(source, R.id.civ_entindex_comlogo, "field 'civComlogo'"), R.id.civ_entindex_comlogo, "field 'civComlogo'");
    target.tvPhone = finder.castView((View)finder.findRequiredView(source, R.id.tv_login_phone, "field 'tvPhone'"), R.id.tv_login_phone, "field 'tvPhone'");
    target.edtPassword = finder.castView((View)finder.findRequiredView(source, R.id.edt_phonelogin_password, "field 'edtPassword'"), R.id.edt_phonelogin_password, "field 'edtPassword'");
    // Kept in a local because the button view receives both the field assignment and the click
    // listener.
    View view = finder.findRequiredView(source, R.id.btn_phonelogin_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_phonelogin_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick();
      }
    });
    target.tvForget = finder.castView((View)finder.findRequiredView(source, R.id.tv_phonelogin_forget, "field 'tvForget'"), R.id.tv_phonelogin_forget, "field 'tvForget'");
  }
  
  public void unbind(T target)
  {
    target.civComlogo = null;
    target.tvPhone = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.tvForget = null;
  }
}
