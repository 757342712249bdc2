/*
 * Binds the partner list view, the selection count, the confirm and clear buttons and the bottom
 * bar into an EntInvestFragment. Each view is found with findRequiredView and cast to its field's
 * type, so a missing id or wrong type fails with the quoted field description. unbind sets the
 * five fields back to null.
 */
package com.android.icredit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntInvestFragment$$ViewBinder<T extends EntInvestFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines finds a view, then casts and stores it before the variable is reused.
    View view;
    view = finder.findRequiredView(source, R.id.lv_baselists_enterprise, "field 'lvEnterprise'");
    target.lvEnterprise = finder.castView(view, R.id.lv_baselists_enterprise, "field 'lvEnterprise'");
    view = finder.findRequiredView(source, R.id.tv_entinvest_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_entinvest_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.btn_entinvest_confrim, "field 'btnConfrim'");
    target.btnConfrim = finder.castView(view, R.id.btn_entinvest_confrim, "field 'btnConfrim'");
    view = finder.findRequiredView(source, R.id.btn_entinvest_clear, "field 'btnClear'");
    target.btnClear = finder.castView(view, R.id.btn_entinvest_clear, "field 'btnClear'");
    view = finder.findRequiredView(source, R.id.fl_entinvest_bottom, "field 'flBottom'");
    target.flBottom = finder.castView(view, R.id.fl_entinvest_bottom, "field 'flBottom'");
  }

  @Override
  public void unbind(T target) {
    target.lvEnterprise = null;
    target.tvCount = null;
    target.btnConfrim = null;
    target.btnClear = null;
    target.flBottom = null;
  }
}
