/*
 * Connects the seven view fields of PostLawsuitFragment to their views in the fragment layout and
 * later releases them. bind looks up each view by resource id through the ButterKnife finder,
 * which fails when a required view is absent, and casts it to the field's type; unbind sets each
 * of those fields back to null.
 */
package com.android.icredit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class PostLawsuitFragment$$ViewBinder<T extends PostLawsuitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only feeds the error message raised when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.tv_lawsuit_address, "field 'tvddress'");
    target.tvddress = finder.castView(view, R.id.tv_lawsuit_address, "field 'tvddress'");
    view = finder.findRequiredView(source, R.id.tv_lawsuit_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_lawsuit_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.tv_lawsuit_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_lawsuit_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_lawsuit_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_lawsuit_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.fl_awsuit_share, "field 'flShare'");
    target.flShare = finder.castView(view, R.id.fl_awsuit_share, "field 'flShare'");
    view = finder.findRequiredView(source, R.id.lv_lawsuit_postview, "field 'lvPostview'");
    target.lvPostview = finder.castView(view, R.id.lv_lawsuit_postview, "field 'lvPostview'");
    view = finder.findRequiredView(source, R.id.chooseContainer, "field 'chooseContainer'");
    target.chooseContainer = finder.castView(view, R.id.chooseContainer, "field 'chooseContainer'");
  }

  /**
   * Clearing the fields keeps the fragment from holding views of a layout that has been destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tvddress = null;
    target.tvIndustry = null;
    target.tvCount = null;
    target.tvShare = null;
    target.flShare = null;
    target.lvPostview = null;
    target.chooseContainer = null;
  }
}
