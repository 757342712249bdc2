/*
 * Binds the three TextViews of EntCerListAdapter.ViewHolder to the views with matching ids and
 * clears them on unbind. The holder's constructor calls ButterKnife.bind, which runs bind here.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class EntCerListAdapter$ViewHolder$$ViewBinder<T extends EntCerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw, and the quoted string names the field in that
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cerlist_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_cerlist_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cerlist_startdate, "field 'tvStartdate'");
    target.tvStartdate = finder.castView(view, R.id.tv_cerlist_startdate, "field 'tvStartdate'");
    view = finder.findRequiredView(source, R.id.tv_cerlist_enddate, "field 'tvEnddate'");
    target.tvEnddate = finder.castView(view, R.id.tv_cerlist_enddate, "field 'tvEnddate'");
  }

  /**
   * Clearing the fields releases the holder's view references.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvStartdate = null;
    target.tvEnddate = null;
  }
}
