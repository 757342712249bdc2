/*
 * Binds the two views of ScanHistoryAdapter's ViewHolder from a row: bind looks up the name text
 * and the divider by id, failing if either is missing, and unbind clears both references.
 */
package com.android.icredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.icredit.R;

public class ScanHistoryAdapter$ViewHolder$$ViewBinder<T extends ScanHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_seamenu_name, "field 'tvSeamenuName'");
    target.tvSeamenuName = finder.castView(view, R.id.tv_seamenu_name, "field 'tvSeamenuName'");
    view = finder.findRequiredView(source, R.id.v_menu_divider, "field 'vMenuDivider'");
    target.vMenuDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvSeamenuName = null;
    target.vMenuDivider = null;
  }
}
