/*
 * Binds the eight views of the password-change screen into a ChangePWordFragment and releases them
 * again. bind finds each id in the source with findRequiredView, then castView converts the view
 * to the field's declared type. The quoted text names the field in the error raised when a view is
 * missing or has the wrong type. unbind sets the same eight fields to null, so the fragment keeps
 * no view references once its view is gone.
 */
package com.android.icredit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ChangePWordFragment$$ViewBinder<T extends ChangePWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup, and each view is cast and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.edt_setting_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_setting_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_setting_newpw, "field 'edtNewpw'");
    target.edtNewpw = finder.castView(view, R.id.edt_setting_newpw, "field 'edtNewpw'");
    view = finder.findRequiredView(source, R.id.edt_setting_newconpw, "field 'edtNewconpw'");
    target.edtNewconpw = finder.castView(view, R.id.edt_setting_newconpw, "field 'edtNewconpw'");
    view = finder.findRequiredView(source, R.id.edt_setting_oldpw, "field 'edtOldpw'");
    target.edtOldpw = finder.castView(view, R.id.edt_setting_oldpw, "field 'edtOldpw'");
    view = finder.findRequiredView(source, R.id.ll_setting_codeparent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_setting_codeparent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.edt_setting_smscode, "field 'edtSmscode'");
    target.edtSmscode = finder.castView(view, R.id.edt_setting_smscode, "field 'edtSmscode'");
    view = finder.findRequiredView(source, R.id.btn_setting_smscode, "field 'btnSmscode'");
    target.btnSmscode = finder.castView(view, R.id.btn_setting_smscode, "field 'btnSmscode'");
    view = finder.findRequiredView(source, R.id.btn_setting_phone, "field 'btnPhone'");
    target.btnPhone = finder.castView(view, R.id.btn_setting_phone, "field 'btnPhone'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound, and any code that reads them after this
    // sees null.
    target.edtPhone = null;
    target.edtNewpw = null;
    target.edtNewconpw = null;
    target.edtOldpw = null;
    target.llParent = null;
    target.edtSmscode = null;
    target.btnSmscode = null;
    target.btnPhone = null;
  }
}
