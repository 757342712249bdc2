/*
 * Binds the six text views of SearchLawsuitAdapter.ViewHolder to their ids in a source view, and
 * unbind clears them. Each lookup goes through the ButterKnife Finder, which fails with the quoted
 * field name when the id is absent or the view cannot be cast to TextView. unbind nulls the same
 * fields, so the holder releases the row's views.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class SearchLawsuitAdapter$ViewHolder$$ViewBinder<T extends SearchLawsuitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_lawsuit_name, "field 'tvName'"), R.id.tv_lawsuit_name, "field 'tvName'");
    target.tvAnno = finder.castView((View) finder.findRequiredView(source, R.id.tv_lawsuit_anno, "field 'tvAnno'"), R.id.tv_lawsuit_anno, "field 'tvAnno'");
    target.tvBiaoDi = finder.castView((View) finder.findRequiredView(source, R.id.tv_lawsuit_biaodi, "field 'tvBiaoDi'"), R.id.tv_lawsuit_biaodi, "field 'tvBiaoDi'");
    target.tvExecutegov = finder.castView((View) finder.findRequiredView(source, R.id.tv_lawsuit_executegov, "field 'tvExecutegov'"), R.id.tv_lawsuit_executegov, "field 'tvExecutegov'");
    target.tvPubdate = finder.castView((View) finder.findRequiredView(source, R.id.tv_lawsuit_pubdate, "field 'tvPubdate'"), R.id.tv_lawsuit_pubdate, "field 'tvPubdate'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_lawsuit_type, "field 'tvType'"), R.id.tv_lawsuit_type, "field 'tvType'");
  }

  /**
   * After this call every field is null until bind runs again, so the holder must not be used for
   * drawing in between.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAnno = null;
    target.tvBiaoDi = null;
    target.tvExecutegov = null;
    target.tvPubdate = null;
    target.tvType = null;
  }
}
