/*
 * Binds the phone field, the SMS-code field and the two buttons of the phone-change screen into a
 * ChangePhoneFragment. Each view is found with findRequiredView and then cast with castView, so a
 * missing or wrongly typed view fails with the quoted field description. unbind sets the same four
 * fields to null once the view is gone.
 */
package com.android.icredit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ChangePhoneFragment$$ViewBinder<T extends ChangePhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_setting_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_setting_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_setting_smscode, "field 'edtSmscode'");
    target.edtSmscode = finder.castView(view, R.id.edt_setting_smscode, "field 'edtSmscode'");
    view = finder.findRequiredView(source, R.id.btn_setting_smscode, "field 'btnSmscode'");
    target.btnSmscode = finder.castView(view, R.id.btn_setting_smscode, "field 'btnSmscode'");
    view = finder.findRequiredView(source, R.id.btn_setting_phone, "field 'btnPhone'");
    target.btnPhone = finder.castView(view, R.id.btn_setting_phone, "field 'btnPhone'");
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; phoneType and listener are left as they are.
    target.edtPhone = null;
    target.edtSmscode = null;
    target.btnSmscode = null;
    target.btnPhone = null;
  }
}
