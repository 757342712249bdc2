/*
 * Binds the icon ImageView and four TextViews of EntCerMenuAdapter.ChildViewHolder to the views
 * with matching ids in a child row, and clears them on unbind. The holder's constructor calls
 * ButterKnife.bind to run bind before getChildView sets content.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntCerMenuAdapter$ChildViewHolder$$ViewBinder<T extends EntCerMenuAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, and castView converts each view to
   * its field's type, such as ImageView for ivType.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cersummary_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_cersummary_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tv_cersummary_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_cersummary_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cersummary_organiz, "field 'tvOrganiz'");
    target.tvOrganiz = finder.castView(view, R.id.tv_cersummary_organiz, "field 'tvOrganiz'");
    view = finder.findRequiredView(source, R.id.tv_cersummary_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_cersummary_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_cersummary_partcount, "field 'tvPartcount'");
    target.tvPartcount = finder.castView(view, R.id.tv_cersummary_partcount, "field 'tvPartcount'");
  }

  /**
   * All five fields are nulled, so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.ivType = null;
    target.tvName = null;
    target.tvOrganiz = null;
    target.tvDesc = null;
    target.tvPartcount = null;
  }
}
