/*
 * Fills the four text view fields of an operating-risk row holder by required lookup and cast, and
 * unbind sets them back to null. Each lookup passes its field's name, so a missing or wrongly
 * typed view in the layout is reported by that name instead of leaving a null field.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntOperatorAdapter$ViewHolder$$ViewBinder<T extends EntOperatorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_operator_anno, "field 'tvAnno'");
    target.tvAnno = finder.castView(view, R.id.tv_operator_anno, "field 'tvAnno'");
    view = finder.findRequiredView(source, R.id.tv_operator_biaodi, "field 'tvBiaodi'");
    target.tvBiaodi = finder.castView(view, R.id.tv_operator_biaodi, "field 'tvBiaodi'");
    view = finder.findRequiredView(source, R.id.tv_operator_execugov, "field 'tvExecugov'");
    target.tvExecugov = finder.castView(view, R.id.tv_operator_execugov, "field 'tvExecugov'");
    view = finder.findRequiredView(source, R.id.tv_operator_lian, "field 'tvLian'");
    target.tvLian = finder.castView(view, R.id.tv_operator_lian, "field 'tvLian'");
  }

  /**
   * After this the holder's fields are null and must not be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tvAnno = null;
    target.tvBiaodi = null;
    target.tvExecugov = null;
    target.tvLian = null;
  }
}
